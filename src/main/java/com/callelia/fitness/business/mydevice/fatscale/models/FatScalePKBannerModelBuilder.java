/*
 * Chainable builder contract for the banner model, implemented by FatScalePKBannerModel_, which
 * narrows each return type to itself. Besides the id overloads, layout, the bind callbacks and the
 * span-size override, context is the banner's only attribute.
 */
package com.callelia.fitness.business.mydevice.fatscale.models;

import android.app.Activity;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

/**
 * Setters return the builder so calls can be chained when adding the model to a controller.
 */
public interface FatScalePKBannerModelBuilder {
  FatScalePKBannerModelBuilder id(long id);

  FatScalePKBannerModelBuilder id(long id1, long id2);

  FatScalePKBannerModelBuilder id(@NonNull CharSequence key);

  FatScalePKBannerModelBuilder id(@NonNull CharSequence key1, @NonNull CharSequence... key2Varargs);

  FatScalePKBannerModelBuilder id(@NonNull CharSequence key, long id);

  /**
   * Several numbers can be combined into one id.
   */
  FatScalePKBannerModelBuilder id(@NonNull Number... ids);

  FatScalePKBannerModelBuilder layout(@LayoutRes int layoutRes);

  /**
   * The bound listener receives the concrete FatScalePKBannerModel_ and its holder after bind.
   */
  FatScalePKBannerModelBuilder onBind(
      OnModelBoundListener<FatScalePKBannerModel_, FatScalePKBannerModel.FatScalePKBannerHolder> listener);

  FatScalePKBannerModelBuilder onUnbind(
      OnModelUnboundListener<FatScalePKBannerModel_, FatScalePKBannerModel.FatScalePKBannerHolder> listener);

  /**
   * A null callback is accepted here.
   */
  FatScalePKBannerModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  FatScalePKBannerModelBuilder context(Activity context);
}
