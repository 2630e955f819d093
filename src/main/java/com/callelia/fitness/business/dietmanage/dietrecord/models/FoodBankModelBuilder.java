/*
 * Lists the chained setters that a controller uses to configure a food bank row: id overloads,
 * layout, span size, bind and unbind callbacks, the food item, and the search keywords to
 * highlight. Each setter returns the builder so calls chain.
 */
package com.callelia.fitness.business.dietmanage.dietrecord.models;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.business.dietmanage.dietrecord.dto.FitNutrientV4VO;

public interface FoodBankModelBuilder {

  FoodBankModelBuilder id(long id);

  FoodBankModelBuilder id(long id1, long id2);

  FoodBankModelBuilder id(@NonNull CharSequence key);

  FoodBankModelBuilder id(@NonNull CharSequence key1, long id2);

  FoodBankModelBuilder id(@NonNull Number... ids);

  FoodBankModelBuilder id(@NonNull CharSequence key1, @NonNull CharSequence... keys);

  FoodBankModelBuilder layout(@LayoutRes int layoutRes);

  /**
   * The callback gets the concrete model and its holder after each bind.
   */
  FoodBankModelBuilder onBind(OnModelBoundListener<FoodBankModel_, FoodBankModel.FoodBankHolder> listener);

  FoodBankModelBuilder onUnbind(OnModelUnboundListener<FoodBankModel_, FoodBankModel.FoodBankHolder> listener);

  FoodBankModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  FoodBankModelBuilder item(
      FitNutrientV4VO item);

  /**
   * Null or empty keywords show the food name without highlighting.
   */
  FoodBankModelBuilder keywords(
      String keywords);
}
