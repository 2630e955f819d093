/*
 * Declares the chained setters for the total-menu list model: the id overloads, layout, the three
 * attributes activity, item and isEditMode, bind and unbind listeners, and a span size callback.
 * Every method returns the builder, so calls chain in any order. DietPlanTotalMenuModel_
 * implements it, and its attribute setters call onMutation before they store a value.
 */
package com.callelia.fitness.business.dietmanage.dietplan.models;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.business.dietmanage.dietplan.MyAddDietMenuActivity;
import com.callelia.fitness.business.dietmanage.dietrecord.dto.FitNutrientV4VO;

/**
 * A builder interface to be implemented by the generated subclass of {@link DietPlanTotalMenuModel}
 * to provide a fluent API to configure instances of that class.
 */
public interface DietPlanTotalMenuModelBuilder {
  /**
   * Each id overload sets the same single model id; the overloads differ only in which values feed
   * it.
   */
  DietPlanTotalMenuModelBuilder id(@NonNull CharSequence key);

  DietPlanTotalMenuModelBuilder id(@NonNull CharSequence key, long secondaryKey);

  DietPlanTotalMenuModelBuilder id(long id);

  DietPlanTotalMenuModelBuilder id(long id1, long id2);

  DietPlanTotalMenuModelBuilder id(@NonNull CharSequence key1, @NonNull CharSequence... key2);

  DietPlanTotalMenuModelBuilder id(@NonNull Number... ids);

  DietPlanTotalMenuModelBuilder layout(@LayoutRes int layoutRes);

  DietPlanTotalMenuModelBuilder activity(MyAddDietMenuActivity activity);

  DietPlanTotalMenuModelBuilder item(FitNutrientV4VO item);

  DietPlanTotalMenuModelBuilder isEditMode(boolean isEditMode);

  /**
   * The listener is typed with the concrete model class, so it receives a DietPlanTotalMenuModel_
   * together with its TotalMenuHolder.
   */
  DietPlanTotalMenuModelBuilder onBind(
      OnModelBoundListener<DietPlanTotalMenuModel_, DietPlanTotalMenuModel.TotalMenuHolder> listener);

  DietPlanTotalMenuModelBuilder onUnbind(
      OnModelUnboundListener<DietPlanTotalMenuModel_, DietPlanTotalMenuModel.TotalMenuHolder> listener);

  DietPlanTotalMenuModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
