/*
 * Renders one article as a list row. bind fills in title, image, read count and theme name from
 * SimpleUsefulArticleDto and makes the whole row open the article's detail screen. modelFrom only
 * decides whether a tap is also reported to analytics, which happens only for value 1.
 */
package com.callelia.fitness.business.recommend.models;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.drarebex.senssuncloud.R;
import com.alveren.analytics.AppAnalytics;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.business.feed.FeedDetailActivity;
import com.callelia.fitness.business.recommend.dto.SimpleUsefulArticleDto;

public class SimpleUsefulArticleModel extends EpoxyModelWithHolder<SimpleUsefulArticleModel.ViewHolder>{

    @EpoxyAttribute
    SimpleUsefulArticleDto simpleUsefulArticleDto;

    @EpoxyAttribute
    int modelFrom;

    @Override
    protected ViewHolder createNewHolder() {
        return new ViewHolder();
    }

    @Override
    public void bind(ViewHolder holder) {
        super.bind(holder);
        holder.titleText.setText(simpleUsefulArticleDto.getName());
        StImageUtils.loadCommonImage(holder.getContext(), simpleUsefulArticleDto.getPic(), R.mipmap.empty_small_logo_bg, holder.imageView);
        // Shows the count followed by two spaces and a fixed label, so a count of 35 starts the
        // text with "35  ".
        holder.readCountText.setText(simpleUsefulArticleDto.getReadCount() + "  阅读");
        holder.themeNametext.setText(simpleUsefulArticleDto.getThemeName());

        // Each bind replaces the row's click listener, so a tap always uses the dto and modelFrom
        // of the latest bind.
        holder.itemLayout.setOnClickListener(v-> {
            if(modelFrom == 1){
                AppAnalytics.sharedInstance().recordEvent("5936283b505e2a05a04932ca");
            }
            // Navigation runs whether or not the event was recorded. The third argument is passed
            // as null.
            FeedDetailActivity.launchActivity(holder.getContext(), simpleUsefulArticleDto.getId(), null);
        });

    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_useful_article;
    }

    static class ViewHolder extends BaseEpoxyHolder {

        @BindView(R.id.item_layout)
        RelativeLayout itemLayout;

        @BindView(R.id.useful_model_image)
        ImageView imageView;

        @BindView(R.id.useful_model_title)
        TextView titleText;

        @BindView(R.id.useful_model_read_count)
        TextView readCountText;

        @BindView(R.id.theme_name)
        TextView themeNametext;

        @BindView(R.id.top_divide_line)
        View divideLine;
    }
}
