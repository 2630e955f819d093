/*
 * Fluent setter contract for the generated horizontal list model: each method sets one value or
 * listener and returns the builder for chaining. The listener types are tied to
 * HorizontalRecyclerViewModel_ and its holder.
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

public interface HorizontalRecyclerViewModelBuilder {
  HorizontalRecyclerViewModelBuilder id(long id);

  HorizontalRecyclerViewModelBuilder id(long id1, long id2);

  HorizontalRecyclerViewModelBuilder id(@NonNull CharSequence key);

  HorizontalRecyclerViewModelBuilder id(@NonNull CharSequence key1, long id1);

  HorizontalRecyclerViewModelBuilder id(@NonNull CharSequence key1, @NonNull CharSequence... otherKeys);

  HorizontalRecyclerViewModelBuilder id(@NonNull Number... ids);

  HorizontalRecyclerViewModelBuilder layout(@LayoutRes int layoutRes);

  HorizontalRecyclerViewModelBuilder onBind(
      OnModelBoundListener<HorizontalRecyclerViewModel_, HorizontalRecyclerViewModel.HorizontalRecyclerHolder> listener
      );

  HorizontalRecyclerViewModelBuilder onUnbind(
      OnModelUnboundListener<HorizontalRecyclerViewModel_, HorizontalRecyclerViewModel.HorizontalRecyclerHolder> listener
      );

  HorizontalRecyclerViewModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * On every bind, these child models are passed to the inner adapter.
   */
  HorizontalRecyclerViewModelBuilder data(
      List<? extends EpoxyModel<?>> data);

  HorizontalRecyclerViewModelBuilder getModel(int position);

  HorizontalRecyclerViewModelBuilder color(int color);

  /**
   * Read only when the model's adapter is first created during bindView, so it must be set before
   * the first bind.
   */
  HorizontalRecyclerViewModelBuilder enableDiffing(boolean enableDiffing);

  /**
   * Added to the inner list on bind and removed on unbind; null means no decoration.
   */
  HorizontalRecyclerViewModelBuilder spaceItemDecoration(
      SpacesItemDecoration spaceItemDecoration);
}
