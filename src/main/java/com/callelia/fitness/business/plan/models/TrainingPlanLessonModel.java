/*
 * Binds one lesson row from its lesson data. The picture is loaded into the image, the name and
 * training time are copied, the tag shows the first tag or a day label, and the done mark appears
 * only for status 1. A tap on the row passes its context to the lesson data to open the lesson.
 */
package com.callelia.fitness.business.plan.models;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.business.plan.dto.TrainingPlanLessonDto;

import java.util.List;

/**
 * One lesson of the selected training day: picture, name, first tag and training time, and a mark
 * once it is done. A tap opens the lesson.
 */
public class TrainingPlanLessonModel extends EpoxyModelWithHolder<TrainingPlanLessonModel.ViewHolder> {

    @EpoxyAttribute
    int currentDay;

    @EpoxyAttribute
    TrainingPlanLessonDto data;

    @Override
    protected ViewHolder createNewHolder() {
        return new ViewHolder();
    }

    @Override
    public void bind(ViewHolder holder) {
        super.bind(holder);
        // data must be set before bind, because every line here reads it.
        StImageUtils.loadDefault(holder.getContext(), data.getPic(), holder.imgLesson);
        holder.textName.setText(data.getName());
        List<String> tags = data.getTags();
        // With no tags the label falls back to the day number, so currentDay 3 with a null or
        // empty list shows 第3天. Otherwise only the first tag is shown and the rest are ignored.
        holder.textTag.setText(tags == null || tags.isEmpty() ? "第" + currentDay + "天" : tags.get(0));
        holder.textTime.setText(data.getTrainingTime());
        holder.imgDone.setVisibility(data.getStatus() == 1 ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(v -> data.jumpToPlanDetail(v.getContext()));
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_training_plan_lesson;
    }

    static class ViewHolder extends BaseEpoxyHolder {
        @BindView(R.id.img_lesson)
        ImageView imgLesson;
        @BindView(R.id.text_name)
        TextView textName;
        @BindView(R.id.text_tag)
        TextView textTag;
        @BindView(R.id.text_time)
        TextView textTime;
        @BindView(R.id.img_done)
        ImageView imgDone;
    }
}
