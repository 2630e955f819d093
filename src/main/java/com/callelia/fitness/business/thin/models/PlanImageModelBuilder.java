/*
 * Declares chaining setters for the plan image model: the plan item, modelFrom, Epoxy id, layout,
 * span size and bind and unbind callbacks. Each returns the builder. PlanImageModel_ implements
 * it.
 */
package com.callelia.fitness.business.thin.models;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.business.plan.dto.PlanDto;

/**
 * 新方案图片
 */

public interface PlanImageModelBuilder {

    /**
     * The plan to show
     */
    PlanImageModelBuilder item(PlanDto item);

    /**
     * 0.默认  1.首页  2:瘦身页面
     */
    PlanImageModelBuilder modelFrom(int modelFrom);

    /**
     * Each overload builds an Epoxy model id from a different kind of key.
     */
    PlanImageModelBuilder id(long id);

    PlanImageModelBuilder id(long id, long id2);

    PlanImageModelBuilder id(@NonNull CharSequence key);

    PlanImageModelBuilder id(@NonNull CharSequence key, long id);

    PlanImageModelBuilder id(@NonNull CharSequence key, @NonNull CharSequence... otherKeys);

    PlanImageModelBuilder id(@NonNull Number... keys);

    PlanImageModelBuilder layout(@LayoutRes int layoutRes);

    PlanImageModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    /**
     * Listeners are typed on PlanImageModel_ and ImageView, so callbacks get the concrete model
     * and the view itself.
     */
    PlanImageModelBuilder onBind(OnModelBoundListener<PlanImageModel_, ImageView> onModelBoundListener);

    PlanImageModelBuilder onUnbind(OnModelUnboundListener<PlanImageModel_, ImageView> onModelUnboundListener);

}
