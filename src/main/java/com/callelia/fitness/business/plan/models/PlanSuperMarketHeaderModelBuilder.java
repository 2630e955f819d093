/*
 * Fluent setter contract for the plan supermarket header model: each call sets one attribute or
 * Epoxy option and returns the builder for chaining.
 */
package com.callelia.fitness.business.plan.models;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.business.plan.dto.PlanCatDto;

import java.util.List;

/**
 * Builder for generating {@link PlanSuperMarketHeaderModel_} models.
 */
public interface PlanSuperMarketHeaderModelBuilder {

    /**
     * Each of the two category lists supplies one radio button per entry in its row, and the two
     * names set the row labels.
     */
    PlanSuperMarketHeaderModelBuilder durationCats(List<PlanCatDto> durationCats);

    PlanSuperMarketHeaderModelBuilder keyPointCats(List<PlanCatDto> keyPointCats);

    PlanSuperMarketHeaderModelBuilder durationCatName(String durationCatName);

    PlanSuperMarketHeaderModelBuilder keyPointCatName(String keyPointCatName);

    /**
     * The choose listener receives the ids of the duration and key point categories once one of
     * each is checked.
     */
    PlanSuperMarketHeaderModelBuilder chooseListener(PlanSuperMarketHeaderModel.OnPlanCatChooseListener chooseListener);

    /**
     * The id overloads combine their parts into one model id.
     */
    PlanSuperMarketHeaderModelBuilder id(long id);

    PlanSuperMarketHeaderModelBuilder id(@NonNull Number... ids);

    PlanSuperMarketHeaderModelBuilder id(long id1, long id2);

    PlanSuperMarketHeaderModelBuilder id(@NonNull CharSequence key);

    PlanSuperMarketHeaderModelBuilder id(@NonNull CharSequence key, @NonNull CharSequence... otherKeys);

    PlanSuperMarketHeaderModelBuilder id(@NonNull CharSequence key, long id2);

    PlanSuperMarketHeaderModelBuilder layout(@LayoutRes int layoutRes);

    PlanSuperMarketHeaderModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    /**
     * Bind and unbind listeners receive the concrete header model and its view holder.
     */
    PlanSuperMarketHeaderModelBuilder onBind(OnModelBoundListener<PlanSuperMarketHeaderModel_, PlanSuperMarketHeaderModel.ViewHolder> listener);

    PlanSuperMarketHeaderModelBuilder onUnbind(OnModelUnboundListener<PlanSuperMarketHeaderModel_, PlanSuperMarketHeaderModel.ViewHolder> listener);
}
