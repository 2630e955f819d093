/*
 * Declares the chainable setters for a recommended-scheme list item. Each one returns the builder
 * so calls can be strung together, and each maps to a method of the same name on
 * RecommendSchemeModel_, which implements this interface.
 */
package com.callelia.fitness.business.thin.models;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.business.thin.dto.siriplanchoose.SchemeRecomDto;

public interface RecommendSchemeModelBuilder {
    RecommendSchemeModelBuilder id(long id);

    RecommendSchemeModelBuilder id(long id, long secondaryId);

    RecommendSchemeModelBuilder id(@NonNull CharSequence id);

    RecommendSchemeModelBuilder id(@NonNull CharSequence id, long secondaryId);

    /**
     * This form and the Number varargs form combine several values into one model ID. The same
     * values must be passed in the same order on every rebuild for the ID to stay stable.
     */
    RecommendSchemeModelBuilder id(@NonNull CharSequence id, @NonNull CharSequence... otherIds);

    RecommendSchemeModelBuilder id(@NonNull Number... ids);

    RecommendSchemeModelBuilder layout(@LayoutRes int layoutRes);

    RecommendSchemeModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

    RecommendSchemeModelBuilder item(SchemeRecomDto item);

    RecommendSchemeModelBuilder enAbled(boolean enAbled);

    RecommendSchemeModelBuilder onBind(OnModelBoundListener<RecommendSchemeModel_, RecommendSchemeModel.ItemHolder> listener);

    RecommendSchemeModelBuilder onUnbind(OnModelUnboundListener<RecommendSchemeModel_, RecommendSchemeModel.ItemHolder> listener);
}
