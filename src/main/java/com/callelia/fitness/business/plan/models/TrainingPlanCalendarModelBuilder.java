package com.callelia.fitness.business.plan.models;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

/**
 * A class to allow setting required EpoxyModel properties in a chain that also match the EpoxyModel
 * type. This allows custom methods from a custom EpoxyModel be called along with required
 * EpoxyModel methods.
 */
public interface TrainingPlanCalendarModelBuilder {

    /**
     * Every id overload sets the identity that diffing matches on. Pick one form and keep its
     * values stable across builds.
     */
    TrainingPlanCalendarModelBuilder id(@NonNull CharSequence key);

    TrainingPlanCalendarModelBuilder id(long key1, long key2);

    TrainingPlanCalendarModelBuilder id(long id);

    TrainingPlanCalendarModelBuilder id(@NonNull CharSequence key, long id);

    TrainingPlanCalendarModelBuilder id(@NonNull CharSequence key1,
            @NonNull CharSequence... keys);

    TrainingPlanCalendarModelBuilder id(@NonNull Number... ids);

    TrainingPlanCalendarModelBuilder layout(@LayoutRes int layoutRes);

    TrainingPlanCalendarModelBuilder spanSizeOverride(@Nullable
            EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

    /**
     * The listener is typed to the generated TrainingPlanCalendarModel_, not the base model.
     */
    TrainingPlanCalendarModelBuilder onBind(OnModelBoundListener<TrainingPlanCalendarModel_,
            TrainingPlanCalendarModel.ViewHolder> listener);

    TrainingPlanCalendarModelBuilder onUnbind(OnModelUnboundListener<TrainingPlanCalendarModel_,
            TrainingPlanCalendarModel.ViewHolder> listener);

    /**
     * Must be non-null before the model is bound. Binding reads its total day count and passes it
     * to the nested controller.
     */
    TrainingPlanCalendarModelBuilder dayClickListener(LessonCalendarItemModel.
            DayClickListener dayClickListener);
}
