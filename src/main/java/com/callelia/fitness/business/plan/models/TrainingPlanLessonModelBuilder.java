/*
 * Declares the chainable setters a caller uses to configure a lesson row model: identity, layout,
 * span size, bind and unbind listeners, and the row's own values, the day number and the lesson
 * data. Each setter returns the builder, so settings chain.
 */
package com.callelia.fitness.business.plan.models;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.business.plan.dto.TrainingPlanLessonDto;

/**
 * Generated file. Do not modify!
 */
public interface TrainingPlanLessonModelBuilder {
  /**
   * The id overloads all end in one long id per model, built from the numbers or strings given, so
   * rows can be matched across rebuilds.
   */
  TrainingPlanLessonModelBuilder id(long id);

  TrainingPlanLessonModelBuilder id(long id1, long id2);

  TrainingPlanLessonModelBuilder id(@NonNull CharSequence key);

  TrainingPlanLessonModelBuilder id(@NonNull CharSequence key1, long id2);

  TrainingPlanLessonModelBuilder id(@NonNull CharSequence key1, @NonNull CharSequence... keys2);

  TrainingPlanLessonModelBuilder id(@NonNull Number... ids);

  TrainingPlanLessonModelBuilder layout(@LayoutRes int layoutRes);

  TrainingPlanLessonModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  TrainingPlanLessonModelBuilder onBind(OnModelBoundListener<TrainingPlanLessonModel_, TrainingPlanLessonModel.ViewHolder> listener);

  TrainingPlanLessonModelBuilder onUnbind(OnModelUnboundListener<TrainingPlanLessonModel_, TrainingPlanLessonModel.ViewHolder> listener);

  TrainingPlanLessonModelBuilder currentDay(int currentDay);

  TrainingPlanLessonModelBuilder data(TrainingPlanLessonDto data);
}
