/*
 * Binds one recommended plan card in a list: it loads the picture and texts from the item, then
 * sets whether the card can be tapped.
 */
package com.callelia.fitness.business.thin.models;

import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.business.plan.dto.PlanDto;
import com.callelia.fitness.business.thin.dto.siriplanchoose.SchemeRecomDto;
import com.drarebex.senssuncloud.R;

/**
 * A plan the plan-choosing chat recommends: picture, name and description. While enAbled a tap
 * opens the plan; otherwise the card is shown dimmed and takes no tap.
 */
public class RecommendSchemeModel extends EpoxyModelWithHolder<RecommendSchemeModel.ItemHolder> {

    @EpoxyAttribute
    SchemeRecomDto item;
    @EpoxyAttribute
    boolean enAbled;

    @Override
    protected ItemHolder createNewHolder() {
        return new ItemHolder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_recommend_scheme;
    }

    @Override
    public void bind(ItemHolder holder) {
        super.bind(holder);
        // item must be set before binding, because a null item throws here on the first read.
        StImageUtils.loadDefault(holder.getContext(), item.getPic(), holder.image);
        holder.name.setText(item.getName());
        holder.desc.setText(item.getDesc());
        // The enabled state, alpha and click listener are set on every bind because a recycled
        // view may still carry the previous row's values; passing null removes any old listener.
        holder.itemView.setEnabled(enAbled);
        holder.itemView.setAlpha(enAbled ? 1f : 0.5f);
        holder.itemView.setOnClickListener(enAbled
                ? v -> PlanDto.jumpToPlanDetail(v.getContext(), item.getType(), item.getId()) : null);
    }

    /**
     * Holds the three views that init looks up by id, so bind does not search the layout.
     */
    static class ItemHolder extends BaseEpoxyHolder {
        ImageView image;
        TextView name;
        TextView desc;

        @Override
        protected void init() {
            image = itemView.findViewById(R.id.model_recommend_scheme_image);
            name = itemView.findViewById(R.id.model_recommend_scheme_name);
            desc = itemView.findViewById(R.id.model_recommend_scheme_desc);
        }
    }
}
