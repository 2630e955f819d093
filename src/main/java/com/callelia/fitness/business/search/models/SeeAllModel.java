/*
 * Epoxy model for a single "see all" row: on each bind it puts its click listener on the row's
 * root view, and it supplies its own holder and default layout.
 */
package com.callelia.fitness.business.search.models;

import android.view.View;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;

public class SeeAllModel extends EpoxyModelWithHolder<SeeAllModel.ViewHolder> {

    @EpoxyAttribute
    View.OnClickListener itemOnClickListener;

    @Override
    public void bind(ViewHolder holder) {
        super.bind(holder);

        // Assigned on every bind, so a null listener also replaces one left on a recycled view by
        // an earlier model.
        holder.itemView.setOnClickListener(itemOnClickListener);
    }

    @Override
    protected ViewHolder createNewHolder() {
        return new ViewHolder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_see_all;
    }

    static class ViewHolder extends BaseEpoxyHolder {

    }
}
