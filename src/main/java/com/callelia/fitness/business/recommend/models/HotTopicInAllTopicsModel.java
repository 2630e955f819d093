/*
 * Epoxy model for one topic card in the all-topics grid. bind passes the topic, modelFrom and
 * width to the holder. The holder sizes the card, loads the image, sets the name and participant
 * count, and attaches a click that opens the topic detail. A card with modelFrom 1 also records an
 * analytics event on click.
 */
package com.callelia.fitness.business.recommend.models;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.blankj.utilcode.util.SizeUtils;
import com.drarebex.senssuncloud.R;
import com.alveren.analytics.AppAnalytics;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.business.community.dto.HotTopicDto;
import com.callelia.fitness.business.topic.TopicDetailActivity;

public class HotTopicInAllTopicsModel extends EpoxyModelWithHolder<HotTopicInAllTopicsModel.ViewHolder> {
    private static final String TAG = "HotTopicInAllTopicsMode";

    @EpoxyAttribute
    int modelFrom;

    @EpoxyAttribute
    HotTopicDto hotTopicDto;

    /**
     * Card width in pixels, supplied by the screen that builds the model; the height is derived
     * from it.
     */
    @EpoxyAttribute
    int width;

    @Override
    protected ViewHolder createNewHolder() {
        return new ViewHolder();
    }

    @Override
    public void bind(ViewHolder holder) {
        // A null topic leaves the holder showing its previous content.
        if (hotTopicDto != null) {
            holder.bind(hotTopicDto, modelFrom, width);
        }
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_hot_topic_in_all_topics;
    }

    static class ViewHolder extends BaseEpoxyHolder {
        @BindView(R.id.hot_topic_bg_image)
        ImageView mBgImage;
        @BindView(R.id.hot_topic_name_text)
        TextView mNameText;
        @BindView(R.id.hot_topic_desc_text)
        TextView mDescText;
        @BindView(R.id.item_layout)
        RelativeLayout itemLayout;

        /**
         * Stored on each bind; the click lambda reads the bind parameter instead.
         */
        int modelFrom;

        public void bind(HotTopicDto hotTopicDto, int modelFrom, int width) {
            this.modelFrom = modelFrom;

            // The name text's parent is treated as the card container and must be a
            // RelativeLayout, or the cast throws.
            RelativeLayout parent = (RelativeLayout) mNameText.getParent();
            // Integer arithmetic keeps a 352:198 ratio: width 486 gives 486 * 198 / 352 = 273 px,
            // with the remainder dropped before Math.round.
            int height = Math.round(width * 198 / 352);
            parent.setLayoutParams(new RelativeLayout.LayoutParams(width, height));
            // Uses 0 where HotCourseModel passes a placeholder drawable; the last argument is 3 dp
            // converted to pixels.
            StImageUtils.loadCommonImage(getContext(), hotTopicDto.getPic(), 0, mBgImage, SizeUtils.dp2px(3));

            mNameText.setText(hotTopicDto.getName());
            mDescText.setText(hotTopicDto.getCount() + "人参与");

            // The listener is replaced on each bind and captures this bind's topic, so a recycled
            // card opens the right detail.
            itemLayout.setOnClickListener(v -> {
                if (1 == modelFrom) {
                    AppAnalytics.sharedInstance().recordEvent("5936283b505e2a05a04932ce");
                }

                // Opens the detail screen by topic id.
                TopicDetailActivity.launchActivity(getContext(), hotTopicDto.getId());
            });
        }
    }
}
