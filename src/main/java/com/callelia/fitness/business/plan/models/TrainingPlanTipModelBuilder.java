/*
 * Declares the chained setters for the tip row model; each returns the builder so calls can be
 * strung together before the model is added to an Epoxy controller.
 */
package com.callelia.fitness.business.plan.models;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.business.plan.dto.TrainingPlanDetailDto;

public interface TrainingPlanTipModelBuilder {
  /**
   * The id overloads combine numbers or keys into the one id Epoxy uses to match this row across
   * updates.
   */
  TrainingPlanTipModelBuilder id(long id);

  TrainingPlanTipModelBuilder id(@NonNull Number... ids);

  TrainingPlanTipModelBuilder id(long id1, long id2);

  TrainingPlanTipModelBuilder id(@NonNull CharSequence key);

  TrainingPlanTipModelBuilder id(@NonNull CharSequence key,
      long id);

  TrainingPlanTipModelBuilder id(@NonNull CharSequence key,
      @NonNull CharSequence... otherKeys);

  TrainingPlanTipModelBuilder layout(@LayoutRes int layoutRes);

  TrainingPlanTipModelBuilder onBind(
      OnModelBoundListener<TrainingPlanTipModel_, TrainingPlanTipModel.ViewHolder> listener);

  TrainingPlanTipModelBuilder onUnbind(
      OnModelUnboundListener<TrainingPlanTipModel_, TrainingPlanTipModel.ViewHolder> listener);

  TrainingPlanTipModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * The dto supplies the tip text and the equipment list that the row draws.
   */
  TrainingPlanTipModelBuilder dto(TrainingPlanDetailDto dto);
}
