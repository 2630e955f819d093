/*
 * Renders the weight item: the current weight rounded to one decimal in a custom font, with two
 * tap targets. One opens the weight recording screen with the current value, and the other opens
 * the weight trend screen. Each tap records an analytics event before launching, and both launches
 * use the stored Activity. Both attributes must be set before bind, because bind reads the font
 * through context.
 */
package com.callelia.fitness.qingplus.mine.bodyfile.models;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.drarebex.senssuncloud.R;
import com.alveren.analytics.AppAnalytics;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.callelia.fitness.qingplus.mine.bodyfile.BodyWeightRecordActivity;
import com.callelia.fitness.qingplus.mine.bodyfile.WeightTrendActivity;
import com.callelia.fitness.util.DoubleUtil;

@EpoxyModelClass(layout = R.layout.model_bodyfile_weight)
public abstract class BodyFileWeightModel extends EpoxyModelWithHolder<BodyFileWeightModel.BodyFileWeightHolder> {

    /**
     * The weight is shown in the text view and is also handed to the recording screen when that
     * screen is launched.
     */
    @EpoxyAttribute
    double weight;
    @EpoxyAttribute
    Activity context;

    @Override
    public void bind(BodyFileWeightHolder holder) {
        super.bind(holder);

        // context is dereferenced without a check, so it must be set before the item is bound.
        Typeface type = Typeface.createFromAsset(context.getAssets(),"fonts/Fitness.ttf");
        holder.bodydegree_weight_data_tv.setTypeface(type);
        // DoubleUtil.round(weight, 1) is turned into a String by concatenation. Unlike the BMI
        // view, zero is not special-cased here.
        holder.bodydegree_weight_data_tv.setText(DoubleUtil.round(weight, 1) + "");

        //记录体重
        holder.bodydegree_weight_record_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppAnalytics.sharedInstance().recordEvent("5b32f188e137d56e85b78685");
                // The value passed is the one captured at bind time, so a model with a new weight
                // must be bound again before the button passes it on.
                BodyWeightRecordActivity.launchActivity(context, weight);
            }
        });
        //体重趋势
        holder.bodydegree_weight_data_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppAnalytics.sharedInstance().recordEvent("5b32f17ee137d56e85b78684");
                WeightTrendActivity.launchActivity(context);
            }
        });
    }

    /**
     * The fields are package-private so the matching view-binding class can assign them by id.
     */
    static class  BodyFileWeightHolder extends BaseEpoxyHolder {
        @BindView(R.id.bodydegree_weight_data_layout)
        LinearLayout bodydegree_weight_data_layout;
        @BindView(R.id.bodydegree_weight_data_tv)
        TextView bodydegree_weight_data_tv;
        @BindView(R.id.bodydegree_weight_record_layout)
        RelativeLayout bodydegree_weight_record_layout;
    }
}
