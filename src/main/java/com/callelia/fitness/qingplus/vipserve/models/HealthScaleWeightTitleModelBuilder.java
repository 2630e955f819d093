/*
 * Chainable setter interface implemented by the generated HealthScaleWeightTitleModel_. It lets a
 * controller configure a title row's id, layout, span size, bind callbacks, and its date, average
 * and context attributes in one expression.
 */
package com.callelia.fitness.qingplus.vipserve.models;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

@SuppressWarnings("unchecked")
public interface HealthScaleWeightTitleModelBuilder {
  /**
   * The id overloads offer several ways to form the model's id: one or two longs, one or more
   * strings, a string with a long, or a list of numbers.
   */
  HealthScaleWeightTitleModelBuilder id(long id);

  HealthScaleWeightTitleModelBuilder id(long id1, long id2);

  HealthScaleWeightTitleModelBuilder id(@NonNull CharSequence key);

  HealthScaleWeightTitleModelBuilder id(@NonNull CharSequence key1, @NonNull CharSequence... key2s);

  HealthScaleWeightTitleModelBuilder id(@NonNull CharSequence key, long id);

  HealthScaleWeightTitleModelBuilder id(@NonNull Number... ids);

  HealthScaleWeightTitleModelBuilder layout(@LayoutRes int layoutRes);

  HealthScaleWeightTitleModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * The listener types name the generated class, so callbacks receive the concrete model rather
   * than the abstract one.
   */
  HealthScaleWeightTitleModelBuilder onBind(OnModelBoundListener<HealthScaleWeightTitleModel_, HealthScaleWeightTitleModel.EpoxyHolder> listener);

  HealthScaleWeightTitleModelBuilder onUnbind(OnModelUnboundListener<HealthScaleWeightTitleModel_, HealthScaleWeightTitleModel.EpoxyHolder> listener);

  HealthScaleWeightTitleModelBuilder context(Context context);

  HealthScaleWeightTitleModelBuilder date(String date);

  HealthScaleWeightTitleModelBuilder average(String average);
}
