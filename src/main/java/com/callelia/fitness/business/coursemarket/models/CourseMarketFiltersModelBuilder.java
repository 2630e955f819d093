/*
 * Declares the chainable setters for building a course market filter row. Each call returns the
 * builder, so id, layout, listeners and the row's four attributes can be set in one expression
 * before the model is used.
 */
package com.callelia.fitness.business.coursemarket.models;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.business.coursemarket.CourseMarketAllActivity;
import com.callelia.fitness.business.plan.dto.CourseMarketFilterDto;

public interface CourseMarketFiltersModelBuilder {

    /**
     * The id overloads accept numbers, character sequences or mixes of both as the row's identity
     * key.
     */
    CourseMarketFiltersModelBuilder id(long p0);

    CourseMarketFiltersModelBuilder id(long p0, long p1);

    CourseMarketFiltersModelBuilder id(@NonNull CharSequence p0);

    CourseMarketFiltersModelBuilder id(@NonNull CharSequence p0, long p1);

    CourseMarketFiltersModelBuilder id(@NonNull CharSequence p0, @NonNull CharSequence... p1);

    CourseMarketFiltersModelBuilder id(@NonNull Number... p0);

    CourseMarketFiltersModelBuilder layout(@LayoutRes int p0);

    /**
     * onBind and onUnbind register listeners that receive the model and its holder when the row is
     * bound or unbound.
     */
    CourseMarketFiltersModelBuilder onBind(OnModelBoundListener<CourseMarketFiltersModel_, CourseMarketFiltersModel.CourseMarketFiltersHolder> p0);

    CourseMarketFiltersModelBuilder onUnbind(OnModelUnboundListener<CourseMarketFiltersModel_, CourseMarketFiltersModel.CourseMarketFiltersHolder> p0);

    CourseMarketFiltersModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback p0);

    CourseMarketFiltersModelBuilder context(Context p0);

    CourseMarketFiltersModelBuilder adapterCallbacks(CourseMarketAllActivity.AdapterCallbacks p0);

    CourseMarketFiltersModelBuilder courseMarketFilterDto(CourseMarketFilterDto p0);

    CourseMarketFiltersModelBuilder radioEnable(boolean p0);
}
