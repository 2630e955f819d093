/*
 * Declares the chainable setup calls for the search title model: ids, layout, bind and unbind
 * listeners, span size and the title text. Each returns the builder, so calls can be strung
 * together, and SearchRecomendTitleModel_ implements it with returns narrowed to itself.
 */
package com.callelia.fitness.qingplus.common.models;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public interface SearchRecomendTitleModelBuilder {

  /**
   * All id overloads set the model's Epoxy id, which Epoxy uses to match rows between updates, so
   * a row should get the same id each time it is built.
   */
  SearchRecomendTitleModelBuilder id(long id);

  SearchRecomendTitleModelBuilder id(long id1, long id2);

  SearchRecomendTitleModelBuilder id(@NonNull CharSequence key);

  SearchRecomendTitleModelBuilder id(@NonNull CharSequence key, long id);

  SearchRecomendTitleModelBuilder id(@NonNull CharSequence key,
      @NonNull CharSequence... otherKeys);

  SearchRecomendTitleModelBuilder id(@NonNull Number... ids);

  SearchRecomendTitleModelBuilder layout(@LayoutRes int layoutRes);

  /**
   * The listener is typed on SearchRecomendTitleModel_, so it receives the concrete model together
   * with its title getter.
   */
  SearchRecomendTitleModelBuilder onBind(
      OnModelBoundListener<SearchRecomendTitleModel_, SearchRecomendTitleModel.ViewHolder> listener);

  SearchRecomendTitleModelBuilder onUnbind(
      OnModelUnboundListener<SearchRecomendTitleModel_, SearchRecomendTitleModel.ViewHolder> listener);

  SearchRecomendTitleModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback callback);

  /**
   * Sets the text that bind writes into the row's TextView.
   */
  SearchRecomendTitleModelBuilder title(String title);
}
