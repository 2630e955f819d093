/*
 * Shows one FeedPicVO thumbnail as a square-ish cell in a three-column grid. A tap opens
 * FeedPicDetailActivity with this holder's position and the whole list set through
 * setGridImgsData.
 */
package com.callelia.fitness.business.personal.viewholder;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drarebex.senssuncloud.R;
import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.base.BaseRecyclerViewHolder;
import com.callelia.fitness.business.feed.FeedPicDetailActivity;
import com.callelia.fitness.business.personal.vo.FeedPicVO;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.util.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * FEED照片viewholder
 */
public class FeedPicViewHolder extends BaseRecyclerViewHolder<FeedPicVO>{

    @BindView(R.id.photo_img)
    ImageView photo_img;

    /**
     * Starts empty, so a tap before setGridImgsData is called opens the detail screen with no
     * pictures.
     */
    private List<FeedPicVO> gridImgsData = new ArrayList<>();

    public FeedPicViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void initData() {
        ApplicationEx ef = ApplicationEx.getInstance();
        // Height is a third of the screen width minus dip2px of 10. For a 1080-pixel screen where
        // that gives 30, the height is (1080 - 30) / 3 = 350.
        photo_img.getLayoutParams().height = (ef.getWidthPixels() - UIUtils.dip2px(getContext(), 10)) / 3;
        StImageUtils.loadDefault( getContext(),item.getThumbnail(), photo_img);
    }

    public void setGridImgsData(List<FeedPicVO> gridImgsData) {
        // Stores the caller's list reference as given.
        this.gridImgsData = gridImgsData;
    }

    @OnClick({R.id.photo_img})
    public void Onclick(View view){

        // The position passed is the base holder's field, which is meant to index into
        // gridImgsData.
        FeedPicDetailActivity.launchActivity(getContext(),position,gridImgsData);
    }
}
