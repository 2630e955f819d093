/*
 * Declares the chained setters for a type-23 service image model: the id overloads, layout, the
 * modelData and context attributes, bind and unbind listeners, and a span-size callback. Every
 * method returns the builder, so the calls can be chained in one expression.
 */
package com.callelia.fitness.qingplus.mall.models;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.qingplus.mall.dto.MallThinServiceDto;

/**
 * A builder interface to generate {@link MallViewType23Model_} models.
 */
public interface MallViewType23ModelBuilder {
    MallViewType23ModelBuilder id(long id);

    MallViewType23ModelBuilder id(long id1, long id2);

    MallViewType23ModelBuilder id(@NonNull CharSequence key);

    MallViewType23ModelBuilder id(@NonNull CharSequence k1, long id1);

    MallViewType23ModelBuilder id(@NonNull CharSequence k1, @NonNull CharSequence... ks);

    MallViewType23ModelBuilder id(@NonNull Number... ids);

    MallViewType23ModelBuilder layout(@LayoutRes int layoutRes);

    /**
     * The DTO supplies the image URL, the analytics event id and the mobile URL opened on click.
     */
    MallViewType23ModelBuilder modelData(MallThinServiceDto modelData);

    /**
     * The context is used both to load the image and to launch the web page.
     */
    MallViewType23ModelBuilder context(Context context);

    /**
     * The listener receives the concrete model and its holder after each bind. The unbind listener
     * below is called when the row is unbound.
     */
    MallViewType23ModelBuilder onBind(OnModelBoundListener<MallViewType23Model_, MallViewType23Model.ModelHolder> listener);

    MallViewType23ModelBuilder onUnbind(OnModelUnboundListener<MallViewType23Model_, MallViewType23Model.ModelHolder> listener);

    MallViewType23ModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
