/*
 * Declares the chained setters for configuring a sport-plan award model, each returning the
 * builder so calls can be strung together. The onBind and onUnbind hooks receive the
 * SportPlanAwardModel_ instance and its ViewHolder.
 */
package com.callelia.fitness.business.plan.models;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.business.plan.dto.BonusItemDto;

/**
 * Generated file. Do not modify! 
 */
public interface SportPlanAwardModelBuilder {
  /**
   * The id overloads build the model's id from numbers, strings or both, and each card in a list
   * needs its own id.
   */
  SportPlanAwardModelBuilder id(long id);

  SportPlanAwardModelBuilder id(long id1, long id2);

  SportPlanAwardModelBuilder id(@NonNull CharSequence key);

  SportPlanAwardModelBuilder id(@NonNull CharSequence key1, long id2);

  SportPlanAwardModelBuilder id(@NonNull CharSequence key1, @NonNull CharSequence... keys2);

  SportPlanAwardModelBuilder id(@NonNull Number... ids);

  SportPlanAwardModelBuilder layout(@LayoutRes int layoutRes);

  SportPlanAwardModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  SportPlanAwardModelBuilder onBind(
      OnModelBoundListener<SportPlanAwardModel_, SportPlanAwardModel.ViewHolder> listener);

  SportPlanAwardModelBuilder onUnbind(
      OnModelUnboundListener<SportPlanAwardModel_, SportPlanAwardModel.ViewHolder> listener);

  SportPlanAwardModelBuilder item(BonusItemDto item);
}
