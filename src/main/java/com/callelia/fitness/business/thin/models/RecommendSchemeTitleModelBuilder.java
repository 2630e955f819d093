/*
 * Declares the chainable setters for a recommended-scheme title item, implemented by
 * RecommendSchemeTitleModel_. Each setter returns the builder so settings can be chained before
 * the model is added.
 */
package com.callelia.fitness.business.thin.models;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public interface RecommendSchemeTitleModelBuilder {
    RecommendSchemeTitleModelBuilder id(long id);

    RecommendSchemeTitleModelBuilder id(long id, long secondaryId);

    RecommendSchemeTitleModelBuilder id(@NonNull CharSequence id);

    RecommendSchemeTitleModelBuilder id(@NonNull CharSequence id, long secondaryId);

    RecommendSchemeTitleModelBuilder id(@NonNull CharSequence id, @NonNull CharSequence... otherIds);

    RecommendSchemeTitleModelBuilder id(@NonNull Number... ids);

    RecommendSchemeTitleModelBuilder layout(@LayoutRes int layoutRes);

    RecommendSchemeTitleModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

    /**
     * title is the only content attribute here. makeMarginTop is not part of this builder, so the
     * extra margin has to be requested on the model instance itself.
     */
    RecommendSchemeTitleModelBuilder title(String title);

    RecommendSchemeTitleModelBuilder onBind(OnModelBoundListener<RecommendSchemeTitleModel_, RecommendSchemeTitleModel.TitleHolder> listener);

    RecommendSchemeTitleModelBuilder onUnbind(OnModelUnboundListener<RecommendSchemeTitleModel_, RecommendSchemeTitleModel.TitleHolder> listener);
}
