/*
 * Shows one recommended note as a thumbnail and a title, and opens its feed detail screen on tap.
 * The model hands its item to the holder on each bind. The holder keeps that note, so a click
 * opens the feed id of the note bound last.
 */
package com.callelia.fitness.business.community.models;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.business.community.dto.RecommendNoteVO;
import com.callelia.fitness.business.feed.FeedDetailActivity;

public class RecommendFeedModel extends EpoxyModelWithHolder<RecommendFeedModel.ViewHolder> {

    @EpoxyAttribute
    RecommendNoteVO item;

    @Override
    protected ViewHolder createNewHolder() {
        return new ViewHolder();
    }

    @Override
    public void bind(ViewHolder holder) {
        super.bind(holder);
        // item must be non-null, because the holder reads its picture and title directly.
        holder.bind(item);
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.item_editor_recommend;
    }


    public static class ViewHolder extends BaseEpoxyHolder {

        @BindView(R.id.thumbnail_imageview)
        ImageView thumbnailImageView;
        @BindView(R.id.title_text)
        TextView titleText;

        RecommendNoteVO mRecommendNoteVO;

        public void bind(RecommendNoteVO noteVO) {
            mRecommendNoteVO = noteVO;
            StImageUtils.loadDefault(getContext(), noteVO.getPic(), thumbnailImageView);
            titleText.setText(noteVO.getTitle());
            // The listener is replaced on every bind, so a reused row never keeps an older
            // listener.
            itemView.setOnClickListener(v -> {
                FeedDetailActivity.launchActivity(getContext(), mRecommendNoteVO.getFeedId(), null);
            });
        }
    }
}
