/*
 * Declares the chainable setters a caller uses to configure a SearchRelatedWordModel_, which
 * implements this interface and returns itself from each setter. Besides the two words and the
 * click listener, it covers ids, layout, span size, and bind and unbind callbacks.
 */
package com.callelia.fitness.business.coursemarket.models;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public interface SearchRelatedWordModelBuilder {
  /**
   * The id overloads offer several ways to key a row. A key must stay stable across builds so the
   * list diff can match a row to its earlier version.
   */
  SearchRelatedWordModelBuilder id(long id);

  SearchRelatedWordModelBuilder id(long id1, long id2);

  SearchRelatedWordModelBuilder id(@NonNull CharSequence key);

  SearchRelatedWordModelBuilder id(@NonNull CharSequence key1, long id2);

  SearchRelatedWordModelBuilder id(@NonNull CharSequence key1, @NonNull CharSequence... otherKeys);

  SearchRelatedWordModelBuilder id(@NonNull Number... ids);

  SearchRelatedWordModelBuilder layout(@LayoutRes int layoutRes);

  SearchRelatedWordModelBuilder onBind(
      OnModelBoundListener<SearchRelatedWordModel_, SearchRelatedWordModel.SearchRelatedWordHolder> onModelBound);

  SearchRelatedWordModelBuilder onUnbind(
      OnModelUnboundListener<SearchRelatedWordModel_, SearchRelatedWordModel.SearchRelatedWordHolder> onModelUnbound);

  SearchRelatedWordModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * There are two click setters: a plain View listener, or a model-aware listener that also
   * receives the model and its holder. Both fill the same field, so the last one called wins.
   */
  SearchRelatedWordModelBuilder onClickListener(View.OnClickListener onClickListener);

  SearchRelatedWordModelBuilder onClickListener(
      OnModelClickListener<SearchRelatedWordModel_, SearchRelatedWordModel.SearchRelatedWordHolder> onClickListener);

  SearchRelatedWordModelBuilder relatedWord(String relatedWord);

  SearchRelatedWordModelBuilder resultWord(String resultWord);
}
