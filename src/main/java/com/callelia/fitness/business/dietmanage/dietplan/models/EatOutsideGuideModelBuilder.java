/*
 * Declares the chained setters for the guide card model: the id overloads, layout, its two
 * attributes data and onClickListener, bind and unbind listeners and a span size callback. Each
 * method returns the builder so calls chain; EatOutsideGuideModel_ implements it with its own
 * concrete return type.
 */
package com.callelia.fitness.business.dietmanage.dietplan.models;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import android.view.View;
import com.callelia.fitness.business.dietmanage.dietplan.dto.EatOutsideGuideDto;

/**
 * A builder interface to be implemented by the generated subclass of {@link EatOutsideGuideModel}
 * to provide a fluent API to configure instances of that class.
 */
public interface EatOutsideGuideModelBuilder {
  EatOutsideGuideModelBuilder id(@NonNull CharSequence key);

  EatOutsideGuideModelBuilder id(@NonNull CharSequence key, long secondaryKey);

  EatOutsideGuideModelBuilder id(long id);

  EatOutsideGuideModelBuilder id(long id1, long id2);

  EatOutsideGuideModelBuilder id(@NonNull CharSequence key1, @NonNull CharSequence... key2);

  EatOutsideGuideModelBuilder id(@NonNull Number... ids);

  EatOutsideGuideModelBuilder layout(@LayoutRes int layoutRes);

  EatOutsideGuideModelBuilder data(EatOutsideGuideDto data);

  /**
   * A listener set here runs only for a card whose data has no url; a card with a url opens that
   * url instead.
   */
  EatOutsideGuideModelBuilder onClickListener(View.OnClickListener onClickListener);

  /**
   * Called after each bind with the concrete model, its holder and the position.
   */
  EatOutsideGuideModelBuilder onBind(
      OnModelBoundListener<EatOutsideGuideModel_, EatOutsideGuideModel.EatOutsideGuideHolder> listener);

  EatOutsideGuideModelBuilder onUnbind(
      OnModelUnboundListener<EatOutsideGuideModel_, EatOutsideGuideModel.EatOutsideGuideHolder> listener);

  EatOutsideGuideModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
