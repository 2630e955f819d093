/*
 * Describes one list tile whose four attributes are pushed onto a recycled holder on every bind:
 * an image load, two texts and a click target. The holder's fields are filled by the matching view
 * binding from the layout this model returns.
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

/**
 * One recipe tile of a diet plan: picture, name and calories. The click opens the recipe.
 */
public class PlanSchemeModel extends EpoxyModelWithHolder<PlanSchemeModel.ViewHolder> {

    @EpoxyAttribute
    String title;

    @EpoxyAttribute
    String desc;

    @EpoxyAttribute
    String imgUrl;

    @EpoxyAttribute
    View.OnClickListener clickListener;

    @Override
    protected ViewHolder createNewHolder() {
        return new ViewHolder();
    }

    @Override
    public void bind(ViewHolder holder) {
        super.bind(holder);
        StImageUtils.loadDefault(holder.getContext(), imgUrl, holder.imgScheme);
        holder.textTitle.setText(title);
        holder.textDesc.setText(desc);
        // This is set on every bind, so a recycled tile drops the previous model's click action; a
        // null listener leaves the tile with none.
        holder.itemView.setOnClickListener(clickListener);
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_plan_scheme;
    }

    /**
     * Each field id must exist in the default layout, or the binding's lookup throws.
     */
    static class ViewHolder extends BaseEpoxyHolder {
        @BindView(R.id.img_scheme)
        ImageView imgScheme;
        @BindView(R.id.text_title)
        TextView textTitle;
        @BindView(R.id.text_desc)
        TextView textDesc;
    }
}
