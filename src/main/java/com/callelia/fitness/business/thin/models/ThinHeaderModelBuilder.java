/*
 * Declares the chainable setters that ThinHeaderModel_ implements. Through them a header model can
 * be given an id, bind and unbind callbacks, a BonusInformationDto item, the two URLs, a layout
 * and a span size in one expression. Each method returns the builder for further chaining.
 */
package com.callelia.fitness.business.thin.models;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.business.thin.dto.BonusInformationDto;

/**
 * Builder for creating {@link com.callelia.fitness.business.thin.models.ThinHeaderModel_}.
 * <p>
 * Note: This is a generated class.
 */
public interface ThinHeaderModelBuilder {

    ThinHeaderModelBuilder id(long id);

    ThinHeaderModelBuilder id(long p0, long p1);

    ThinHeaderModelBuilder id(@NonNull CharSequence p0);

    ThinHeaderModelBuilder id(@NonNull CharSequence p0, long p1);

    ThinHeaderModelBuilder id(@NonNull CharSequence p0, @NonNull CharSequence... p1);

    ThinHeaderModelBuilder id(@NonNull Number... p0);

    ThinHeaderModelBuilder onBind(
            OnModelBoundListener<ThinHeaderModel_, ThinHeaderModel.ThinHeaderHolder> p0);

    ThinHeaderModelBuilder onUnbind(
            OnModelUnboundListener<ThinHeaderModel_, ThinHeaderModel.ThinHeaderHolder> p0);

    /**
     * Both URLs reach the holder on bind, but schemeFirstUrl only when the item is non-null, while
     * buyUrl is passed every time.
     */
    ThinHeaderModelBuilder schemeFirstUrl(String schemeFirstUrl);

    ThinHeaderModelBuilder buyUrl(String buyUrl);

    ThinHeaderModelBuilder item(BonusInformationDto item);

    ThinHeaderModelBuilder layout(@LayoutRes int p0);

    ThinHeaderModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback p0);
}
