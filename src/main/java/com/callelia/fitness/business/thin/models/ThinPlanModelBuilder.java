/*
 * Declares the chainable setters a controller uses to configure a ThinPlanModel card;
 * ThinPlanModel_ implements each one and returns itself, so calls can be strung together.
 */
package com.callelia.fitness.business.thin.models;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.business.plan.dto.PlanDto;

public interface ThinPlanModelBuilder {
    /**
     * These six setters mirror ThinPlanModel's attribute fields; size, item, disable and type
     * reach bindData, and width sizes the card.
     */
    ThinPlanModelBuilder position(int position);

    ThinPlanModelBuilder width(int width);

    ThinPlanModelBuilder disable(boolean disable);

    ThinPlanModelBuilder item(PlanDto item);

    ThinPlanModelBuilder type(int type);

    ThinPlanModelBuilder size(int size);

    ThinPlanModelBuilder id(long id);

    ThinPlanModelBuilder id(@NonNull Number... ids);

    ThinPlanModelBuilder id(long id, long id2);

    ThinPlanModelBuilder id(@NonNull CharSequence key);

    ThinPlanModelBuilder id(@NonNull CharSequence key, long id);

    ThinPlanModelBuilder id(@NonNull CharSequence key, @NonNull CharSequence... other);

    ThinPlanModelBuilder layout(@LayoutRes int layoutRes);

    ThinPlanModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    /**
     * The listener types name ThinPlanModel_, so bind and unbind callbacks receive the concrete
     * model along with its holder.
     */
    ThinPlanModelBuilder onBind(OnModelBoundListener<ThinPlanModel_, ThinPlanModel.ViewHolder> listener);

    ThinPlanModelBuilder onUnbind(OnModelUnboundListener<ThinPlanModel_, ThinPlanModel.ViewHolder> listener);
}
