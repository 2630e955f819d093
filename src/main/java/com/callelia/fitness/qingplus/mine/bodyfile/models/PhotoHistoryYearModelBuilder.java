/*
 * Declares the chainable setters that PhotoHistoryYearModel_ implements, so controller code can
 * build a year row with calls such as year(...).id(...) and get the builder back from each call.
 * It covers the two attributes, the six id overloads that Epoxy uses to tell rows apart, an
 * optional layout override, bind and unbind listeners typed to the generated model, and a span
 * size hook for grid layouts.
 */
package com.callelia.fitness.qingplus.mine.bodyfile.models;

import android.app.Activity;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public abstract interface PhotoHistoryYearModelBuilder
{
  public abstract PhotoHistoryYearModelBuilder context(Activity context);

  public abstract PhotoHistoryYearModelBuilder year(String year);

  /**
   * Each id form sets the model's id; rows in one controller need distinct ids so Epoxy can match
   * them across updates.
   */
  public abstract PhotoHistoryYearModelBuilder id(long id);

  public abstract PhotoHistoryYearModelBuilder id(long id1, long id2);

  public abstract PhotoHistoryYearModelBuilder id(@NonNull CharSequence key);

  public abstract PhotoHistoryYearModelBuilder id(@NonNull CharSequence key, long id);

  public abstract PhotoHistoryYearModelBuilder id(@NonNull CharSequence key, @NonNull CharSequence... otherKeys);

  public abstract PhotoHistoryYearModelBuilder id(@NonNull Number... ids);

  /**
   * Replaces the default layout resource taken from the model class annotation.
   */
  public abstract PhotoHistoryYearModelBuilder layout(@LayoutRes int layoutRes);

  /**
   * The listener receives the generated model type, not the abstract base, so it can read year()
   * and context().
   */
  public abstract PhotoHistoryYearModelBuilder onBind(OnModelBoundListener<PhotoHistoryYearModel_, PhotoHistoryYearModel.PhotoHistoryYearHolder> listener);

  public abstract PhotoHistoryYearModelBuilder onUnbind(OnModelUnboundListener<PhotoHistoryYearModel_, PhotoHistoryYearModel.PhotoHistoryYearHolder> listener);

  public abstract PhotoHistoryYearModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback callback);
}
