/*
 * Declares the chainable configuration calls for the fat-scale item. Each method returns the
 * builder, so calls can be strung together. The calls cover bind and unbind listeners, the two
 * data attributes, the id overloads, the layout and the span size. BodyFileFatScaleModel_
 * implements every method and narrows the return type to itself.
 */
package com.callelia.fitness.qingplus.mine.bodyfile.models;

import android.app.Activity;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.business.mydevice.fatscale.dto.FatScaleBodyDataDto;

public interface BodyFileFatScaleModelBuilder {
    /**
     * The listener receives the concrete model, its holder and, on bind, the adapter position.
     */
    BodyFileFatScaleModelBuilder onBind(OnModelBoundListener<BodyFileFatScaleModel_, BodyFileFatScaleModel.BodyFileFatScaleHolder> listener);

    BodyFileFatScaleModelBuilder onUnbind(OnModelUnboundListener<BodyFileFatScaleModel_, BodyFileFatScaleModel.BodyFileFatScaleHolder> listener);

    BodyFileFatScaleModelBuilder context(Activity context);

    BodyFileFatScaleModelBuilder fatScaleBodyDataDto(FatScaleBodyDataDto fatScaleBodyDataDto);

    /**
     * Each overload keys the model by numbers, strings or a mix. Epoxy uses the id to match models
     * between updates, so two items on one screen need different ids.
     */
    BodyFileFatScaleModelBuilder id(long id);

    BodyFileFatScaleModelBuilder id(long id1, long id2);

    BodyFileFatScaleModelBuilder id(@android.support.annotation.NonNull java.lang.CharSequence key);

    BodyFileFatScaleModelBuilder id(@android.support.annotation.NonNull java.lang.CharSequence key, long id);

    BodyFileFatScaleModelBuilder id(@android.support.annotation.NonNull java.lang.CharSequence key, @android.support.annotation.NonNull java.lang.CharSequence... otherKeys);

    BodyFileFatScaleModelBuilder id(@android.support.annotation.NonNull java.lang.Number... ids);

    BodyFileFatScaleModelBuilder layout(@android.support.annotation.LayoutRes int layoutRes);

    BodyFileFatScaleModelBuilder spanSizeOverride(@android.support.annotation.Nullable com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
