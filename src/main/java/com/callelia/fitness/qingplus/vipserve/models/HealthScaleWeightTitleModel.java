/*
 * Epoxy model for a heading row that shows a date and an average value in two text views. Its
 * attributes are set through the generated subclass, and bind() copies the date and average into
 * the holder's views.
 */
package com.callelia.fitness.qingplus.vipserve.models;

import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;

@EpoxyModelClass(layout = R.layout.view_scale_weight_title)
public abstract class HealthScaleWeightTitleModel extends EpoxyModelWithHolder<HealthScaleWeightTitleModel.EpoxyHolder> {

    @EpoxyAttribute
    String date;

    @EpoxyAttribute
    String average;

    @EpoxyAttribute
    Context context;

    @Override
    public void bind(EpoxyHolder holder) {
        // The parent bind runs before the text is set.
        super.bind(holder);

        holder.scale_record_date.setText(date);
        holder.scale_average_value.setText(average);
    }

    /**
     * Holder whose two fields are filled by the generated ViewBinding from the ids on the
     * annotations.
     */
    static class EpoxyHolder extends BaseEpoxyHolder {
        @BindView(R.id.scale_record_date)
        TextView scale_record_date;
        @BindView(R.id.scale_average_value)
        TextView scale_average_value;
    }
}
