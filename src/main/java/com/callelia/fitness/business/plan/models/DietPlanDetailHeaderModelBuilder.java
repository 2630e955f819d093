/*
 * Declares the chained setters for building a DietPlanDetailHeaderModel_: id overloads, layout,
 * bind and unbind listeners, span-size override, and one setter per @EpoxyAttribute field. Every
 * method returns the builder type, so calls can be chained.
 */
package com.callelia.fitness.business.plan.models;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public interface DietPlanDetailHeaderModelBuilder {
  /**
   * The id overloads give different ways to form the model's id, from numbers, char sequences, or
   * a mix of the two.
   */
  DietPlanDetailHeaderModelBuilder id(long id);

  DietPlanDetailHeaderModelBuilder id(long id1, long id2);

  DietPlanDetailHeaderModelBuilder id(@NonNull CharSequence key);

  DietPlanDetailHeaderModelBuilder id(@NonNull CharSequence key, long id);

  DietPlanDetailHeaderModelBuilder id(@NonNull CharSequence key1, @NonNull CharSequence... keys);

  DietPlanDetailHeaderModelBuilder id(@NonNull Number... ids);

  DietPlanDetailHeaderModelBuilder layout(@LayoutRes int layoutRes);

  /**
   * The listeners are typed on DietPlanDetailHeaderModel_ together with the model's ViewHolder.
   */
  DietPlanDetailHeaderModelBuilder onBind(
      OnModelBoundListener<DietPlanDetailHeaderModel_, DietPlanDetailHeaderModel.ViewHolder> listener);

  DietPlanDetailHeaderModelBuilder onUnbind(
      OnModelUnboundListener<DietPlanDetailHeaderModel_, DietPlanDetailHeaderModel.ViewHolder> listener);

  DietPlanDetailHeaderModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * These five setters match the imgUrl, name, desc, lisUrl and planNumber attributes that
   * DietPlanDetailHeaderModel reads in bind and onClick.
   */
  DietPlanDetailHeaderModelBuilder imgUrl(String imgUrl);

  DietPlanDetailHeaderModelBuilder name(String name);

  DietPlanDetailHeaderModelBuilder desc(String desc);

  DietPlanDetailHeaderModelBuilder lisUrl(String lisUrl);

  DietPlanDetailHeaderModelBuilder planNumber(String planNumber);
}
