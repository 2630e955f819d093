/*
 * Declares the chained setters for a stage-info row model; each returns the builder so calls can
 * be strung together before the model is added to an Epoxy controller. TrainingPlanStageInfoModel_
 * implements it.
 */
package com.callelia.fitness.business.plan.models;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.alveren.stcore.epoxy.AdapterNotifyListener;
import com.callelia.fitness.business.plan.dto.TrainingPlanDetailDto;

public interface TrainingPlanStageInfoModelBuilder {
  /**
   * The id overloads give the row a stable identity that Epoxy uses to match rows between updates;
   * keys and numbers are combined into that one id.
   */
  TrainingPlanStageInfoModelBuilder id(long id);

  TrainingPlanStageInfoModelBuilder id(@NonNull Number... ids);

  TrainingPlanStageInfoModelBuilder id(long id1, long id2);

  TrainingPlanStageInfoModelBuilder id(@NonNull CharSequence key);

  TrainingPlanStageInfoModelBuilder id(@NonNull CharSequence key,
      long id);

  TrainingPlanStageInfoModelBuilder id(@NonNull CharSequence key,
      @NonNull CharSequence... otherKeys);

  TrainingPlanStageInfoModelBuilder layout(@LayoutRes int layoutRes);

  /**
   * onBind and onUnbind take callbacks that run after the model binds or unbinds a holder.
   */
  TrainingPlanStageInfoModelBuilder onBind(
      OnModelBoundListener<TrainingPlanStageInfoModel_, TrainingPlanStageInfoModel.ViewHolder> listener);

  TrainingPlanStageInfoModelBuilder onUnbind(
      OnModelUnboundListener<TrainingPlanStageInfoModel_, TrainingPlanStageInfoModel.ViewHolder> listener);

  TrainingPlanStageInfoModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  TrainingPlanStageInfoModelBuilder dto(TrainingPlanDetailDto dto);

  TrainingPlanStageInfoModelBuilder dayClickListener(LessonCalendarItemModel.DayClickListener dayClickListener);

  TrainingPlanStageInfoModelBuilder notifyListener(AdapterNotifyListener notifyListener);
}
