/*
 * Epoxy model that shows a filter category label. Its type string is written into the holder's
 * TextView on each bind, and the layout named in the annotation is also the default layout
 * returned by the concrete subclass.
 */
package com.callelia.fitness.business.coursemarket.models;

import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;

@EpoxyModelClass(layout = R.layout.model_course_market_filter_type)
public abstract class CourseMarketFilterTypeModel extends EpoxyModelWithHolder<CourseMarketFilterTypeModel.CourseMarketFilterTypeHolder>{

    @EpoxyAttribute
    String type;

    @Override
    public void bind(CourseMarketFilterTypeHolder holder) {
        super.bind(holder);
        // Appends a full-width colon to the type. A null type shows as the word null followed by
        // that colon, because Java string concatenation turns null into that text.
        holder.course_market_filter_type_text.setText(type + "：");
    }

    static class CourseMarketFilterTypeHolder extends BaseEpoxyHolder{

        @BindView(R.id.course_market_filter_type_text)
        TextView course_market_filter_type_text;

    }
}
