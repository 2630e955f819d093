/*
 * Declares the chainable setters that EmptyDataEpoxyModel_ implements, so callers can configure
 * the model through this interface without naming the concrete class. Every method returns the
 * builder, which lets identity, layout, listeners and the text, image and height attributes be set
 * in one chain before the model is added to an Epoxy controller.
 */
package com.callelia.fitness.qingplus.common.models;

import android.support.annotation.DrawableRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public interface EmptyDataEpoxyModelBuilder {
    EmptyDataEpoxyModelBuilder id(long id);

    EmptyDataEpoxyModelBuilder id(@NonNull Number... idNumbers);

    EmptyDataEpoxyModelBuilder id(long id1, long id2);

    EmptyDataEpoxyModelBuilder id(@NonNull CharSequence key);

    EmptyDataEpoxyModelBuilder id(@NonNull CharSequence key1, long id2);

    EmptyDataEpoxyModelBuilder id(@NonNull CharSequence key, @NonNull CharSequence... otherKeys);

    EmptyDataEpoxyModelBuilder layout(@LayoutRes int layoutRes);

    EmptyDataEpoxyModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    /**
     * The listener receives the concrete model, the bound View and its adapter position after each
     * bind.
     */
    EmptyDataEpoxyModelBuilder onBind(OnModelBoundListener<EmptyDataEpoxyModel_, View> listener);

    EmptyDataEpoxyModelBuilder onUnbind(OnModelUnboundListener<EmptyDataEpoxyModel_, View> listener);

    EmptyDataEpoxyModelBuilder text(String text);

    EmptyDataEpoxyModelBuilder image(@DrawableRes int image);

    EmptyDataEpoxyModelBuilder height(int height);
}
