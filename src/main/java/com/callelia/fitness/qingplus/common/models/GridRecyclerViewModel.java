/*
 * Epoxy model that places a list of child Epoxy models in a nested RecyclerView laid out by a
 * GridLayoutManager. Its holder points the RecyclerView at a single BaseEpoxyAdapter kept on the
 * model, and bind pushes the child models and the decoration into it. Unbind removes the
 * decoration and clears the adapter, so the next bind starts from an empty adapter. The last bound
 * RecyclerView stays on the model for scrollToPosition.
 */
package com.callelia.fitness.qingplus.common.models;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.epoxy.BaseEpoxyAdapter;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.callelia.fitness.view.recyclerdividers.SpacesItemDecoration;
import com.callelia.fitness.view.recyclerhelper.MugenLoadUtil;

import java.util.List;

public class GridRecyclerViewModel extends EpoxyModelWithHolder<GridRecyclerViewModel.ViewHolder> {

    @EpoxyAttribute
    int color;
    @EpoxyAttribute
    int spanCount;
    @EpoxyAttribute
    List<? extends EpoxyModel<?>> data;
    @EpoxyAttribute
    SpacesItemDecoration spaceItemDecoration;

    /**
     * Created lazily by the first holder's bindView and shared by every view this model binds to.
     */
    BaseEpoxyAdapter adaper;
    RecyclerView mHRecyclerView;

    @Override
    protected ViewHolder createNewHolder() {
        return new ViewHolder();
    }

    @Override
    public void bind(ViewHolder holder) {
        mHRecyclerView = holder.mHRecyclerView;
        // The background is set on every bind, so a recycled view never keeps an earlier model's
        // color.
        if(color !=0)
            holder.mHRecyclerView.setBackgroundColor(color);
        else
            holder.mHRecyclerView.setBackgroundColor(0);
        holder.bindModelData(data);
        // The decoration is added on each bind and removed in unbind, which keeps one copy per
        // bind cycle.
        holder.addItemDecoration(spaceItemDecoration);
    }

    public void scrollToPosition(int position)
    {
        if(mHRecyclerView !=null)
            MugenLoadUtil.smoothScrollToPosition(mHRecyclerView, position);
    }

    @Override
    public void unbind(ViewHolder holder) {
        holder.unbind(spaceItemDecoration);
    }

    public void refreshModel(EpoxyModel<?> model) {
        // Does nothing until a holder has created the adapter, or when model is null.
        if(adaper !=null && model !=null)
            adaper.notifyModelChanged(model);
    }

    public void clear() {
        if(adaper !=null)
            adaper.clear();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_horizontal_recyclerview;
    }

    /**
     * Lets Epoxy save and restore the nested list's view state, such as its scroll position, for
     * this model's id.
     */
    @Override
    public boolean shouldSaveViewState() {
        return true;
    }

    /**
     * An inner class, so bindView reads the model's spanCount and shares its adapter field.
     */
    class ViewHolder extends BaseEpoxyHolder{

        @BindView(R.id.recycler_view)
        RecyclerView mHRecyclerView;

        @Override
        public void bindView(final View itemView) {
            super.bindView(itemView);
            // The adapter is created only once per model. Each new view gets a layout manager
            // using the spanCount in effect at that moment.
            if(adaper == null)
                adaper = new BaseEpoxyAdapter();
            // The cast expects no layout manager or a GridLayoutManager, and spanCount must be at
            // least 1 or GridLayoutManager throws.
            GridLayoutManager layoutManager = (GridLayoutManager) mHRecyclerView.getLayoutManager();
            if(layoutManager == null)
            {
                GridLayoutManager manager = new GridLayoutManager(getContext(),spanCount);
                manager.setAutoMeasureEnabled(true);
                mHRecyclerView.setLayoutManager(manager);
                mHRecyclerView.setHasFixedSize(true);

                mHRecyclerView.setAdapter(adaper);

            }
            else {
                // reused view: only the span count may have changed
                layoutManager.setSpanCount(spanCount);
            }
        }

        public void bindModelData(List<? extends EpoxyModel<?>> models) {
            if(adaper !=null) {
                adaper.addModels(models);
            }
        }

        public void unbind(SpacesItemDecoration spaceItemDecoration) {
            removeItemDecoration(spaceItemDecoration);
            // Empties the model's adapter so that the next bind does not add its data on top of
            // the old items.
            GridRecyclerViewModel.this.clear();
        }

        public void addItemDecoration(SpacesItemDecoration spaceItemDecoration) {
            if(spaceItemDecoration !=null)
                mHRecyclerView.addItemDecoration(spaceItemDecoration);
        }
        public void removeItemDecoration(SpacesItemDecoration spaceItemDecoration) {
            if(spaceItemDecoration !=null)
                mHRecyclerView.removeItemDecoration(spaceItemDecoration);
        }
    }
}
