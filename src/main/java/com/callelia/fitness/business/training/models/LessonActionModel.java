/*
 * Renders one training action row from a TrainingActionVO. bind() loads the preview image, sets
 * the name and builds a description of group count times either seconds or repetitions. It then
 * makes the whole row open a video explanation screen built from the same item. The item attribute
 * must be set before bind(), because every step reads from it.
 */
package com.callelia.fitness.business.training.models;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.drarebex.senssuncloud.R;
import com.alveren.analytics.AppAnalytics;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.business.plan.VideoExplainDetailActivity;
import com.callelia.fitness.business.plan.dto.SportExplainItemDto;
import com.callelia.fitness.business.training.vo.TrainingActionVO;

public class LessonActionModel extends EpoxyModelWithHolder<LessonActionModel.ViewHolder> {
    public static final String TAG = LessonActionModel.class.getSimpleName();

    @EpoxyAttribute
    TrainingActionVO item;
    @EpoxyAttribute
    View.OnClickListener clickListener;

    @Override
    protected ViewHolder createNewHolder() {
        return new ViewHolder();
    }

    @Override
    public void bind(final ViewHolder holder) {
        super.bind(holder);
        // banner_ic_empty is passed as the fallback image for the preview.
        StImageUtils.loadCommonImage(holder.getContext(), item.getRepeatvideopic(), R.mipmap.banner_ic_empty, holder.imgAction);
        holder.textName.setText(item.getActionname());
        // A computetype of 1 selects the timed description. Any other value shows a repetition
        // count.
        boolean isFixeTime = (1 == item.getComputetype());
        String groupDesc = "";
        // A group of 0 or less leaves the prefix empty, so the text then begins with the x
        // separator.
        if (item.getGroup() > 0)
            groupDesc = String.valueOf(item.getGroup());
        if (isFixeTime) {
            // Integer division by 1000 truncates. For example, group 3 with measurebysecond 45500
            // gives 3 x 45 秒.
            int time = item.getMeasurebysecond() / 1000;
            holder.textDesc.setText(groupDesc + " x " + time + " 秒");
        } else {
            holder.textDesc.setText(groupDesc + " x " + item.getMeasurebynext() + " 次");
        }
        holder.itemView.setOnClickListener(v -> {
            // Records a fixed analytics event before launching the screen.
            // SportExplainItemDto.parse turns the row's item into the screen's argument.
            AppAnalytics.sharedInstance().recordEvent("59f18b0743170e22741c3b31");
            VideoExplainDetailActivity.launchActivity(v.getContext(),
                    SportExplainItemDto.parse(item));
        });
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_lesson_action;
    }

    static class ViewHolder extends BaseEpoxyHolder {
        @BindView(R.id.img_action)
        ImageView imgAction;
        @BindView(R.id.text_name)
        TextView textName;
        @BindView(R.id.text_desc)
        TextView textDesc;
    }
}
