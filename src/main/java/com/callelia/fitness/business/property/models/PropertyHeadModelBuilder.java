/*
 * The chaining setter contract for a PropertyHeadModel entry: the challenge account, the id, the
 * layout, bind and unbind callbacks, and the span size. PropertyHeadModel_ implements it and
 * narrows each return type to itself.
 */
package com.callelia.fitness.business.property.models;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.business.property.dto.ChallengeAccount;

/**
 * A builder interface to reduce boilerplate from Epoxy's generated classes and allow
 * abstraction for view bindings. This class was generated.
 */
public interface PropertyHeadModelBuilder {

    PropertyHeadModelBuilder challengeAccount(ChallengeAccount challengeAccount);

    PropertyHeadModelBuilder id(long id);

    PropertyHeadModelBuilder id(@NonNull Number... ids);

    PropertyHeadModelBuilder id(long key1, long key2);

    PropertyHeadModelBuilder id(@NonNull CharSequence key);

    PropertyHeadModelBuilder id(@NonNull CharSequence key1, @NonNull CharSequence... keys);

    PropertyHeadModelBuilder id(@NonNull CharSequence key, long id);

    PropertyHeadModelBuilder layout(@LayoutRes int layoutRes);

    /**
     * The listener is typed on PropertyHeadModel_, so callbacks receive the concrete model along
     * with its holder.
     */
    PropertyHeadModelBuilder onBind(
            OnModelBoundListener<PropertyHeadModel_, PropertyHeadModel.ViewHolder> onModelBoundListener);

    PropertyHeadModelBuilder onUnbind(
            OnModelUnboundListener<PropertyHeadModel_, PropertyHeadModel.ViewHolder> onModelUnboundListener);

    PropertyHeadModelBuilder spanSizeOverride(
            @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
