/*
 * Declares the chaining setters for the horizontal plan display model: the plan item, the
 * modelFrom value, Epoxy's id, layout and span-size options, and bind and unbind callbacks. Every
 * method returns the builder. PlanHorizontalDisplayModel_ implements it by returning itself.
 */
package com.callelia.fitness.business.thin.models;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.business.plan.dto.PlanDto;

public interface PlanHorizontalDisplayModelBuilder {

    /**
     * The DTO to show
     */
    PlanHorizontalDisplayModelBuilder item(PlanDto item);

    /**
     * 0.默认  1.首页  2:瘦身页面
     */
    PlanHorizontalDisplayModelBuilder modelFrom(int modelFrom);

    /**
     * The id overloads build one Epoxy model id from numbers, char sequences or a mix of both.
     */
    PlanHorizontalDisplayModelBuilder id(long id);

    PlanHorizontalDisplayModelBuilder id(long id, long id2);

    PlanHorizontalDisplayModelBuilder id(@NonNull CharSequence key);

    PlanHorizontalDisplayModelBuilder id(@NonNull CharSequence key, long id);

    PlanHorizontalDisplayModelBuilder id(@NonNull CharSequence key, @NonNull CharSequence... otherKeys);

    PlanHorizontalDisplayModelBuilder id(@NonNull Number... keys);

    PlanHorizontalDisplayModelBuilder layout(@LayoutRes int layoutRes);

    PlanHorizontalDisplayModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    /**
     * The listener is typed on PlanHorizontalDisplayModel_, so callbacks receive the concrete
     * model and its ViewHolder.
     */
    PlanHorizontalDisplayModelBuilder onBind(OnModelBoundListener<PlanHorizontalDisplayModel_, PlanHorizontalDisplayModel.ViewHolder> onModelBoundListener);

    PlanHorizontalDisplayModelBuilder onUnbind(OnModelUnboundListener<PlanHorizontalDisplayModel_, PlanHorizontalDisplayModel.ViewHolder> onModelUnboundListener);

}
