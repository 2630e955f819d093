/*
 * Declares the chained setters for the result row model. The id overloads give Epoxy a stable
 * identity for diffing. Layout and span overrides, bind and unbind listeners typed to
 * FatScaleResultModel_, and one setter for each attribute of FatScaleResultModel complete the set.
 */
package com.callelia.fitness.business.mydevice.fatscale.models;

import android.app.Activity;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.business.mydevice.fatscale.dto.FatScaleBodyDataDto;
import com.callelia.fitness.business.mydevice.fatscale.dto.FatScaleResultItemDto;

/**
 * Setters return the builder so calls can be chained when adding the model to a controller.
 */
public interface FatScaleResultModelBuilder {
  FatScaleResultModelBuilder id(long id);

  FatScaleResultModelBuilder id(long id1, long id2);

  FatScaleResultModelBuilder id(@NonNull CharSequence key);

  /**
   * Several keys are combined into one id, so rows that differ in any key are treated as different
   * items.
   */
  FatScaleResultModelBuilder id(@NonNull CharSequence key1, @NonNull CharSequence... key2Varargs);

  FatScaleResultModelBuilder id(@NonNull CharSequence key, long id);

  FatScaleResultModelBuilder id(@NonNull Number... ids);

  FatScaleResultModelBuilder layout(@LayoutRes int layoutRes);

  /**
   * The listener types name FatScaleResultModel_, the concrete subclass, so callbacks receive that
   * type and not the abstract model.
   */
  FatScaleResultModelBuilder onBind(
      OnModelBoundListener<FatScaleResultModel_, FatScaleResultModel.FatScaleResultHolder> listener);

  FatScaleResultModelBuilder onUnbind(
      OnModelUnboundListener<FatScaleResultModel_, FatScaleResultModel.FatScaleResultHolder> listener);

  FatScaleResultModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  FatScaleResultModelBuilder context(Activity context);

  FatScaleResultModelBuilder fatScaleResultItemDto(FatScaleResultItemDto fatScaleResultItemDto);

  FatScaleResultModelBuilder bodyDataDto(FatScaleBodyDataDto bodyDataDto);
}
