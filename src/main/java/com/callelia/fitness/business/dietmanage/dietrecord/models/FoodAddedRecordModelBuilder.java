/*
 * Declares the chained setters that a controller uses to configure a food-added-record row. They
 * cover identity through the id overloads, layout, span size, bind and unbind callbacks, and the
 * two row attributes, item and listener. Each setter returns the builder so calls can be strung
 * together in one expression.
 */
package com.callelia.fitness.business.dietmanage.dietrecord.models;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.alveren.stcore.epoxy.AdapterNotifyListener;
import com.callelia.fitness.business.dietmanage.dietrecord.dto.FitNutrientV4VO;

public interface FoodAddedRecordModelBuilder {

  FoodAddedRecordModelBuilder id(long id);

  FoodAddedRecordModelBuilder id(long id1, long id2);

  FoodAddedRecordModelBuilder id(@NonNull CharSequence key);

  FoodAddedRecordModelBuilder id(@NonNull CharSequence key1, long id2);

  /**
   * Several numbers are combined into one id, so a row keyed by more than one value stays distinct
   * from rows sharing only part of it.
   */
  FoodAddedRecordModelBuilder id(@NonNull Number... ids);

  FoodAddedRecordModelBuilder id(@NonNull CharSequence key1, @NonNull CharSequence... keys);

  FoodAddedRecordModelBuilder layout(@LayoutRes int layoutRes);

  /**
   * The callback receives the concrete model and its holder after each bind.
   */
  FoodAddedRecordModelBuilder onBind(OnModelBoundListener<FoodAddedRecordModel_, FoodAddedRecordModel.ViewHolder> listener);

  FoodAddedRecordModelBuilder onUnbind(OnModelUnboundListener<FoodAddedRecordModel_, FoodAddedRecordModel.ViewHolder> listener);

  FoodAddedRecordModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  FoodAddedRecordModelBuilder item(
      FitNutrientV4VO item);

  FoodAddedRecordModelBuilder listener(
      AdapterNotifyListener listener);
}
