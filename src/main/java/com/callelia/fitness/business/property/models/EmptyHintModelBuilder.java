/*
 * Chained setter contract for EmptyHintModel rows. text sets the only attribute, and the id
 * overloads give the row its identity for Epoxy's diffing. layout, onBind, onUnbind and
 * spanSizeOverride adjust layout and bind callbacks, and every method returns the builder so calls
 * chain.
 */
package com.callelia.fitness.business.property.models;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

/**
 * A builder interface to reduce boilerplate from Epoxy's generated classes and allow
 * abstraction for view bindings. This class was generated.
 */
public interface EmptyHintModelBuilder {

    EmptyHintModelBuilder text(String text);

    EmptyHintModelBuilder id(long id);

    EmptyHintModelBuilder id(@NonNull Number... ids);

    EmptyHintModelBuilder id(long key1, long key2);

    EmptyHintModelBuilder id(@NonNull CharSequence key);

    EmptyHintModelBuilder id(@NonNull CharSequence key1, @NonNull CharSequence... keys);

    EmptyHintModelBuilder id(@NonNull CharSequence key, long id);

    /**
     * A replacement layout must still contain empty_hint_text, because the holder looks it up by
     * that id.
     */
    EmptyHintModelBuilder layout(@LayoutRes int layoutRes);

    EmptyHintModelBuilder onBind(
            OnModelBoundListener<EmptyHintModel_, EmptyHintModel.ViewHolder> onModelBoundListener);

    EmptyHintModelBuilder onUnbind(
            OnModelUnboundListener<EmptyHintModel_, EmptyHintModel.ViewHolder> onModelUnboundListener);

    /**
     * Passing null leaves the span size to the default.
     */
    EmptyHintModelBuilder spanSizeOverride(
            @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
