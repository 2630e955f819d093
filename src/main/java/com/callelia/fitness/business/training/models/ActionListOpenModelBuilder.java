/*
 * Lists the chainable setters that configure an ActionListOpenModel row, and ActionListOpenModel_
 * implements them. Every method returns the builder, so calls can be strung together in one
 * expression.
 */
package com.callelia.fitness.business.training.models;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.alveren.stcore.epoxy.AdapterNotifyListener;

public interface ActionListOpenModelBuilder {

    /**
     * The id overloads accept a text key, one or more numbers, or a key combined with a number or
     * with further keys.
     */
    ActionListOpenModelBuilder id(@NonNull CharSequence key);

    ActionListOpenModelBuilder id(@NonNull Number... ids);

    ActionListOpenModelBuilder id(long id1, long id2);

    ActionListOpenModelBuilder id(@NonNull CharSequence key, long id);

    ActionListOpenModelBuilder id(@NonNull CharSequence key, @NonNull CharSequence... otherKeys);

    ActionListOpenModelBuilder id(long id);

    ActionListOpenModelBuilder layout(@LayoutRes int layoutRes);

    /**
     * onBind and onUnbind take listeners that receive the concrete ActionListOpenModel_ together
     * with its holder.
     */
    ActionListOpenModelBuilder onBind(OnModelBoundListener<ActionListOpenModel_, ActionListOpenModel.ViewHolder> listener);

    ActionListOpenModelBuilder onUnbind(OnModelUnboundListener<ActionListOpenModel_, ActionListOpenModel.ViewHolder> listener);

    ActionListOpenModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    /**
     * Sets the listener that the row calls on every tap.
     */
    ActionListOpenModelBuilder notifyListener(AdapterNotifyListener notifyListener);
}
