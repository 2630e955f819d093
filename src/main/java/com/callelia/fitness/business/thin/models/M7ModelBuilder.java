/*
 * Declares the chainable setters for a plan card model: the id overloads, the layout, bind and
 * unbind callbacks, span size and the PlanDto to show. M7Model_ implements each setter by
 * returning itself, so calls can be chained when a controller builds its models.
 */
package com.callelia.fitness.business.thin.models;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.business.plan.dto.PlanDto;

/**
 * Builder for generating {@link M7Model_} instances.
 */
public interface M7ModelBuilder {

    M7ModelBuilder id(long id);

    M7ModelBuilder id(long id1, long id2);

    M7ModelBuilder id(@NonNull CharSequence key);

    M7ModelBuilder id(@NonNull CharSequence key, long id);

    M7ModelBuilder id(@NonNull CharSequence key, @NonNull CharSequence... keys);

    M7ModelBuilder id(@NonNull Number... keys);

    M7ModelBuilder layout(@LayoutRes int layoutRes);

    M7ModelBuilder onBind(OnModelBoundListener<M7Model_, M7Model.Holder> listener);

    M7ModelBuilder onUnbind(OnModelUnboundListener<M7Model_, M7Model.Holder> listener);

    M7ModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback callback);

    /**
     * dto is the model's only data attribute, and M7Model's bind draws nothing when it is null.
     */
    M7ModelBuilder dto(PlanDto dto);
}
