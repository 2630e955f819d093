/*
 * Declares the chainable setters for a plan-level card model. Every method returns the builder, so
 * one expression can set the card's id, layout, bind callbacks, span size and data.
 * SportPlanLevelModel_ implements it and narrows each return type to itself.
 */
package com.callelia.fitness.business.plan.models;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.alveren.stcore.epoxy.AdapterNotifyListener;
import com.callelia.fitness.business.plan.dto.PlanLevelDto;

public interface SportPlanLevelModelBuilder {
    SportPlanLevelModelBuilder id(long id);

    SportPlanLevelModelBuilder id(long id1, long id2);

    SportPlanLevelModelBuilder id(@NonNull CharSequence key);

    SportPlanLevelModelBuilder id(@NonNull CharSequence key, long id);

    /**
     * The varargs overloads combine several keys or numbers into one model id.
     */
    SportPlanLevelModelBuilder id(@NonNull CharSequence key, @NonNull CharSequence... otherKeys);

    SportPlanLevelModelBuilder id(@NonNull Number... ids);

    SportPlanLevelModelBuilder layout(@LayoutRes int layoutRes);

    /**
     * The listener is typed on SportPlanLevelModel_, so the callback gets the concrete model and
     * its getters.
     */
    SportPlanLevelModelBuilder onBind(OnModelBoundListener<SportPlanLevelModel_, SportPlanLevelModel.ViewHolder> listener);

    SportPlanLevelModelBuilder onUnbind(OnModelUnboundListener<SportPlanLevelModel_, SportPlanLevelModel.ViewHolder> listener);

    SportPlanLevelModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    /**
     * The last five setters hold the data the card binds from. The implementation records a
     * mutation before each write.
     */
    SportPlanLevelModelBuilder isChallenge(boolean isChallenge);

    SportPlanLevelModelBuilder planId(String planId);

    SportPlanLevelModelBuilder width(int width);

    SportPlanLevelModelBuilder item(PlanLevelDto item);

    SportPlanLevelModelBuilder adapterNotifyListener(AdapterNotifyListener adapterNotifyListener);
}
