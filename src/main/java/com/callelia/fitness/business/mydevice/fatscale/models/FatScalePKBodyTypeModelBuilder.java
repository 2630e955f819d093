/*
 * Declares the chained calls a controller uses to configure the body-type comparison row:
 * identity, layout, bind and unbind listeners, span size, the activity and the two records to
 * compare. The concrete model implements it and returns itself from each call.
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

/**
 * Setters return the builder so calls can be chained when adding the model to a controller.
 */
public interface FatScalePKBodyTypeModelBuilder {
  /**
   * The id overloads each set the identity the list uses to match this row between rebuilds; the
   * long, string, mixed and varargs forms are alternatives, not steps.
   */
  FatScalePKBodyTypeModelBuilder id(long id);

  FatScalePKBodyTypeModelBuilder id(long id1, long id2);

  FatScalePKBodyTypeModelBuilder id(@NonNull CharSequence key);

  FatScalePKBodyTypeModelBuilder id(@NonNull CharSequence key1, @NonNull CharSequence... key2Varargs);

  FatScalePKBodyTypeModelBuilder id(@NonNull CharSequence key, long id);

  FatScalePKBodyTypeModelBuilder id(@NonNull Number... ids);

  FatScalePKBodyTypeModelBuilder layout(@LayoutRes int layoutRes);

  /**
   * Listeners are optional; passing null clears them, since the model checks for null before
   * calling them.
   */
  FatScalePKBodyTypeModelBuilder onBind(
      OnModelBoundListener<FatScalePKBodyTypeModel_, FatScalePKBodyTypeModel.FatScalePKBodyTypeHolder> listener);

  FatScalePKBodyTypeModelBuilder onUnbind(
      OnModelUnboundListener<FatScalePKBodyTypeModel_, FatScalePKBodyTypeModel.FatScalePKBodyTypeHolder> listener);

  FatScalePKBodyTypeModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  FatScalePKBodyTypeModelBuilder context(Activity context);

  /**
   * bind reads first and second directly, so both must be set before the model is bound.
   */
  FatScalePKBodyTypeModelBuilder first(FatScaleBodyDataDto first);

  FatScalePKBodyTypeModelBuilder second(FatScaleBodyDataDto second);
}
