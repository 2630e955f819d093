/*
 * Declares the chained setters for the head row model: id overloads for diffing identity, layout
 * and span overrides, bind and unbind listeners, and one setter for each attribute of
 * FatScaleWeightModel.
 */
package com.callelia.fitness.business.mydevice.fatscale.models;

import android.app.Activity;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.business.mydevice.fatscale.dto.MetricalDataDto;

/**
 * Setters return the builder so calls can be chained when adding the model to a controller.
 */
public interface FatScaleWeightModelBuilder {
  FatScaleWeightModelBuilder id(long id);

  FatScaleWeightModelBuilder id(long id1, long id2);

  FatScaleWeightModelBuilder id(@NonNull CharSequence key);

  FatScaleWeightModelBuilder id(@NonNull CharSequence key1, @NonNull CharSequence... key2Varargs);

  FatScaleWeightModelBuilder id(@NonNull CharSequence key, long id);

  FatScaleWeightModelBuilder id(@NonNull Number... ids);

  FatScaleWeightModelBuilder layout(@LayoutRes int layoutRes);

  /**
   * FatScaleWeightModel_ calls this listener in handlePostBind, after the model's own bind. It
   * calls the unbind listener after the model's unbind.
   */
  FatScaleWeightModelBuilder onBind(
      OnModelBoundListener<FatScaleWeightModel_, FatScaleWeightModel.FatScaleWeightHolder> listener);

  FatScaleWeightModelBuilder onUnbind(
      OnModelUnboundListener<FatScaleWeightModel_, FatScaleWeightModel.FatScaleWeightHolder> listener);

  FatScaleWeightModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  FatScaleWeightModelBuilder context(Activity context);

  /**
   * Expected to be one of the keys listed on FatScaleWeightModel.deviceType; any other value shows
   * the default name.
   */
  FatScaleWeightModelBuilder deviceType(String deviceType);

  /**
   * May be null; the row then shows an empty weight.
   */
  FatScaleWeightModelBuilder metricalDataDto(MetricalDataDto metricalDataDto);
}
