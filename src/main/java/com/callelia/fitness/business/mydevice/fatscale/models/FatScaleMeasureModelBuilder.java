/*
 * Declares the chainable setters through which callers configure a FatScaleMeasureModel row.
 * FatScaleMeasureModel_ implements it and returns itself from each call, so settings can be strung
 * together.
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
import com.callelia.fitness.db.UserModel;

public interface FatScaleMeasureModelBuilder {
  /**
   * The three attribute setters write the model's fields of the same names.
   */
  FatScaleMeasureModelBuilder context(Activity context);

  FatScaleMeasureModelBuilder metricalDataDto(MetricalDataDto metricalDataDto);

  FatScaleMeasureModelBuilder user(UserModel user);

  /**
   * The id overloads give the model its identity in the list, built from numbers, strings or a
   * mix.
   */
  FatScaleMeasureModelBuilder id(long id);

  FatScaleMeasureModelBuilder id(long id1, long id2);

  FatScaleMeasureModelBuilder id(@NonNull CharSequence key);

  FatScaleMeasureModelBuilder id(@NonNull CharSequence key1, @NonNull CharSequence... keys);

  FatScaleMeasureModelBuilder id(@NonNull CharSequence key, long id);

  FatScaleMeasureModelBuilder id(@NonNull Number... ids);

  FatScaleMeasureModelBuilder layout(@LayoutRes int layoutRes);

  FatScaleMeasureModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * onBind and onUnbind each hold a single listener, called after the row is bound and after it is
   * unbound.
   */
  FatScaleMeasureModelBuilder onBind(
      OnModelBoundListener<FatScaleMeasureModel_, FatScaleMeasureModel.FatScaleMeasureHolder> onModelBoundListener);

  FatScaleMeasureModelBuilder onUnbind(
      OnModelUnboundListener<FatScaleMeasureModel_, FatScaleMeasureModel.FatScaleMeasureHolder> onModelUnboundListener);
}
