/*
 * Chainable setter interface for the loop banner model, typed so the bind and unbind listeners
 * receive BannerLoopModel_ and the BannerLoopHolder. Every method returns the builder, covering
 * the id overloads, layout, span size, image list and banner click listener.
 */
package com.callelia.fitness.qingplus.common.models;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.youth.banner.listener.OnBannerListener;

import java.util.List;

public interface BannerLoopModelBuilder {
    BannerLoopModelBuilder id(@NonNull CharSequence p0, @NonNull CharSequence... p1);

    BannerLoopModelBuilder id(@NonNull CharSequence p0);

    BannerLoopModelBuilder id(long p0);

    BannerLoopModelBuilder id(@NonNull CharSequence p0, long p1);

    BannerLoopModelBuilder id(@NonNull Number... p0);

    BannerLoopModelBuilder id(long p0, long p1);

    BannerLoopModelBuilder layout(@LayoutRes int p0);

    BannerLoopModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback p0);

    /**
     * Each entry is passed to StImageUtils.loadDefault as a string when the banner displays it.
     */
    BannerLoopModelBuilder imageUrls(List<String> p0);

    /**
     * Handed to the Banner on every bind.
     */
    BannerLoopModelBuilder onBannerListener(OnBannerListener p0);

    BannerLoopModelBuilder onBind(OnModelBoundListener<BannerLoopModel_, BannerLoopModel.BannerLoopHolder> p0);

    BannerLoopModelBuilder onUnbind(OnModelUnboundListener<BannerLoopModel_, BannerLoopModel.BannerLoopHolder> p0);
}
