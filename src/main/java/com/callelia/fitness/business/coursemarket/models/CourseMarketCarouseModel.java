/*
 * Declares an Epoxy model that binds a course card in the layout model_course_market_carouse.
 * Epoxy's annotation processing generates CourseMarketCarouseModel_ with a fluent setter for each
 * @EpoxyAttribute field, and callers fill it through those setters before adding it to a
 * controller. bind copies every attribute onto the holder's views each time it runs. Because of
 * that, an attribute left null clears the text, background or listener that a recycled view still
 * held from an earlier item.
 */
package com.callelia.fitness.business.coursemarket.models;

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

@EpoxyModelClass(layout = R.layout.model_course_market_carouse)
public abstract class CourseMarketCarouseModel extends EpoxyModelWithHolder<CourseMarketCarouseModel.CourseMarketItemHolder> {

    @EpoxyAttribute
    Context context;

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

    @EpoxyAttribute
    View.OnClickListener onClickListener;

    @Override
    public void bind(CourseMarketItemHolder holder) {
        super.bind(holder);

        // A null listener removes the click handler, but the layout stays clickable if
        // setOnClickListener has already made it so.
        holder.course_market_item_layout.setOnClickListener(onClickListener);

        // Image loading is passed to StImageUtils together with the model's own context attribute,
        // so that attribute must be set.
        StImageUtils.loadDefault(context, pic,holder.course_market_item_image);

        holder.course_market_item_title.setText(title);

        // The badge appears only through the view's background, so a null drawable hides it.
        holder.course_market_item_new.setBackground(newBackgroundDrawable);

        holder.course_market_item_desc.setText(desc);

        holder.course_market_item_progress.setText(progress);

        holder.course_market_item_status.setText(statusName);

        holder.course_market_item_status.setBackground(statusBackgroundDrawable);

    }

    /**
     * The fields are package-visible so that the generated binder class, which is in the same
     * package, can assign them. Each id must exist in the model's layout, or binding throws.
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
