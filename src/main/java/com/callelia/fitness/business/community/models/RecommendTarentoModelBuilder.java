/*
 * Declares the chainable setters for building a RecommendTarentoModel row; RecommendTarentoModel_
 * implements each one and returns itself, so calls such as item(...).id(...) can be chained.
 */
package com.callelia.fitness.business.community.models;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.business.community.dto.TarentoMoreVO;

/**
 * A builder to help create a {@link RecommendTarentoModel}
 *
 * @see RecommendTarentoModel_
 */
public interface RecommendTarentoModelBuilder {
    /**
     * The listener receives the model, the holder and the position after each bind.
     */
    RecommendTarentoModelBuilder onBind(
            OnModelBoundListener<RecommendTarentoModel_, RecommendTarentoModel.RecommendTarentoViewHolder> listener);

    /**
     * The listener receives the model and the holder after the holder has been unbound.
     */
    RecommendTarentoModelBuilder onUnbind(
            OnModelUnboundListener<RecommendTarentoModel_, RecommendTarentoModel.RecommendTarentoViewHolder> listener);

    /**
     * Row data that is handed to the holder on bind.
     */
    RecommendTarentoModelBuilder item(TarentoMoreVO item);

    /**
     * The id overloads set the model's identity from longs, char sequences or numbers; Epoxy uses
     * that identity to match rows across updates.
     */
    RecommendTarentoModelBuilder id(long id);

    RecommendTarentoModelBuilder id(long id1, long id2);

    RecommendTarentoModelBuilder id(@NonNull CharSequence key);

    RecommendTarentoModelBuilder id(@NonNull CharSequence key, long id);

    RecommendTarentoModelBuilder id(@NonNull CharSequence key, @NonNull CharSequence... otherKeys);

    RecommendTarentoModelBuilder id(@NonNull Number... keys);

    RecommendTarentoModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    /**
     * Replaces the layout that getDefaultLayout would otherwise supply.
     */
    RecommendTarentoModelBuilder layout(@LayoutRes int layoutRes);

}
