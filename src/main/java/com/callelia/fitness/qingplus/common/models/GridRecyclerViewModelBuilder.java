/*
 * Declares the chainable configuration methods of GridRecyclerViewModel_, letting callers set
 * identity, layout, listeners and the grid's child models, decoration, background color and span
 * count through one interface. Each method returns the builder, so settings chain before the model
 * is added to a controller.
 */
package com.callelia.fitness.qingplus.common.models;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.view.recyclerdividers.SpacesItemDecoration;

import java.util.List;

public interface GridRecyclerViewModelBuilder {
    GridRecyclerViewModelBuilder id(long id);

    GridRecyclerViewModelBuilder id(@NonNull Number... idNumbers);

    GridRecyclerViewModelBuilder id(long id1, long id2);

    GridRecyclerViewModelBuilder id(@NonNull CharSequence key);

    GridRecyclerViewModelBuilder id(@NonNull CharSequence key1, long id2);

    GridRecyclerViewModelBuilder id(@NonNull CharSequence key, @NonNull CharSequence... otherKeys);

    GridRecyclerViewModelBuilder layout(@LayoutRes int layoutRes);

    GridRecyclerViewModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    GridRecyclerViewModelBuilder onBind(OnModelBoundListener<GridRecyclerViewModel_, GridRecyclerViewModel.ViewHolder> listener);

    GridRecyclerViewModelBuilder onUnbind(OnModelUnboundListener<GridRecyclerViewModel_, GridRecyclerViewModel.ViewHolder> listener);

    /**
     * The list is stored as passed and handed to the nested adapter on each bind.
     */
    GridRecyclerViewModelBuilder data(List<? extends EpoxyModel<?>> data);

    GridRecyclerViewModelBuilder spaceItemDecoration(SpacesItemDecoration spaceItemDecoration);

    GridRecyclerViewModelBuilder color(int color);

    /**
     * Must be at least 1 by bind time, because it sizes a GridLayoutManager.
     */
    GridRecyclerViewModelBuilder spanCount(int spanCount);
}
