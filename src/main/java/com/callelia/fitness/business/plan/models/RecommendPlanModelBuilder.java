/*
 * Declares the chained setters used to configure a recommended-plan row model, implemented by
 * RecommendPlanModel_. Each method returns the builder, so calls can be strung together in one
 * expression.
 */
package com.callelia.fitness.business.plan.models;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.business.plan.dto.RecommendPlanItemDto;

/**
 * Generated file. Do not modify! 
 */
public interface RecommendPlanModelBuilder {
  /**
   * The id overloads give different ways to form the model's stable id from numbers, strings or a
   * mix of both, and each row in one list needs its own id.
   */
  RecommendPlanModelBuilder id(long id);

  RecommendPlanModelBuilder id(long id1, long id2);

  RecommendPlanModelBuilder id(@NonNull CharSequence key);

  RecommendPlanModelBuilder id(@NonNull CharSequence key1, long id2);

  RecommendPlanModelBuilder id(@NonNull CharSequence key1, @NonNull CharSequence... keys2);

  RecommendPlanModelBuilder id(@NonNull Number... ids);

  RecommendPlanModelBuilder layout(@LayoutRes int layoutRes);

  RecommendPlanModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  RecommendPlanModelBuilder onBind(
      OnModelBoundListener<RecommendPlanModel_, RecommendPlanModel.ItemHolder> listener);

  RecommendPlanModelBuilder onUnbind(
      OnModelUnboundListener<RecommendPlanModel_, RecommendPlanModel.ItemHolder> listener);

  /**
   * Sets the plan item that the row's holder will display on bind.
   */
  RecommendPlanModelBuilder item(RecommendPlanItemDto item);

  RecommendPlanModelBuilder onItemClickListener(
      RecommendPlanModel.OnItemClickListener onItemClickListener);
}
