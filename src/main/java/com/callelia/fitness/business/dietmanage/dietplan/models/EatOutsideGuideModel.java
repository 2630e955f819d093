/*
 * Shows one guide card in an Epoxy list. bind passes data and onClickListener to the holder's
 * bindData, which fills the title, description and image and sets the card's tap handler. With
 * null data, bindData returns at once, so a reused view keeps the text, image and click handler
 * from its earlier binding.
 */
package com.callelia.fitness.business.dietmanage.dietplan.models;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.business.dietmanage.dietplan.dto.EatOutsideGuideDto;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.webview.WebViewActivity;

/**
 * 饮食计划页的卡片：外出就餐指南，也用作外卖卡片。A tap opens the card's page; a card without a
 * page hands the tap to onClickListener, when one is set.
 */
public class EatOutsideGuideModel extends EpoxyModelWithHolder<EatOutsideGuideModel.EatOutsideGuideHolder> {

    /**
     * Compared by its equals when the list is diffed, so only a change in guide content counts as
     * a changed card.
     */
    @EpoxyAttribute
    EatOutsideGuideDto data;

    /**
     * Used only when the bound data has no url.
     */
    @EpoxyAttribute
    View.OnClickListener onClickListener;

    @Override
    protected EatOutsideGuideHolder createNewHolder() {
        return new EatOutsideGuideHolder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_eat_outside_guide;
    }

    @Override
    public void bind(EatOutsideGuideHolder holder) {
        holder.bindData(data, onClickListener);
    }

    static class EatOutsideGuideHolder extends BaseEpoxyHolder {
        @BindView(R.id.guide_title_textview)
        TextView titleTv;

        @BindView(R.id.guide_desc_textview)
        TextView descTv;

        @BindView(R.id.guide_image)
        ImageView image;

        void bindData(final EatOutsideGuideDto data, final View.OnClickListener listener) {
            if (data == null) {
                return;
            }
            titleTv.setText(data.getTitle());
            // An empty title hides the text view, so the card shows only the description and the
            // image.
            titleTv.setVisibility(StringUtils.isEmpty(data.getTitle()) ? View.GONE : View.VISIBLE);
            descTv.setText(data.getDesc());
            StImageUtils.loadDefault(getContext(), data.getPic(), image);
            // The url is read at tap time from the data captured at bind, and so is the listener
            // that was present at bind.
            itemView.setOnClickListener(view -> {
                if (!StringUtils.isEmpty(data.getUrl())) {
                    WebViewActivity.launchActivity(view.getContext(), data.getUrl());
                } else if (listener != null) {
                    listener.onClick(view);
                }
            });
        }
    }
}
