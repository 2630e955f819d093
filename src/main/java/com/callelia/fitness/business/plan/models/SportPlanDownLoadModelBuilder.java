/*
 * Declares the chainable setters that SportPlanDownLoadModel_ implements, so a controller can give
 * a download row its identity, layout, listeners and displayed values in one expression; each
 * method returns the builder for the next call.
 */
package com.callelia.fitness.business.plan.models;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;

/**
 * Generated file. Do not modify!
 */
public interface SportPlanDownLoadModelBuilder {
  SportPlanDownLoadModelBuilder id(long id);

  SportPlanDownLoadModelBuilder id(long id1, long id2);

  SportPlanDownLoadModelBuilder id(@NonNull CharSequence key);

  /**
   * Combines a text key with a numeric id into a single model id.
   */
  SportPlanDownLoadModelBuilder id(@NonNull CharSequence key1, long id2);

  SportPlanDownLoadModelBuilder id(@NonNull CharSequence key1, @NonNull CharSequence... keys2);

  SportPlanDownLoadModelBuilder id(@NonNull Number... ids);

  SportPlanDownLoadModelBuilder layout(@LayoutRes int layoutRes);

  SportPlanDownLoadModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  SportPlanDownLoadModelBuilder onBind(OnModelBoundListener<SportPlanDownLoadModel_, SportPlanDownLoadModel.ViewHolder> listener);

  SportPlanDownLoadModelBuilder onUnbind(OnModelUnboundListener<SportPlanDownLoadModel_, SportPlanDownLoadModel.ViewHolder> listener);

  SportPlanDownLoadModelBuilder planId(String planId);

  SportPlanDownLoadModelBuilder name(String name);

  /**
   * A value of 0 or below makes the row show the bare name, with no day suffix.
   */
  SportPlanDownLoadModelBuilder currentDay(int currentDay);

  /**
   * The implementation wraps this listener so the callback receives the model with the click.
   * Passing null removes the listener, which also hides the download button.
   */
  SportPlanDownLoadModelBuilder clickListener(OnModelClickListener<SportPlanDownLoadModel_, SportPlanDownLoadModel.ViewHolder> clickListener);

  /**
   * Stored as given. Null likewise hides the download button at the next bind.
   */
  SportPlanDownLoadModelBuilder clickListener(View.OnClickListener clickListener);
}
