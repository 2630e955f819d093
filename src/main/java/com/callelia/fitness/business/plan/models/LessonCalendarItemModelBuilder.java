package com.callelia.fitness.business.plan.models;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

/**
 * Builder interface for creating {@link LessonCalendarItemModel}
 */
public interface LessonCalendarItemModelBuilder {
    /**
     * Every method returns the builder, so attributes can be chained in any order.
     */
    LessonCalendarItemModelBuilder dayClickListener(LessonCalendarItemModel.DayClickListener dayClickListener);

    LessonCalendarItemModelBuilder displayDay(int displayDay);

    LessonCalendarItemModelBuilder flag(String flag);

    /**
     * All id overloads set the one model id. Keep it stable for the same day across builds, since
     * Epoxy matches rows by id when diffing.
     */
    LessonCalendarItemModelBuilder id(long id);

    LessonCalendarItemModelBuilder id(long key1, long key2);

    /**
     * @param key Key used for generating an id with the ID generator.
     */
    LessonCalendarItemModelBuilder id(@NonNull CharSequence key);

    /**
     * @param key             Key used for generating an id with the ID generator.
     * @param keyPrimaryIndex Key used for generating an id with the ID generator.
     */
    LessonCalendarItemModelBuilder id(@NonNull CharSequence key, long keyPrimaryIndex);

    /**
     * @param key   Key used for generating an id with the ID generator.
     * @param other Additional keys used for generating an id with the ID generator.
     */
    LessonCalendarItemModelBuilder id(@NonNull CharSequence key, @NonNull CharSequence... other);

    LessonCalendarItemModelBuilder id(@NonNull Number... ids);

    LessonCalendarItemModelBuilder layout(@LayoutRes int layoutRes);

    /**
     * onBind and onUnbind listeners are compared only by presence. Replacing one non-null listener
     * with another does not rebind the cell.
     */
    LessonCalendarItemModelBuilder onBind(OnModelBoundListener<LessonCalendarItemModel_, LessonCalendarItemModel.Holder> listener);

    LessonCalendarItemModelBuilder onUnbind(OnModelUnboundListener<LessonCalendarItemModel_, LessonCalendarItemModel.Holder> listener);

    LessonCalendarItemModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);
}
