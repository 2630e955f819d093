package com.callelia.fitness.business.dietmanage.dietplan.models;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.business.dietmanage.dietplan.dto.DietPlanBaseDataDto;

/**
 * Builder interface for the model {@link DietPlanHeaderModel_}.
 */
public interface DietPlanHeaderModelBuilder {
    /**
     *
     * @param id The model id to use.
     */
    DietPlanHeaderModelBuilder id(long id);

    /**
     *
     * @param id1 The first part of the model id.
     * @param id2 The second part of the model id.
     */
    DietPlanHeaderModelBuilder id(long id1,
            long id2);

    /**
     *
     * @param key The model id to use.
     */
    DietPlanHeaderModelBuilder id(@NonNull CharSequence key);

    /**
     *
     * @param key The model id to use.
     * @param secondaryKey The second part of the model id.
     */
    DietPlanHeaderModelBuilder id(@NonNull CharSequence key,
            long secondaryKey);

    /**
     *
     * @param key The model id to use.
     * @param otherKeys The other parts of the model id.
     */
    DietPlanHeaderModelBuilder id(@NonNull CharSequence key,
            @NonNull CharSequence... otherKeys);

    /**
     *
     * @param ids The parts of the model id.
     */
    DietPlanHeaderModelBuilder id(@NonNull Number... ids);

    /**
     * Set the layout for this model.
     */
    DietPlanHeaderModelBuilder layout(@LayoutRes int layoutRes);

    /**
     * The listener is called after the model binds, before the check that the model did not change
     * during binding.
     */
    DietPlanHeaderModelBuilder onBind(OnModelBoundListener<DietPlanHeaderModel_, DietPlanHeaderModel.DietPlanHeaderHolder> listener);

    /**
     * The listener is called after the model's own unbind, which has already left the RxBus.
     */
    DietPlanHeaderModelBuilder onUnbind(OnModelUnboundListener<DietPlanHeaderModel_, DietPlanHeaderModel.DietPlanHeaderHolder> listener);

    /**
     *
     * @param spanSizeCallback A spanSizeCallback for the model, or null to not use a callback. See {@link EpoxyModel#getSpanSize(int, int, int)}
     */
    DietPlanHeaderModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    /**
     * Sets the data shown in the header. A null dto makes binding a no-op.
     */
    DietPlanHeaderModelBuilder dto(DietPlanBaseDataDto dto);
}
