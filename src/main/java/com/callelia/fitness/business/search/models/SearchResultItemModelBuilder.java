/*
 * Defines the chainable setters for a search result row model. Each call returns the builder, and
 * the hooks are typed to SearchResultItemModel_ and its ItemViewHolder.
 */
package com.callelia.fitness.business.search.models;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.business.search.dto.SearchItemDto;

public interface SearchResultItemModelBuilder {
  SearchResultItemModelBuilder id(long id);

  SearchResultItemModelBuilder id(long key1, long key2);

  SearchResultItemModelBuilder id(@NonNull CharSequence key);

  SearchResultItemModelBuilder id(@NonNull CharSequence key1, @NonNull CharSequence... otherKeys);

  SearchResultItemModelBuilder id(@NonNull CharSequence key, long id);

  /**
   * Every id overload sets one id. The keys must stay the same between builds so that the same
   * result keeps the same row.
   */
  SearchResultItemModelBuilder id(@NonNull Number... ids);

  SearchResultItemModelBuilder layout(@LayoutRes int layoutRes);

  SearchResultItemModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * The data object and search text are stored as the row's attributes and passed to setView on
   * bind.
   */
  SearchResultItemModelBuilder searchItemDto(SearchItemDto searchItemDto);

  SearchResultItemModelBuilder searchKey(String searchKey);

  /**
   * If this is never called, the model's default of true stays in place.
   */
  SearchResultItemModelBuilder ishighlight(boolean ishighlight);

  /**
   * onBind runs after the row is bound and onUnbind after it is released, and each is given the
   * model and the holder.
   */
  SearchResultItemModelBuilder onBind(
      OnModelBoundListener<SearchResultItemModel_, SearchResultItemModel.ItemViewHolder> listener);

  SearchResultItemModelBuilder onUnbind(
      OnModelUnboundListener<SearchResultItemModel_, SearchResultItemModel.ItemViewHolder> listener);
}
