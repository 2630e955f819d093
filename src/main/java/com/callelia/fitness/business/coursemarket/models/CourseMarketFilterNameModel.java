/*
 * Epoxy model for one selectable filter option in the course market. bind copies the option's text
 * onto a TextView and attaches the click listener. It then picks the background and text color
 * from whether the option is checked. ButterKnife fills the holder's TextView through @BindView.
 */
package com.callelia.fitness.business.coursemarket.models;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.callelia.fitness.qingplus.widget.radiobutton.FilterRadioItemModel;

@EpoxyModelClass(layout = R.layout.model_course_market_filter_name)
public abstract class CourseMarketFilterNameModel extends EpoxyModelWithHolder<CourseMarketFilterNameModel.CourseMarketFilterNameHolder>{

    @EpoxyAttribute
    Context context;

    @EpoxyAttribute
    View.OnClickListener onClickListener;

    @EpoxyAttribute
    FilterRadioItemModel radioItem;

    @Override
    public void bind(CourseMarketFilterNameHolder holder) {
        // radioItem and context are dereferenced without null checks, so both must be set before
        // the model is bound.
        super.bind(holder);
        holder.model_course_market_filter_name_text.setOnClickListener(onClickListener);
        holder.model_course_market_filter_name_text.setText(radioItem.getText());
        boolean checked = radioItem.isChecked();
        // A checked option gets the selected drawable and white text. An unchecked one gets the
        // unselected drawable and the disabled text color.
        holder.model_course_market_filter_name_text.setBackgroundResource(
                checked?R.drawable.radio_button_filter_selected:R.drawable.radio_button_filter_unselected
        );
        holder.model_course_market_filter_name_text.setTextColor(
                checked?context.getResources().getColor(com.hjq.base.R.color.white):context.getResources().getColor(com.alveren.stcore.R.color.text_disable)
        );
    }

    static class CourseMarketFilterNameHolder extends BaseEpoxyHolder {

        @BindView(R.id.model_course_market_filter_name_text)
        TextView model_course_market_filter_name_text;

    }
}
