/*
 * Epoxy model that binds a PlanPrizeDetailDto to the header holder: image, title, description and
 * an optional more button.
 */
package com.callelia.fitness.business.plan.models;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.business.plan.PlanPrizeDetailActivity;
import com.callelia.fitness.business.plan.dto.PlanPrizeDetailDto;

/**
 * Head of the prize detail screen: picture, title and description. When the screen has winner
 * lists, its "more" button folds them away and back (PlanPrizeDetailActivity#showMoreWinner).
 */
public class PirzeDetailHeaderModel extends EpoxyModelWithHolder<PirzeDetailHeaderModel.ViewHolder> {

    /**
     * Must be set before bind, which reads it without a null check.
     */
    @EpoxyAttribute
    PlanPrizeDetailDto item;

    /**
     * When true the more button is shown; when false it is set to GONE, so it takes no space.
     */
    @EpoxyAttribute
    boolean showMoreView;

    @Override
    protected ViewHolder createNewHolder() {
        return new ViewHolder();
    }

    @Override
    public void bind(ViewHolder holder) {
        super.bind(holder);
        StImageUtils.loadDefault(holder.getContext(), item.getPic(), holder.imgBg);
        holder.textTitle.setText(item.getTitle());
        holder.textDesc.setText(item.getDesc());
        holder.textMore.setVisibility(showMoreView ? View.VISIBLE : View.GONE);
        // The listener is attached even while the button is hidden. A click does nothing unless
        // the view's own context is the prize detail activity, so a context that merely wraps that
        // activity drops the click.
        holder.textMore.setOnClickListener(v -> {
            Context context = v.getContext();
            if (context instanceof PlanPrizeDetailActivity) {
                ((PlanPrizeDetailActivity) context).showMoreWinner();
            }
        });
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_prize_detail_header;
    }

    /**
     * These fields are filled by the generated view binding when the holder is created.
     */
    static class ViewHolder extends BaseEpoxyHolder {
        @BindView(R.id.img_bg)
        ImageView imgBg;
        @BindView(R.id.text_title)
        TextView textTitle;
        @BindView(R.id.text_desc)
        TextView textDesc;
        @BindView(R.id.text_more)
        TextView textMore;
    }
}
