/*
 * Epoxy model that shows a horizontally scrolling list of child Epoxy models inside one row of an
 * outer list. The model owns one BaseEpoxyAdapter, created when the holder first binds a view.
 * Each bind passes the child list to that adapter, sets the background colour and adds the
 * optional spacing decoration; unbind removes the decoration and calls clear on the adapter. The
 * adapter and the last bound RecyclerView live on the model, so the refresh, lookup, clear and
 * scroll methods act on whatever was bound most recently. Before the first bind they do nothing or
 * return null.
 */
package com.callelia.fitness.qingplus.common.models;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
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

public class HorizontalRecyclerViewModel extends EpoxyModelWithHolder<HorizontalRecyclerViewModel.HorizontalRecyclerHolder> {

    @EpoxyAttribute
    List<? extends EpoxyModel<?>> data;
    /**
     * Set on every bind to the holder's view and not reset on unbind; scrollToPosition depends on
     * it.
     */
    RecyclerView mHRecyclerView;
    /**
     * Created once, in the holder's bindView, and then shared by every view this model binds.
     */
    BaseEpoxyAdapter adaper;
    @EpoxyAttribute
    int color;

    /**
     * Read only when the adapter is created, so a change made after that has no effect on the
     * existing adapter.
     */
    @EpoxyAttribute
    boolean enableDiffing = true;

    @EpoxyAttribute
    SpacesItemDecoration spaceItemDecoration;

    /**
     * Returning true asks Epoxy to save and restore the row's view state, such as the inner list's
     * scroll position, when rows are recycled.
     */
    @Override
    public boolean shouldSaveViewState() {
        return true;
    }

    @Override
    protected HorizontalRecyclerHolder createNewHolder() {
        return new HorizontalRecyclerHolder();
    }

    @Override
    public void bind(final HorizontalRecyclerHolder holder) {
        this.mHRecyclerView = holder.mHRecyclerView;
        if(color != 0){
            holder.mHRecyclerView.setBackgroundColor(color);
        }else{
            holder.mHRecyclerView.setBackgroundColor(0);
        }
        // The children are passed to the adapter on each bind, and unbind calls the adapter's
        // clear before the next bind.
        holder.bindModelData(data);
        holder.addItemDecoration(spaceItemDecoration);
    }

    /**
     * Has an effect only after a bind has stored a RecyclerView.
     */
    public void scrollToPosition(int position){
        if(mHRecyclerView != null){
            MugenLoadUtil.smoothScrollToPosition(mHRecyclerView, position);
        }
    }

    @Override
    public void unbind(final HorizontalRecyclerHolder holder) {
        // Removing the same decoration instance that bind added stops decorations from piling up
        // when the view is bound again.
        holder.unbind(spaceItemDecoration);
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_horizontal_recyclerview;
    }

    /**
     * 刷新单个Model
     */
    public void refreshModel(EpoxyModel<?> model) {
        if (adaper != null && model != null) {
            this.adaper.notifyModelChanged(model);
        }
    }

    /**
     * 刷新所有Model
     */
    public void refreshAllModel(){
        if (adaper != null) {
            this.adaper.notifyModelsChanged();
        }
    }

    public List<? extends EpoxyModel<?>> getData(){
        return this.data;
    }

    /**
     * Returns null until the adapter exists; after that, the position goes straight to the
     * adapter.
     */
    public EpoxyModel<?> getModel(int position){
        if(adaper != null){
            return adaper.getModel(position);
        }
        return null;
    }

    public void clear() {
        if (adaper != null) {
            this.adaper.clear();
        }
    }

    /**
     * The holder is an inner class rather than a static one, so it can read and write the model's
     * adaper and enableDiffing fields.
     */
    class HorizontalRecyclerHolder extends BaseEpoxyHolder {

        @BindView(R.id.recycler_view)
        RecyclerView mHRecyclerView;

        @Override
        public void bindView(View itemView) {
            super.bindView(itemView);
            // The adapter is created only once per model, and enableDiffing is read only then.
            // Each new view gets its own setup.
            if (adaper == null) {
                adaper = new BaseEpoxyAdapter(enableDiffing);
            }
            // Setup runs only for a view that has no layout manager, so a recycled view that was
            // already set up keeps its adapter and settings.
            if (mHRecyclerView.getLayoutManager() == null) {
                //创建布局管理
                LinearLayoutManager noScrollRecyclerView = new LinearLayoutManager(itemView.getContext(),LinearLayoutManager.HORIZONTAL,false);
                noScrollRecyclerView.setAutoMeasureEnabled(true);
                mHRecyclerView.setLayoutManager(noScrollRecyclerView);
                //设置item固定大小
                mHRecyclerView.setHasFixedSize(true);
                mHRecyclerView.setAdapter(adaper);
                RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
                // The view type here is the layout id, and a limit of 0 means the pool keeps no
                // recycled views of that type.
                recycledViewPool.setMaxRecycledViews(R.layout.model_sport_video, 0);
                mHRecyclerView.setRecycledViewPool(recycledViewPool);
                ((SimpleItemAnimator) mHRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

            }
        }

        public void bindModelData(List<? extends EpoxyModel<?>> list) {
            if (adaper != null) {
                adaper.addModels(list);
            }
        }

        public void unbind(SpacesItemDecoration it){
            removeItemDecoration(it);
            // This calls the model's clear, which calls clear on the shared adapter and not only
            // on this holder's view.
            HorizontalRecyclerViewModel.this.clear();
        }

        public void addItemDecoration(SpacesItemDecoration spaceItemDecoration){
            // A null decoration is skipped here and in removeItemDecoration, so the attribute can
            // be left unset.
            if(spaceItemDecoration != null){
                mHRecyclerView.addItemDecoration(spaceItemDecoration);
            }
        }

        public void removeItemDecoration(SpacesItemDecoration spaceItemDecoration){
            if(spaceItemDecoration != null){
                mHRecyclerView.removeItemDecoration(spaceItemDecoration);
            }
        }
    }
}
