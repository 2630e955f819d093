/*
 * Epoxy model for one history row: its four attributes come in through the
 * FatScaleHistoryItemModel_ setters, and bind copies them into the holder whose views ButterKnife
 * fills from model_fatscale_history_item. The check mark only mirrors checked, so changing it
 * takes a model built with the new value.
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
import com.callelia.fitness.util.DoubleUtil;

/**
 * One measurement in the fat-scale history: time, weight and body fat. While choosing records to
 * compare, a check mark shows on the chosen ones.
 */
@EpoxyModelClass(layout = R.layout.model_fatscale_history_item)
public abstract class FatScaleHistoryItemModel extends EpoxyModelWithHolder<FatScaleHistoryItemModel.FatScaleHistoryItemHolder> {

    @EpoxyAttribute
    Activity context;
    @EpoxyAttribute
    FatScaleBodyDataDto bodyDataDto;
    @EpoxyAttribute
    boolean checked;
    @EpoxyAttribute
    View.OnClickListener onClickListener;

    @Override
    public void bind(FatScaleHistoryItemHolder holder) {
        super.bind(holder);
        // bodyDataDto must be set before bind, because it is read here without a null check. For a
        // 19-character value, substring(11, 16) keeps the five characters after the date and the
        // space, and null or anything shorter than 16 characters is shown as is.
        String date = bodyDataDto.getRealRecordDate();
        // "yyyy-MM-dd HH:mm:ss" shows as "HH:mm"; the date is on the heading above.
        holder.fatscale_history_item_time_tv.setText(date != null && date.length() >= 16 ? date.substring(11, 16) : date);
        holder.fatscale_history_item_weight_tv.setText(DoubleUtil.round(bodyDataDto.getWeight(), 1) + "kg");
        holder.fatscale_history_item_fat_tv.setText("体脂率 " + DoubleUtil.round(bodyDataDto.getBodyfatPercentage(), 1) + "%");
        // GONE rather than INVISIBLE, so an unchecked row leaves no room for the mark.
        holder.fatscale_history_item_check_tv.setVisibility(checked ? View.VISIBLE : View.GONE);
        // Set again on every bind, so a recycled holder takes the current model's listener, and a
        // null listener removes the old one.
        holder.fatscale_history_item_layout.setOnClickListener(onClickListener);
    }

    static class FatScaleHistoryItemHolder extends BaseEpoxyHolder {
        @BindView(R.id.fatscale_history_item_layout)
        View fatscale_history_item_layout;
        @BindView(R.id.fatscale_history_item_time_tv)
        TextView fatscale_history_item_time_tv;
        @BindView(R.id.fatscale_history_item_weight_tv)
        TextView fatscale_history_item_weight_tv;
        @BindView(R.id.fatscale_history_item_fat_tv)
        TextView fatscale_history_item_fat_tv;
        @BindView(R.id.fatscale_history_item_check_tv)
        TextView fatscale_history_item_check_tv;
    }
}
