/*
 * Lists the chainable setters for the paid-video card model: identity, layout, bind and unbind
 * callbacks, span size, and the three values that SportPlanPaidVideoModel.bind and its click
 * handler read. Each method returns the builder so the calls can chain.
 */
package com.callelia.fitness.business.plan.models;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.alveren.stcore.epoxy.AdapterNotifyListener;
import com.callelia.fitness.business.plan.dto.SportVideoDto;

public interface SportPlanPaidVideoModelBuilder {
    SportPlanPaidVideoModelBuilder id(long id);

    SportPlanPaidVideoModelBuilder id(long id1, long id2);

    SportPlanPaidVideoModelBuilder id(@NonNull CharSequence key);

    SportPlanPaidVideoModelBuilder id(@NonNull CharSequence key, long id);

    SportPlanPaidVideoModelBuilder id(@NonNull CharSequence key, @NonNull CharSequence... otherKeys);

    /**
     * The varargs overloads merge several keys or numbers into a single model id.
     */
    SportPlanPaidVideoModelBuilder id(@NonNull Number... ids);

    SportPlanPaidVideoModelBuilder layout(@LayoutRes int layoutRes);

    /**
     * The callbacks receive the concrete SportPlanPaidVideoModel_ and its ViewHolder.
     */
    SportPlanPaidVideoModelBuilder onBind(OnModelBoundListener<SportPlanPaidVideoModel_, SportPlanPaidVideoModel.ViewHolder> listener);

    SportPlanPaidVideoModelBuilder onUnbind(OnModelUnboundListener<SportPlanPaidVideoModel_, SportPlanPaidVideoModel.ViewHolder> listener);

    SportPlanPaidVideoModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    /**
     * planId selects the entry in SportPlanDetailPresenter.currentDayMap that decides which card
     * shows the check mark.
     */
    SportPlanPaidVideoModelBuilder planId(String planId);

    SportPlanPaidVideoModelBuilder item(SportVideoDto item);

    SportPlanPaidVideoModelBuilder adapterNotifyListener(AdapterNotifyListener adapterNotifyListener);
}
