/*
 * Chained setter contract for ChallengeItemModel rows, implemented by ChallengeItemModel_. The
 * four attribute setters match the model's fields, and the id overloads give Epoxy the row's
 * identity. layout, onBind, onUnbind and spanSizeOverride change how the row is laid out or
 * observed.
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
public interface ChallengeItemModelBuilder {

    /**
     * Each setter returns the builder, so a row can be set up in one chain, such as
     * challengeProject(p).withdrawalRulesUrl(url).id(p.getName()).
     */
    ChallengeItemModelBuilder challengeProject(ChallengeProject challengeProject);

    ChallengeItemModelBuilder shareHtmlUrl(String shareHtmlUrl);

    ChallengeItemModelBuilder shareInfoParams(String shareInfoParams);

    ChallengeItemModelBuilder withdrawalRulesUrl(String withdrawalRulesUrl);

    ChallengeItemModelBuilder id(long id);

    ChallengeItemModelBuilder id(@NonNull Number... ids);

    ChallengeItemModelBuilder id(long key1, long key2);

    ChallengeItemModelBuilder id(@NonNull CharSequence key);

    ChallengeItemModelBuilder id(@NonNull CharSequence key1, @NonNull CharSequence... keys);

    /**
     * Ids built from several parts let rows share one part and still stay distinct; for example,
     * id("challenge", 3) differs from id("challenge", 4).
     */
    ChallengeItemModelBuilder id(@NonNull CharSequence key, long id);

    /**
     * A replacement layout must still contain the three text ids that the holder looks up in init.
     */
    ChallengeItemModelBuilder layout(@LayoutRes int layoutRes);

    /**
     * The listener is typed on the concrete model and its holder, so it can read the attributes
     * and views after each bind.
     */
    ChallengeItemModelBuilder onBind(
            OnModelBoundListener<ChallengeItemModel_, ChallengeItemModel.ViewHolder> onModelBoundListener);

    ChallengeItemModelBuilder onUnbind(
            OnModelUnboundListener<ChallengeItemModel_, ChallengeItemModel.ViewHolder> onModelUnboundListener);

    ChallengeItemModelBuilder spanSizeOverride(
            @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
