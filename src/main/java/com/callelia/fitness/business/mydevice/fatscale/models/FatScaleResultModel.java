/*
 * Epoxy model for one row of the analysis list. bind copies the item's name, value with unit,
 * rating name, description and introduction into the holder. It then collapses the detail area and
 * attaches a tap handler on the row that toggles it. Only fatScaleResultItemDto is read during
 * bind; the attributes are set through the builder before the model is added.
 */
package com.callelia.fitness.business.mydevice.fatscale.models;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.callelia.fitness.business.mydevice.fatscale.dto.FatScaleBodyDataDto;
import com.callelia.fitness.business.mydevice.fatscale.dto.FatScaleResultItemDto;

/**
 * One indicator of the measurement analysis: name, value with unit, rating, and the rating's
 * description with the indicator's introduction. Tapping the row shows or hides the texts.
 */
@EpoxyModelClass(layout = R.layout.model_fatscale_result)
public abstract class FatScaleResultModel extends EpoxyModelWithHolder<FatScaleResultModel.FatScaleResultHolder> {

    @EpoxyAttribute
    Activity context;
    @EpoxyAttribute
    FatScaleResultItemDto fatScaleResultItemDto;
    @EpoxyAttribute
    FatScaleBodyDataDto bodyDataDto;

    @Override
    public void bind(final FatScaleResultHolder holder) {
        super.bind(holder);

        holder.fatscale_result_name_tv.setText(fatScaleResultItemDto.getName());
        // Value and unit are joined with a single space, so a value of 20.5 with unit "%" shows as
        // "20.5 %".
        holder.fatscale_result_value_tv.setText(fatScaleResultItemDto.getValue() + " " + fatScaleResultItemDto.getUnit());
        // The item must carry an indicator enum, because getName is called on it directly.
        holder.fatscale_result_level_tv.setText(fatScaleResultItemDto.getFatScaleIndicatorEnums().getName());
        holder.fatscale_result_desc_tv.setText(fatScaleResultItemDto.getDesc());
        holder.fatscale_result_intro_tv.setText(fatScaleResultItemDto.getIntro());
        // The row is collapsed again on every bind because holders are reused, and otherwise the
        // previous item's expanded state would carry over.
        holder.fatscale_result_detail_layout.setVisibility(View.GONE);
        holder.fatscale_result_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the current visibility instead of keeping a flag, so the toggle stays in
                // step with the reset in bind; INVISIBLE counts as not shown and switches to
                // VISIBLE.
                boolean shown = holder.fatscale_result_detail_layout.getVisibility() == View.VISIBLE;
                holder.fatscale_result_detail_layout.setVisibility(shown ? View.GONE : View.VISIBLE);
            }
        });
    }

    static class FatScaleResultHolder extends BaseEpoxyHolder {
        @BindView(R.id.fatscale_result_layout)
        View fatscale_result_layout;
        @BindView(R.id.fatscale_result_name_tv)
        TextView fatscale_result_name_tv;
        @BindView(R.id.fatscale_result_value_tv)
        TextView fatscale_result_value_tv;
        @BindView(R.id.fatscale_result_level_tv)
        TextView fatscale_result_level_tv;
        @BindView(R.id.fatscale_result_detail_layout)
        View fatscale_result_detail_layout;
        @BindView(R.id.fatscale_result_desc_tv)
        TextView fatscale_result_desc_tv;
        @BindView(R.id.fatscale_result_intro_tv)
        TextView fatscale_result_intro_tv;
    }
}
