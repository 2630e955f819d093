/*
 * Declares the chainable setters of ThinRecommendModel_ for the fields that
 * ThinRecommendModel.bind reads: context and bgUrl for the picture, name and content for the two
 * texts, and the click listener.
 */
package com.callelia.fitness.qingplus.thin.model;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

/**
 * Chainable setters of ThinRecommendModel; each returns the builder.
 */
public interface ThinRecommendModelBuilder {
  /**
   * Replaces the default model_thin_recommend layout; the replacement needs the three view ids
   * that Holder.init looks up.
   */
  ThinRecommendModelBuilder layout(@LayoutRes int layoutRes);
  ThinRecommendModelBuilder id(long id);
  ThinRecommendModelBuilder id(long id1, long id2);
  ThinRecommendModelBuilder id(@NonNull CharSequence key);
  ThinRecommendModelBuilder id(@NonNull CharSequence key, long id);
  ThinRecommendModelBuilder id(@NonNull CharSequence key, @NonNull CharSequence... otherKeys);
  ThinRecommendModelBuilder id(@NonNull Number... ids);
  ThinRecommendModelBuilder context(Context context);
  ThinRecommendModelBuilder bgUrl(String bgUrl);
  ThinRecommendModelBuilder name(String name);
  ThinRecommendModelBuilder content(String content);
  /**
   * A null listener clears any click handler on the recycled item view at bind.
   */
  ThinRecommendModelBuilder onClickListener(View.OnClickListener onClickListener);
  ThinRecommendModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
  /**
   * Called after each bind with the concrete model, its holder and the position.
   */
  ThinRecommendModelBuilder onBind(OnModelBoundListener<ThinRecommendModel_, ThinRecommendModel.Holder> listener);
  ThinRecommendModelBuilder onUnbind(OnModelUnboundListener<ThinRecommendModel_, ThinRecommendModel.Holder> listener);
}
