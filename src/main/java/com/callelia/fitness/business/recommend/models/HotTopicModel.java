/*
 * Shows one hot topic as a list item with a background image and a name, and opens that topic's
 * detail screen when tapped. The model keeps modelFrom and hotTopicDto and hands both to its
 * ViewHolder on every bind. The holder's views are filled in through the @BindView ids.
 */
package com.callelia.fitness.business.recommend.models;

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
import com.callelia.fitness.business.community.dto.HotTopicDto;
import com.callelia.fitness.business.topic.TopicDetailActivity;

public class HotTopicModel extends EpoxyModelWithHolder<HotTopicModel.ViewHolder> {

    @EpoxyAttribute
    int modelFrom;
    @EpoxyAttribute
    HotTopicDto hotTopicDto;

    @Override
    protected ViewHolder createNewHolder() {
        return new ViewHolder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_hot_topic;
    }

    @Override
    public void bind(ViewHolder holder) {
        // With no topic the holder is left untouched, so a recycled holder keeps showing what it
        // last bound.
        if (hotTopicDto != null) {
            holder.bind(hotTopicDto, modelFrom);
        }
    }

    static class ViewHolder extends BaseEpoxyHolder {

        @BindView(R.id.item_layout)
        RelativeLayout itemLayout;

        @BindView(R.id.hot_topic_bg_image)
        ImageView mBgImage;
        @BindView(R.id.hot_topic_name_text)
        TextView mNameText;


        int modelFrom;

        public void bind(HotTopicDto hotTopicDto, int modelFrom) {
            this.modelFrom = modelFrom;
            StImageUtils.loadCommonImage(getContext(), hotTopicDto.getPicUrl(), R.mipmap.banner_ic_empty, mBgImage);
            mNameText.setText(hotTopicDto.getName());
            // A new listener replaces the old one on each bind, so a recycled item opens the topic
            // it now shows.
            itemLayout.setOnClickListener((view) -> {
                        // The lambda reads the parameter, not the field, so the value is fixed as
                        // of this bind; only 1 adds an analytics event before navigating.
                        if (modelFrom == 1) {
                            AppAnalytics.sharedInstance().recordEvent("5936283b505e2a05a04932ce");
                        }
                        TopicDetailActivity.launchActivity(getContext(), hotTopicDto.getId());
                    }
            );

        }
    }

}
