/*
 * Declares the chainable setters for a VerticalGridCarousel model: Epoxy ids, span size, the child
 * models, padding, prefetch and sizing hints, the grid span count, and bind/unbind callbacks. Each
 * method returns the builder so calls can be chained.
 */
package com.callelia.fitness.qingplus.common.models;

import android.support.annotation.DimenRes;
import android.support.annotation.Dimension;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.airbnb.epoxy.Carousel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

import java.util.List;

public interface VerticalGridCarouselModelBuilder {
  VerticalGridCarouselModelBuilder id(long p0);

  VerticalGridCarouselModelBuilder id(long p0, long p1);

  VerticalGridCarouselModelBuilder id(@NonNull CharSequence p0);

  VerticalGridCarouselModelBuilder id(@NonNull CharSequence p0, long p1);

  VerticalGridCarouselModelBuilder id(@NonNull CharSequence p0, @NonNull CharSequence... p1);

  VerticalGridCarouselModelBuilder id(@NonNull Number... p0);

  VerticalGridCarouselModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback p0);

  /**
   * The list of models for this carousel.
   */
  VerticalGridCarouselModelBuilder models(@NonNull List<? extends EpoxyModel<?>> p0);

  /**
   * Padding to use around the carousel recycler view.
   */
  VerticalGridCarouselModelBuilder padding(@Nullable Carousel.Padding p0);

  /**
   * These are alternatives to padding: the first takes a dimension resource id, and the second
   * takes a value in dp.
   */
  VerticalGridCarouselModelBuilder paddingRes(@DimenRes int p0);

  VerticalGridCarouselModelBuilder paddingDp(@Dimension(unit = Dimension.DP) int p0);

  /**
   * How many views to show on screen at once.
   */
  VerticalGridCarouselModelBuilder numViewsToShowOnScreen(float p0);

  /**
   * Sets how many child items the inner list prepares ahead of time when the carousel first
   * appears.
   */
  VerticalGridCarouselModelBuilder initialPrefetchItemCount(int p0);

  /**
   * Tells the inner RecyclerView that its size does not depend on its contents.
   */
  VerticalGridCarouselModelBuilder hasFixedSize(boolean p0);

  /**
   * The number of spans for the vertical grid layout.
   */
  VerticalGridCarouselModelBuilder spanCount(int p0);

  /**
   * The callbacks receive the model and the carousel view it was bound to or unbound from.
   */
  VerticalGridCarouselModelBuilder onBind(OnModelBoundListener<VerticalGridCarouselModel_, VerticalGridCarousel> p0);

  VerticalGridCarouselModelBuilder onUnbind(OnModelUnboundListener<VerticalGridCarouselModel_, VerticalGridCarousel> p0);
}
