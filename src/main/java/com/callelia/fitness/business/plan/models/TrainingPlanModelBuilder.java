/*
 * Declares the chainable setters for the header model. Every method returns the builder so calls
 * can be strung together, and TrainingPlanModel_ supplies the bodies.
 */
package com.callelia.fitness.business.plan.models;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.business.plan.dto.TrainingPlanDetailDto;

public interface TrainingPlanModelBuilder {
  TrainingPlanModelBuilder layout(@LayoutRes int layoutRes);

  TrainingPlanModelBuilder id(@NonNull CharSequence key, long id);

  TrainingPlanModelBuilder id(long id);

  TrainingPlanModelBuilder id(long id1, long id2);

  TrainingPlanModelBuilder id(@NonNull CharSequence key);

  TrainingPlanModelBuilder id(@NonNull CharSequence key1, @NonNull CharSequence... keys);

  TrainingPlanModelBuilder id(@NonNull Number... keys);

  /**
   * The bound and unbound listeners are typed on the concrete model and its holder, so callbacks
   * receive both without casts.
   */
  TrainingPlanModelBuilder onUnbind(OnModelUnboundListener<TrainingPlanModel_, TrainingPlanModel.Holder> listener);

  TrainingPlanModelBuilder onBind(OnModelBoundListener<TrainingPlanModel_, TrainingPlanModel.Holder> listener);

  /**
   * data and dayClickListener set the two model attributes that bind reads.
   */
  TrainingPlanModelBuilder data(TrainingPlanDetailDto data);

  TrainingPlanModelBuilder dayClickListener(LessonCalendarItemModel.DayClickListener dayClickListener);

  TrainingPlanModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
