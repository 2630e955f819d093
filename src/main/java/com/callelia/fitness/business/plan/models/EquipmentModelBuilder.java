/*
 * Declares the chainable configuration calls for an equipment row whose view is a single TextView;
 * each call returns the builder so settings can be chained before the model is added.
 */
package com.callelia.fitness.business.plan.models;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public interface EquipmentModelBuilder {

    EquipmentModelBuilder layout(@LayoutRes int layoutRes);

    EquipmentModelBuilder equipmentName(String equipmentName);

    EquipmentModelBuilder link(String link);

    /**
     * The listener receives the TextView itself, because this model has no separate view holder.
     */
    EquipmentModelBuilder onBind(OnModelBoundListener<EquipmentModel_, TextView> listener);

    EquipmentModelBuilder onUnbind(OnModelUnboundListener<EquipmentModel_, TextView> listener);

    /**
     * The six id overloads let the id come from one number, several numbers, strings, or a string
     * combined with a number.
     */
    EquipmentModelBuilder id(long id);

    EquipmentModelBuilder id(@NonNull Number... ids);

    EquipmentModelBuilder id(long id1, long id2);

    EquipmentModelBuilder id(@NonNull CharSequence key);

    EquipmentModelBuilder id(@NonNull CharSequence key1, @NonNull CharSequence... keys);

    EquipmentModelBuilder id(@NonNull CharSequence key, long id);

    EquipmentModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

}
