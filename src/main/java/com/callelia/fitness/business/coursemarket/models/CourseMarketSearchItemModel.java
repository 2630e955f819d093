/*
 * Renders one course search result row. The whole row takes the supplied click listener, and the
 * picture is loaded from picUrl. The title shows the search keywords highlighted when any are
 * given, above a plain description line.
 */
package com.callelia.fitness.business.coursemarket.models;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.UIUtils;

@EpoxyModelClass(layout = R.layout.model_course_market_search_item)
public abstract class CourseMarketSearchItemModel extends EpoxyModelWithHolder<CourseMarketSearchItemModel.CourseMarketSearchItemHolder> {

    @EpoxyAttribute
    Context context;

    @EpoxyAttribute
    String picUrl;

    @EpoxyAttribute
    String title;

    @EpoxyAttribute
    String desc;

    /**
     * Left out of the model's hash, so a change to the keywords alone is not treated as a change
     * to the row.
     */
    @EpoxyAttribute(hash = false)
    String keywords;

    @EpoxyAttribute
    View.OnClickListener onClickListener;

    @Override
    public void bind(CourseMarketSearchItemHolder holder) {
        super.bind(holder);
        // Setting the listener on every bind replaces any listener left on a reused holder by a
        // previous row.
        holder.course_market_search_item_layout.setOnClickListener(onClickListener);
        StImageUtils.loadDefault(context, picUrl,holder.course_market_search_item_image);

        // With no keywords the title is shown as is. Otherwise UIUtils.highlight builds a span
        // that marks the keywords inside the title in a fixed color.
        if (StringUtils.isEmpty(keywords)){
            holder.course_market_search_item_title.setText(title);
        } else {
            SpannableStringBuilder sBuilder = UIUtils.highlight(title, keywords, Color.parseColor("#FF508A"));
            holder.course_market_search_item_title.setText(sBuilder);
        }

        holder.course_market_search_item_desc.setText(desc);
    }

    static class CourseMarketSearchItemHolder extends BaseEpoxyHolder {

        @BindView(R.id.course_market_search_item_layout)
        LinearLayout course_market_search_item_layout;

        @BindView(R.id.course_market_search_item_image)
        ImageView course_market_search_item_image;

        @BindView(R.id.course_market_search_item_title)
        TextView course_market_search_item_title;

        @BindView(R.id.course_market_search_item_desc)
        TextView course_market_search_item_desc;


    }
}
