/*
 * Renders a row of article categories. Each bind empties the holder's container and inflates one
 * equally wide item per DTO, showing its image, its name and a tip marker when isUpdate is 0.
 * Tapping an item records two analytics events, marks the DTO as seen, hides its tip, opens the
 * article list for that category and posts an event on the bus. Both context and
 * recommendArticleCategoryDtos must be set before bind, since bind dereferences both.
 */
package com.callelia.fitness.business.community.models;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.drarebex.senssuncloud.R;
import com.alveren.analytics.AppAnalytics;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.business.community.RecommendArticleActivity;
import com.callelia.fitness.business.community.dto.RecommendArticleCategoryDto;
import com.callelia.fitness.qingplus.utils.QJAnalyticsUtils;

import java.util.List;

@EpoxyModelClass(layout = R.layout.model_recommend_article_category)
public abstract class RecommendArticleCategoryModel extends EpoxyModelWithHolder<RecommendArticleCategoryModel.RecommendArticleCategoryHolder> {

    @EpoxyAttribute
    Context context;
    @EpoxyAttribute
    List<RecommendArticleCategoryDto> recommendArticleCategoryDtos;

    /**
     * Width 0 with the weight of 1 set in the constructor splits the row equally, so with 4 DTOs
     * each item gets a quarter of the container width. One instance is shared by every item added.
     */
    private LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);

    public RecommendArticleCategoryModel() {
        params.weight = 1;
    }


    @Override
    public void bind(RecommendArticleCategoryHolder holder) {
        super.bind(holder);
        // The holder can be reused, so without this the items from an earlier bind would pile up
        // beside the new ones.
        holder.recommend_article_category_layout.removeAllViews();
        for (final RecommendArticleCategoryDto dto : recommendArticleCategoryDtos) {
            // Inflated without a parent, so the root's own layout attributes are dropped and the
            // params passed to addView apply instead.
            LinearLayout layout_ = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.model_recommend_article_category_item, null);
            ImageView imageView = (ImageView) layout_.findViewById(R.id.recommend_article_category_image);
            ImageView tipImage = (ImageView) layout_.findViewById(R.id.recommend_article_tip_image);
            if (dto.getIsUpdate() == 0) {
                tipImage.setVisibility(View.VISIBLE);
            } else {
                tipImage.setVisibility(View.GONE);
            }
            TextView textView = (TextView) layout_.findViewById(R.id.recommend_article_category_text);
            LinearLayout categoryLayout = (LinearLayout) layout_.findViewById(R.id.recommend_article_category_item_layout);
            StImageUtils.loadDefault(context,dto.getPic(),imageView);
            textView.setText(dto.getName());
            categoryLayout.setOnClickListener(v -> {
                QJAnalyticsUtils.recordEvent(context,dto.getName());
                // This changes the DTO itself, so the tip stays hidden when the row is bound again
                // from the same list.
                dto.setIsUpdate(1);
                tipImage.setVisibility(View.GONE);
                AppAnalytics.sharedInstance().recordEvent(dto.getEventId());
                RecommendArticleActivity.launchActivity(context, dto.getId(), dto.getName(), dto.getType());
                RxBus.getDefault().post(2,"TAG_EVENT_ONMAINTABRESELECTED");
            });
            holder.recommend_article_category_layout.addView(layout_,params);
        }

    }

    static class RecommendArticleCategoryHolder extends BaseEpoxyHolder {
        @BindView(R.id.recommend_article_category_layout)
        LinearLayout recommend_article_category_layout;
    }
}
