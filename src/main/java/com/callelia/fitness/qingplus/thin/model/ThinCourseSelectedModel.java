/*
 * Binds one chosen course row for an Epoxy list. bind puts name, type and the progress text into
 * three TextViews found by the nested Holder, and sends clicks on the whole row to one listener.
 */
package com.callelia.fitness.qingplus.thin.model;

import android.view.View;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.drarebex.senssuncloud.R;

/**
 * A chosen course: its name, type and progress text; a click opens the course.
 */
@EpoxyModelClass(layout = R.layout.model_thin_course_selected)
public abstract class ThinCourseSelectedModel extends EpoxyModelWithHolder<ThinCourseSelectedModel.Holder> {

    @EpoxyAttribute
    String name;
    /**
     * A String rather than a number, so it is shown exactly as the caller formatted it.
     */
    @EpoxyAttribute
    String progress;
    @EpoxyAttribute
    String type;
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    View.OnClickListener onClickListener;

    @Override
    public void bind(Holder holder) {
        super.bind(holder);
        holder.name.setText(name);
        holder.type.setText(type);
        holder.progress.setText(progress);
        holder.itemView.setOnClickListener(onClickListener);
    }

    static class Holder extends BaseEpoxyHolder {
        TextView name;
        TextView type;
        TextView progress;

        @Override
        protected void init() {
            name = itemView.findViewById(R.id.model_thin_course_selected_name);
            type = itemView.findViewById(R.id.model_thin_course_selected_type);
            progress = itemView.findViewById(R.id.model_thin_course_selected_progress);
        }
    }
}
