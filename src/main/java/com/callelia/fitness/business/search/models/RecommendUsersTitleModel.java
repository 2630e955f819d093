/*
 * Holds the Epoxy model for the title row above the recommended users. It inflates
 * model_recommend_user_title and uses its holder's icon as a hide button. Whether the click
 * listener is set decides if that button shows, and tarentoList is carried as an attribute.
 */
package com.callelia.fitness.business.search.models;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.callelia.fitness.business.community.dto.TarentoVO;

import java.util.List;

public class RecommendUsersTitleModel extends EpoxyModelWithHolder<RecommendUsersTitleModel.RecommendUserViewHolder> {

    @EpoxyAttribute
    List<TarentoVO> tarentoList;

    @EpoxyAttribute
    View.OnClickListener listener;

    @Override
    protected RecommendUserViewHolder createNewHolder() {
        return new RecommendUserViewHolder();
    }

    @Override
    public void bind(RecommendUserViewHolder holder) {
        super.bind(holder);
        // Holders are recycled, so both branches set visibility. Without the VISIBLE call, a row
        // last bound with no listener would keep the icon hidden.
        if(listener != null){
            holder.ivHideUsers.setVisibility(View.VISIBLE);
            holder.ivHideUsers.setOnClickListener(listener);
        }else {
            holder.ivHideUsers.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_recommend_user_title;
    }

    class RecommendUserViewHolder extends BaseEpoxyHolder {
        @BindView(R.id.iv_hide_recommend_users)
        ImageView ivHideUsers;
    }
}
