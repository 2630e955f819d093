/*
 * Declares the chainable setters for the tag model. Each one returns the builder, and the
 * implementing class returns itself, so calls can be chained.
 */
package com.callelia.fitness.business.plan.models;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

/**
 * Generated file. Do not modify!
 */
public interface PrizeDetailTagModelBuilder {
  /**
   * The id overloads give the model its identity from numbers, text or a mix of both.
   */
  PrizeDetailTagModelBuilder id(long id);

  PrizeDetailTagModelBuilder id(long id1, long id2);

  PrizeDetailTagModelBuilder id(@NonNull CharSequence key);

  PrizeDetailTagModelBuilder id(@NonNull CharSequence key1, long id2);

  PrizeDetailTagModelBuilder id(@NonNull CharSequence key1, @NonNull CharSequence... keys2);

  PrizeDetailTagModelBuilder id(@NonNull Number... ids);

  PrizeDetailTagModelBuilder layout(@LayoutRes int layoutRes);

  PrizeDetailTagModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * Listeners receive the implementing model and the TextView it is bound to.
   */
  PrizeDetailTagModelBuilder onBind(OnModelBoundListener<PrizeDetailTagModel_, TextView> listener);

  PrizeDetailTagModelBuilder onUnbind(OnModelUnboundListener<PrizeDetailTagModel_, TextView> listener);

  PrizeDetailTagModelBuilder title(String title);
}
