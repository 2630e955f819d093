/*
 * Declares the chained setters for a type-22 title row: the id overloads, layout, the context and
 * modelData attributes read during binding, bind and unbind listeners, and a span-size callback.
 * Every method returns the builder, so the calls can be chained in one expression.
 */
package com.callelia.fitness.qingplus.mall.models;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.qingplus.mall.dto.MallViewType22Dto;

/**
 * A builder interface to generate {@link MallViewType22TitleModel_} models.
 */
public interface MallViewType22TitleModelBuilder {
    MallViewType22TitleModelBuilder id(long id);

    MallViewType22TitleModelBuilder id(long id1, long id2);

    MallViewType22TitleModelBuilder id(@NonNull CharSequence key);

    MallViewType22TitleModelBuilder id(@NonNull CharSequence k1, long id1);

    MallViewType22TitleModelBuilder id(@NonNull CharSequence k1, @NonNull CharSequence... ks);

    MallViewType22TitleModelBuilder id(@NonNull Number... ids);

    MallViewType22TitleModelBuilder layout(@LayoutRes int layoutRes);

    /**
     * The context is used to launch the web page when the "more" view is clicked.
     */
    MallViewType22TitleModelBuilder context(Context context);

    /**
     * The DTO supplies the title, the session string, the next time for the countdown and the link
     * opened by the "more" view.
     */
    MallViewType22TitleModelBuilder modelData(MallViewType22Dto modelData);

    /**
     * The listener receives the concrete model and its holder after each bind.
     */
    MallViewType22TitleModelBuilder onBind(OnModelBoundListener<MallViewType22TitleModel_, MallViewType22TitleModel.ModelHolder> listener);

    MallViewType22TitleModelBuilder onUnbind(OnModelUnboundListener<MallViewType22TitleModel_, MallViewType22TitleModel.ModelHolder> listener);

    MallViewType22TitleModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
