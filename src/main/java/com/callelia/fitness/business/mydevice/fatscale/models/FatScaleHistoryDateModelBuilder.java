/*
 * Lists the chainable setters for configuring a date-row model; each one returns the builder, and
 * FatScaleHistoryDateModel_ implements them by returning itself. The id overloads derive the row
 * id from numbers, a string, or a mix of both. layout replaces the row's layout resource, and
 * context and date set the row's attributes. onBind and onUnbind register callbacks, and
 * spanSizeOverride controls how many grid columns the row takes.
 */
package com.callelia.fitness.business.mydevice.fatscale.models;

import android.app.Activity;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public interface FatScaleHistoryDateModelBuilder {
    FatScaleHistoryDateModelBuilder id(long id);

    FatScaleHistoryDateModelBuilder id(long id, long id2);

    FatScaleHistoryDateModelBuilder id(@NonNull CharSequence key);

    FatScaleHistoryDateModelBuilder id(@NonNull CharSequence key, long id);

    FatScaleHistoryDateModelBuilder id(@NonNull CharSequence key, @NonNull CharSequence... other);

    FatScaleHistoryDateModelBuilder id(@NonNull Number... other);

    FatScaleHistoryDateModelBuilder layout(@LayoutRes int layoutRes);

    FatScaleHistoryDateModelBuilder context(Activity context);

    FatScaleHistoryDateModelBuilder date(String date);

    FatScaleHistoryDateModelBuilder onBind(OnModelBoundListener<FatScaleHistoryDateModel_, FatScaleHistoryDateModel.FatScaleHistoryDateHolder> onModelBoundListener);

    FatScaleHistoryDateModelBuilder onUnbind(OnModelUnboundListener<FatScaleHistoryDateModel_, FatScaleHistoryDateModel.FatScaleHistoryDateHolder> onModelUnboundListener);

    FatScaleHistoryDateModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
