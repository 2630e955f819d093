/*
 * Epoxy row for one action tile. bind hands the item's picture address to
 * StImageUtils.loadCommonImage together with R.mipmap.empty_small_logo_bg, writes the action name,
 * and puts clickListener on the whole row view.
 */
package com.callelia.fitness.business.plan.models;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.business.plan.dto.SportExplainItemDto;

/**
 * One action of a day's explanation strip: picture and name. The click opens the action's video.
 */
public class VideoExplainItemModel extends EpoxyModelWithHolder<VideoExplainItemModel.ViewHolder> {

    @EpoxyAttribute
    SportExplainItemDto item;

    @EpoxyAttribute
    View.OnClickListener clickListener;

    @Override
    protected ViewHolder createNewHolder() {
        return new ViewHolder();
    }

    @Override
    public void bind(ViewHolder holder) {
        super.bind(holder);
        // item must be set before bind, because its getters are called here without a null check.
        StImageUtils.loadCommonImage(holder.getContext(), item.getPic(), R.mipmap.empty_small_logo_bg, holder.imgAction);
        holder.textActionName.setText(item.getActionName());
        // Passing a null clickListener removes any listener that a recycled row view kept from its
        // previous model.
        holder.itemView.setOnClickListener(clickListener);
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_video_explain_item;
    }

    /**
     * Butter Knife fills both fields from these ids, so any replacement layout must contain
     * img_action and text_action_name.
     */
    static class ViewHolder extends BaseEpoxyHolder {
        @BindView(R.id.img_action)
        ImageView imgAction;
        @BindView(R.id.text_action_name)
        TextView textActionName;
    }
}
