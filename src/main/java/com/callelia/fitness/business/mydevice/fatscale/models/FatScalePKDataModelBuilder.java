/*
 * Declares the chained calls a controller uses to configure the indicator comparison row:
 * identity, layout, bind and unbind listeners, span size, then the activity, the two records and
 * the indicator to show.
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
import com.callelia.fitness.business.mydevice.fatscale.dto.FatScaleDataTypeEnums;

/**
 * Setters return the builder so calls can be chained when adding the model to a controller.
 */
public interface FatScalePKDataModelBuilder {
  FatScalePKDataModelBuilder id(long id);

  FatScalePKDataModelBuilder id(long id1, long id2);

  FatScalePKDataModelBuilder id(@NonNull CharSequence key);

  FatScalePKDataModelBuilder id(@NonNull CharSequence key1, @NonNull CharSequence... key2Varargs);

  FatScalePKDataModelBuilder id(@NonNull CharSequence key, long id);

  FatScalePKDataModelBuilder id(@NonNull Number... ids);

  FatScalePKDataModelBuilder layout(@LayoutRes int layoutRes);

  /**
   * Bind and unbind listeners are optional; passing null clears them, as the model checks for null
   * before calling either.
   */
  FatScalePKDataModelBuilder onBind(
      OnModelBoundListener<FatScalePKDataModel_, FatScalePKDataModel.FatScalePKDataHolder> listener);

  FatScalePKDataModelBuilder onUnbind(
      OnModelUnboundListener<FatScalePKDataModel_, FatScalePKDataModel.FatScalePKDataHolder> listener);

  FatScalePKDataModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * context supplies the resources and package name that bind uses for the unit lookup, so it must
   * be set before binding.
   */
  FatScalePKDataModelBuilder context(Activity context);

  FatScalePKDataModelBuilder first(FatScaleBodyDataDto first);

  FatScalePKDataModelBuilder second(FatScaleBodyDataDto second);

  /**
   * Chooses which indicator the row shows; its code also names the unit resource, so it must be
   * set before binding.
   */
  FatScalePKDataModelBuilder fatScaleDataTypeEnums(FatScaleDataTypeEnums fatScaleDataTypeEnums);
}
