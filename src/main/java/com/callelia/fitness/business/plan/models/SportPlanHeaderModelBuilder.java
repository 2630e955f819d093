/*
 * Declares the chainable setters that SportPlanHeaderModel_ implements, so a controller can give
 * the head row its id, layout, listeners and displayed values in one expression; every method
 * returns the builder for the next call.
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
public interface SportPlanHeaderModelBuilder {
  SportPlanHeaderModelBuilder id(long id);

  SportPlanHeaderModelBuilder id(long id1, long id2);

  SportPlanHeaderModelBuilder id(@NonNull CharSequence key);

  SportPlanHeaderModelBuilder id(@NonNull CharSequence key1, long id2);

  SportPlanHeaderModelBuilder id(@NonNull CharSequence key1, @NonNull CharSequence... keys2);

  SportPlanHeaderModelBuilder id(@NonNull Number... ids);

  SportPlanHeaderModelBuilder layout(@LayoutRes int layoutRes);

  SportPlanHeaderModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  SportPlanHeaderModelBuilder onBind(OnModelBoundListener<SportPlanHeaderModel_, SportPlanHeaderModel.ViewHolder> listener);

  SportPlanHeaderModelBuilder onUnbind(OnModelUnboundListener<SportPlanHeaderModel_, SportPlanHeaderModel.ViewHolder> listener);

  /**
   * Together with toBeUploadNum, this decides whether the upload bar shows: bind needs both a true
   * flag and a count above 0.
   */
  SportPlanHeaderModelBuilder isChallenge(boolean isChallenge);

  /**
   * The implementation wraps this listener so the callback gets the model with the click. Null
   * clears the listener.
   */
  SportPlanHeaderModelBuilder uploadClickListener(OnModelClickListener<SportPlanHeaderModel_, SportPlanHeaderModel.ViewHolder> uploadClickListener);

  /**
   * Stored as given, and attached to the upload bar only when bind shows the bar.
   */
  SportPlanHeaderModelBuilder uploadClickListener(View.OnClickListener uploadClickListener);

  SportPlanHeaderModelBuilder bgUrl(String bgUrl);

  SportPlanHeaderModelBuilder name(String name);

  SportPlanHeaderModelBuilder subName(String subName);

  /**
   * Null or empty text hides the highlights line.
   */
  SportPlanHeaderModelBuilder highlights(String highlights);

  /**
   * A value of 0 or below hides the upload bar.
   */
  SportPlanHeaderModelBuilder toBeUploadNum(int toBeUploadNum);
}
