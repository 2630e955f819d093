/*
 * Declares the chainable setters for a challenge medal list item: Epoxy identity and layout
 * options (the id overloads, layout, span size, bind and unbind listeners) plus the item's own
 * data, an Activity, a ChallengeMedalDTO and a click listener. ChallengeMedalItemModel_ implements
 * it and narrows each return type to itself, so a chain started on that class keeps its concrete
 * type.
 */
package com.callelia.fitness.business.challenge.models;

import android.app.Activity;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.business.challenge.dto.ChallengeMedalDTO;

/**
 * Setters return the builder so calls can be chained when adding the model to a controller.
 */
public interface ChallengeMedalItemModelBuilder {
  ChallengeMedalItemModelBuilder id(long id);

  ChallengeMedalItemModelBuilder id(long id1, long id2);

  ChallengeMedalItemModelBuilder id(@NonNull CharSequence key);

  ChallengeMedalItemModelBuilder id(@NonNull CharSequence key1, @NonNull CharSequence... key2Varargs);

  ChallengeMedalItemModelBuilder id(@NonNull CharSequence key, long id);

  ChallengeMedalItemModelBuilder id(@NonNull Number... ids);

  ChallengeMedalItemModelBuilder layout(@LayoutRes int layoutRes);

  /**
   * The listener types are bound to ChallengeMedalItemModel_ and its ModelHolder, so a callback
   * receives the concrete model and holder without casting.
   */
  ChallengeMedalItemModelBuilder onBind(
      OnModelBoundListener<ChallengeMedalItemModel_, ChallengeMedalItemModel.ModelHolder> listener);

  ChallengeMedalItemModelBuilder onUnbind(
      OnModelUnboundListener<ChallengeMedalItemModel_, ChallengeMedalItemModel.ModelHolder> listener);

  ChallengeMedalItemModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  ChallengeMedalItemModelBuilder context(Activity context);

  ChallengeMedalItemModelBuilder challengeMedalDTO(ChallengeMedalDTO challengeMedalDTO);

  ChallengeMedalItemModelBuilder onClickListener(View.OnClickListener onClickListener);
}
