/*
 * Declares the chainable setters that ThinAwardModel_ implements. Code building an Epoxy list can
 * use them to give an award model an id, bind and unbind callbacks, a ThinAwardDto item, a layout
 * and a span size in one expression. Every method returns the builder so that calls can be
 * chained.
 */
package com.callelia.fitness.business.thin.models;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.business.thin.dto.ThinAwardDto;

/**
 * Builder for creating {@link com.callelia.fitness.business.thin.models.ThinAwardModel_}.
 * <p>
 * Note: This is a generated class.
 */
public interface ThinAwardModelBuilder {

    ThinAwardModelBuilder id(long id);

    ThinAwardModelBuilder id(long p0, long p1);

    ThinAwardModelBuilder id(@NonNull CharSequence p0);

    ThinAwardModelBuilder id(@NonNull CharSequence p0, long p1);

    ThinAwardModelBuilder id(@NonNull CharSequence p0, @NonNull CharSequence... p1);

    ThinAwardModelBuilder id(@NonNull Number... p0);

    ThinAwardModelBuilder onBind(OnModelBoundListener<ThinAwardModel_, ThinAwardModel.ViewHolder> p0);

    ThinAwardModelBuilder onUnbind(OnModelUnboundListener<ThinAwardModel_, ThinAwardModel.ViewHolder> p0);

    /**
     * Sets the award data the model carries; the implementing class reports this as a mutation
     * before storing it.
     */
    ThinAwardModelBuilder item(ThinAwardDto item);

    ThinAwardModelBuilder layout(@LayoutRes int p0);

    ThinAwardModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback p0);
}
