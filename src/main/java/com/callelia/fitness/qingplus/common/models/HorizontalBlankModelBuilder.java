/*
 * Fluent setter contract for the generated spacer model: each method sets one value or listener
 * and returns the builder so calls can be chained. The generic listener types tie callbacks to
 * HorizontalBlankModel_ and its holder.
 */
package com.callelia.fitness.qingplus.common.models;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public interface HorizontalBlankModelBuilder {
  /**
   * The id overloads give the model its stable identity, built from numbers, strings or a mix of
   * both.
   */
  HorizontalBlankModelBuilder id(long id);

  HorizontalBlankModelBuilder id(long id1, long id2);

  HorizontalBlankModelBuilder id(@NonNull CharSequence key);

  HorizontalBlankModelBuilder id(@NonNull CharSequence key1, long id1);

  HorizontalBlankModelBuilder id(@NonNull CharSequence key1, @NonNull CharSequence... otherKeys);

  HorizontalBlankModelBuilder id(@NonNull Number... ids);

  HorizontalBlankModelBuilder layout(@LayoutRes int layoutRes);

  HorizontalBlankModelBuilder onBind(
      OnModelBoundListener<HorizontalBlankModel_, HorizontalBlankModel.CommonLeftTitleHolder> listener
      );

  HorizontalBlankModelBuilder onUnbind(
      OnModelUnboundListener<HorizontalBlankModel_, HorizontalBlankModel.CommonLeftTitleHolder> listener
      );

  HorizontalBlankModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * bind reads height in dp and applies it only when it is above zero.
   */
  HorizontalBlankModelBuilder height(int height);

  HorizontalBlankModelBuilder width(int width);

  HorizontalBlankModelBuilder bgColor(int bgColor);
}
