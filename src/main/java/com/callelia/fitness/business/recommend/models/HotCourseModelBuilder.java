/*
 * Fluent setter interface for HotCourseModel_, used to chain configuration calls before the model
 * is added to a list.
 */
package com.callelia.fitness.business.recommend.models;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.business.plan.dto.PlanDto;

/**
 * Each method returns the builder, so calls chain; the concrete HotCourseModel_ narrows the return
 * type to itself.
 */
public interface HotCourseModelBuilder {
    HotCourseModelBuilder id(long id);

    HotCourseModelBuilder id(long id1, long id2);

    HotCourseModelBuilder id(@NonNull CharSequence key);

    HotCourseModelBuilder id(@NonNull CharSequence key, long id);

    HotCourseModelBuilder id(@NonNull Number... ids);

    HotCourseModelBuilder id(@NonNull CharSequence key, @NonNull CharSequence... keys);

    HotCourseModelBuilder layout(@LayoutRes int layoutRes);

    HotCourseModelBuilder onBind(OnModelBoundListener<HotCourseModel_, HotCourseModel.ViewHolder> listener);

    HotCourseModelBuilder onUnbind(OnModelUnboundListener<HotCourseModel_, HotCourseModel.ViewHolder> listener);

    HotCourseModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

    /**
     * The value picks which analytics event a click records: 2 and 5 each have one, others none.
     */
    HotCourseModelBuilder modelFrom(int modelFrom);

    /**
     * A null plan makes bind and onClick do nothing.
     */
    HotCourseModelBuilder item(PlanDto item);
}
