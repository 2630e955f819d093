/*
 * Lists the chained setters for building a result header row, and every method returns the builder
 * so a caller can configure the row in one expression. The context, avatarUrl, name, sex and time
 * setters supply the values that the header model's bind reads. The remaining methods set the
 * row's id, layout, bind and unbind listeners and span size.
 */
package com.callelia.fitness.business.mydevice.fatscale.models;

import android.app.Activity;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public interface FatScaleResultHeaderModelBuilder {
  FatScaleResultHeaderModelBuilder id(long id);

  FatScaleResultHeaderModelBuilder id(long id1, long id2);

  FatScaleResultHeaderModelBuilder id(@NonNull CharSequence key);

  FatScaleResultHeaderModelBuilder id(@NonNull CharSequence key1, @NonNull CharSequence... key2Varargs);

  FatScaleResultHeaderModelBuilder id(@NonNull CharSequence key, long id);

  FatScaleResultHeaderModelBuilder id(@NonNull Number... ids);

  FatScaleResultHeaderModelBuilder layout(@LayoutRes int layoutRes);

  FatScaleResultHeaderModelBuilder onBind(
      OnModelBoundListener<FatScaleResultHeaderModel_, FatScaleResultHeaderModel.FatScaleResultHeaderHolder> listener);

  FatScaleResultHeaderModelBuilder onUnbind(
      OnModelUnboundListener<FatScaleResultHeaderModel_, FatScaleResultHeaderModel.FatScaleResultHeaderHolder> listener);

  FatScaleResultHeaderModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  FatScaleResultHeaderModelBuilder context(Activity context);

  /**
   * Handed together with sex to the avatar loader on each bind.
   */
  FatScaleResultHeaderModelBuilder avatarUrl(String avatarUrl);

  FatScaleResultHeaderModelBuilder name(String name);

  FatScaleResultHeaderModelBuilder sex(String sex);

  /**
   * A null or empty time hides the header's bottom line when the row is bound.
   */
  FatScaleResultHeaderModelBuilder time(String time);
}
