/*
 * Epoxy model that shows its data list of models in a horizontal RecyclerView. Each holder owns
 * one BaseEpoxyAdapter, which init attaches to the list. bind empties that adapter and refills it
 * with the current data.
 */
package com.callelia.fitness.business.thin.models;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.alveren.stcore.epoxy.BaseEpoxyAdapter;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.drarebex.senssuncloud.R;

import java.util.List;

/**
 * A horizontal list of models inside one row of the plan-choosing chat (for example the
 * recommended plans).
 */
public class PlanChooseListModel extends EpoxyModelWithHolder<PlanChooseListModel.ViewHolder> {

    @EpoxyAttribute
    List<? extends EpoxyModel<?>> data;

    @Override
    protected ViewHolder createNewHolder() {
        return new ViewHolder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_plan_choose_list;
    }

    @Override
    public void bind(ViewHolder holder) {
        super.bind(holder);
        // Clearing first stops a recycled holder from keeping the previous row's models; null data
        // leaves the list empty.
        holder.adapter.clear();
        if (data != null) {
            holder.adapter.addModels(data);
        }
    }

    static class ViewHolder extends BaseEpoxyHolder {
        /**
         * Created with the holder and kept for its whole life, so every bind reuses the same
         * adapter instance.
         */
        final BaseEpoxyAdapter adapter = new BaseEpoxyAdapter();

        @Override
        protected void init() {
            RecyclerView list = itemView.findViewById(R.id.model_plan_choose_list_recycler);
            list.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            list.setAdapter(adapter);
        }
    }
}
