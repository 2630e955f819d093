/*
 * Declares the chainable setters for a recipe row model, which ElectronicRecipeModel_ implements:
 * ids, layout, span size, the recipe data, the Activity, and bind and unbind callbacks. Once the
 * model is in a controller, calling them can throw.
 */
package com.callelia.fitness.qingplus.mine.personal.models;

import android.app.Activity;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.qingplus.mine.personal.vo.ElectronicRecipeDto;

/**
 * Chained setup for one recipe row. Every setter returns the builder.
 */
public interface ElectronicRecipeModelBuilder {
  ElectronicRecipeModelBuilder id(long id);

  ElectronicRecipeModelBuilder id(@NonNull CharSequence key);

  /**
   * The two longs are hashed into one id, so a pair such as an index and a record id can act as a
   * single key.
   */
  ElectronicRecipeModelBuilder id(long id1, long id2);

  ElectronicRecipeModelBuilder id(@NonNull CharSequence key, long id);

  ElectronicRecipeModelBuilder id(@NonNull CharSequence key, @NonNull CharSequence... otherKeys);

  /**
   * Every number in the list feeds the one id, so the same sequence always yields the same id.
   */
  ElectronicRecipeModelBuilder id(@NonNull Number... ids);

  ElectronicRecipeModelBuilder layout(@LayoutRes int layoutRes);

  ElectronicRecipeModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  ElectronicRecipeModelBuilder electronicRecipeDto(ElectronicRecipeDto electronicRecipeDto);

  ElectronicRecipeModelBuilder context(Activity context);

  ElectronicRecipeModelBuilder onBind(OnModelBoundListener<ElectronicRecipeModel_, ElectronicRecipeModel.MyVipServiceHolder> listener);

  ElectronicRecipeModelBuilder onUnbind(OnModelUnboundListener<ElectronicRecipeModel_, ElectronicRecipeModel.MyVipServiceHolder> listener);
}
