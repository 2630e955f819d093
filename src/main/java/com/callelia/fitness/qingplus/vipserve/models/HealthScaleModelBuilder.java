/*
 * Defines the chainable setter set for the health scale model, where each call returns the builder
 * so settings can be chained before the model is added to a controller. HealthScaleModel_
 * implements it with covariant returns of itself.
 */
package com.callelia.fitness.qingplus.vipserve.models;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public interface HealthScaleModelBuilder {

  HealthScaleModelBuilder id(long id);

  HealthScaleModelBuilder id(@NonNull Number... ids);

  HealthScaleModelBuilder id(long key1, long key2);

  HealthScaleModelBuilder id(@NonNull CharSequence key);

  HealthScaleModelBuilder id(@NonNull CharSequence key1, @NonNull CharSequence... otherKeys);

  HealthScaleModelBuilder id(@NonNull CharSequence key, long key2);

  HealthScaleModelBuilder layout(@LayoutRes int layoutRes);

  /**
   * The listener is typed to HealthScaleModel_ and its EpoxyHolder, so the callback receives the
   * concrete model and holder.
   */
  HealthScaleModelBuilder onBind(OnModelBoundListener<HealthScaleModel_, HealthScaleModel.EpoxyHolder> listener);

  HealthScaleModelBuilder onUnbind(OnModelUnboundListener<HealthScaleModel_, HealthScaleModel.EpoxyHolder> listener);

  HealthScaleModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  HealthScaleModelBuilder context(Context context);

  /**
   * Receives the model and holder on click. In HealthScaleModel_ this overload and the
   * View.OnClickListener one write a single field, so the later call replaces the earlier.
   */
  HealthScaleModelBuilder onMeasureListener(OnModelClickListener<HealthScaleModel_, HealthScaleModel.EpoxyHolder> listener);

  HealthScaleModelBuilder onMeasureListener(View.OnClickListener onMeasureListener);

  /**
   * Primitive int, so HealthScaleModel_ resets it to 0 rather than to null.
   */
  HealthScaleModelBuilder wifiUnclaimCount(int wifiUnclaimCount);
}
