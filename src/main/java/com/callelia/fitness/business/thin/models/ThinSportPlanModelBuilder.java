/*
 * Declares the chainable setters for configuring a ThinSportPlanModel card; item is its only
 * attribute, and the others set identity, layout, span size and bind callbacks.
 */
package com.callelia.fitness.business.thin.models;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.business.plan.dto.PlanDto;

public interface ThinSportPlanModelBuilder {
    ThinSportPlanModelBuilder item(PlanDto item);

    /**
     * The id overloads accept numbers, strings or both, giving Epoxy a stable identity for the
     * card across list updates.
     */
    ThinSportPlanModelBuilder id(long id);

    ThinSportPlanModelBuilder id(@NonNull Number... ids);

    ThinSportPlanModelBuilder id(long id, long id2);

    ThinSportPlanModelBuilder id(@NonNull CharSequence key);

    ThinSportPlanModelBuilder id(@NonNull CharSequence key, long id);

    ThinSportPlanModelBuilder id(@NonNull CharSequence key, @NonNull CharSequence... other);

    ThinSportPlanModelBuilder layout(@LayoutRes int layoutRes);

    ThinSportPlanModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    /**
     * The listener types name ThinSportPlanModel_, so callbacks receive that concrete model with
     * its holder.
     */
    ThinSportPlanModelBuilder onBind(OnModelBoundListener<ThinSportPlanModel_, ThinSportPlanModel.ViewHolder> listener);

    ThinSportPlanModelBuilder onUnbind(OnModelUnboundListener<ThinSportPlanModel_, ThinSportPlanModel.ViewHolder> listener);
}
