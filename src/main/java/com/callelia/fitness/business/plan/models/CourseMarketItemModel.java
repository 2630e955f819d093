/*
 * Describes one course card for an Epoxy list. Callers set its attributes through
 * CourseMarketItemModelBuilder, Epoxy creates the holder whose views are found by the view
 * binding, and bind copies every attribute into those views. The "new" image and the status label
 * appear only when they have content, while the other views stay visible.
 */
package com.callelia.fitness.business.plan.models;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.alveren.stcore.hepler.StImageUtils;

/**
 * One course card of the course market and the plan lists: picture, title, description,
 * progress, an optional status badge and an optional "new" mark.
 */
@EpoxyModelClass(layout = R.layout.model_course_market_item)
public abstract class CourseMarketItemModel extends EpoxyModelWithHolder<CourseMarketItemModel.CourseMarketItemHolder> {

    @EpoxyAttribute
    Context context;

    @EpoxyAttribute
    View.OnClickListener onClickListener;

    @EpoxyAttribute
    String pic;

    @EpoxyAttribute
    String title;

    @EpoxyAttribute
    String desc;

    @EpoxyAttribute
    String progress;

    @EpoxyAttribute
    String statusName;

    @EpoxyAttribute
    Drawable statusBackgroundDrawable;

    @EpoxyAttribute
    Drawable newBackgroundDrawable;

    @Override
    public void bind(CourseMarketItemHolder holder) {
        super.bind(holder);
        // Every attribute is written on each bind, null included, so a recycled card keeps nothing
        // of the one before.
        holder.course_market_item_layout.setOnClickListener(onClickListener);
        // The picture loads with the holder's own context, not the context attribute, and pic is
        // passed on unchecked even when null.
        StImageUtils.loadDefault(holder.getContext(), pic, holder.course_market_item_image);
        holder.course_market_item_title.setText(title);
        holder.course_market_item_desc.setText(desc);
        holder.course_market_item_progress.setText(progress);
        holder.course_market_item_new.setBackground(newBackgroundDrawable);
        // Visibility depends only on the drawable: null hides the mark and any drawable shows it.
        holder.course_market_item_new.setVisibility(newBackgroundDrawable == null ? View.GONE : View.VISIBLE);
        holder.course_market_item_status.setText(statusName);
        holder.course_market_item_status.setBackground(statusBackgroundDrawable);
        // The status hides on null or empty text even when a background drawable is given. For
        // example, statusName "" with a drawable set gives GONE, and the label reappears only once
        // a non-empty name is bound.
        holder.course_market_item_status.setVisibility(statusName == null || statusName.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * The fields are package-private rather than private so that the view binding class can assign
     * and clear them directly.
     */
    static class CourseMarketItemHolder extends BaseEpoxyHolder {
        @BindView(R.id.course_market_item_layout)
        CardView course_market_item_layout;

        @BindView(R.id.course_market_item_image)
        ImageView course_market_item_image;

        @BindView(R.id.course_market_item_title)
        TextView course_market_item_title;

        @BindView(R.id.course_market_item_new)
        ImageView course_market_item_new;

        @BindView(R.id.course_market_item_desc)
        TextView course_market_item_desc;

        @BindView(R.id.course_market_item_progress)
        TextView course_market_item_progress;

        @BindView(R.id.course_market_item_status)
        TextView course_market_item_status;
    }
}
