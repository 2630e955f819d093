/*
 * Chainable setter interface that BannerImageModel_ implements, so a banner image model can be set
 * up in one expression. Every method returns the builder, covering the id overloads, layout, span
 * size, imgUrl and the bind and unbind listeners.
 */
package com.callelia.fitness.qingplus.common.models;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public interface BannerImageModelBuilder {
    BannerImageModelBuilder id(@NonNull CharSequence p0, @NonNull CharSequence... p1);

    BannerImageModelBuilder id(@NonNull CharSequence p0);

    BannerImageModelBuilder id(long p0);

    BannerImageModelBuilder id(@NonNull CharSequence p0, long p1);

    BannerImageModelBuilder id(@NonNull Number... p0);

    BannerImageModelBuilder id(long p0, long p1);

    BannerImageModelBuilder layout(@LayoutRes int p0);

    BannerImageModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback p0);

    /**
     * The URL that BannerImageModel.bind loads into its ImageView.
     */
    BannerImageModelBuilder imgUrl(String p0);

    /**
     * The listener gets the concrete BannerImageModel_ and the bound ImageView after each bind.
     */
    BannerImageModelBuilder onBind(OnModelBoundListener<BannerImageModel_, ImageView> p0);

    BannerImageModelBuilder onUnbind(OnModelUnboundListener<BannerImageModel_, ImageView> p0);
}
