/*
 * Chained setter contract for PropertyThinModel rows. It has the same shape as
 * ChallengeItemModelBuilder without withdrawalRulesUrl: three attribute setters, six id overloads,
 * a layout override, bind and unbind listeners typed on PropertyThinModel_ and its holder, and a
 * span override.
 */
package com.callelia.fitness.business.property.models;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.business.property.dto.ChallengeProject;

/**
 * A builder interface to reduce boilerplate from Epoxy's generated classes and allow
 * abstraction for view bindings. This class was generated.
 */
public interface PropertyThinModelBuilder {

    PropertyThinModelBuilder challengeProject(ChallengeProject challengeProject);

    PropertyThinModelBuilder shareHtmlUrl(String shareHtmlUrl);

    PropertyThinModelBuilder shareInfoParams(String shareInfoParams);

    /**
     * The id overloads give Epoxy a stable identity for the row, built from numbers, strings or a
     * mix of both.
     */
    PropertyThinModelBuilder id(long id);

    PropertyThinModelBuilder id(@NonNull Number... ids);

    PropertyThinModelBuilder id(long key1, long key2);

    PropertyThinModelBuilder id(@NonNull CharSequence key);

    PropertyThinModelBuilder id(@NonNull CharSequence key1, @NonNull CharSequence... keys);

    PropertyThinModelBuilder id(@NonNull CharSequence key, long id);

    /**
     * This replaces the default model_challenge_item layout. The replacement must still contain
     * the three ids the inherited holder looks up.
     */
    PropertyThinModelBuilder layout(@LayoutRes int layoutRes);

    /**
     * The bound listener is called with the model and holder after each bind, and the unbound
     * listener after each unbind.
     */
    PropertyThinModelBuilder onBind(
            OnModelBoundListener<PropertyThinModel_, PropertyThinModel.ViewHolder> onModelBoundListener);

    PropertyThinModelBuilder onUnbind(
            OnModelUnboundListener<PropertyThinModel_, PropertyThinModel.ViewHolder> onModelUnboundListener);

    PropertyThinModelBuilder spanSizeOverride(
            @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
