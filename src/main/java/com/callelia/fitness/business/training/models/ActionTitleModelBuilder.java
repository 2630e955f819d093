/*
 * Lists the chainable setters that configure an ActionTitleModel header, and ActionTitleModel_
 * implements them. Every method returns the builder, so calls can be strung together.
 */
package com.callelia.fitness.business.training.models;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public interface ActionTitleModelBuilder {

    /**
     * The id overloads accept a text key, numbers, or a key combined with a number or with further
     * keys.
     */
    ActionTitleModelBuilder id(@NonNull CharSequence key);

    ActionTitleModelBuilder id(@NonNull Number... ids);

    ActionTitleModelBuilder id(long id1, long id2);

    ActionTitleModelBuilder id(@NonNull CharSequence key, long id);

    ActionTitleModelBuilder id(@NonNull CharSequence key, @NonNull CharSequence... otherKeys);

    ActionTitleModelBuilder id(long id);

    ActionTitleModelBuilder layout(@LayoutRes int layoutRes);

    /**
     * onBind and onUnbind take listeners that receive the concrete ActionTitleModel_ along with
     * its holder.
     */
    ActionTitleModelBuilder onBind(OnModelBoundListener<ActionTitleModel_, ActionTitleModel.ViewHolder> listener);

    ActionTitleModelBuilder onUnbind(OnModelUnboundListener<ActionTitleModel_, ActionTitleModel.ViewHolder> listener);

    ActionTitleModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    /**
     * Sets the number shown in the header label.
     */
    ActionTitleModelBuilder actionCount(int actionCount);
}
