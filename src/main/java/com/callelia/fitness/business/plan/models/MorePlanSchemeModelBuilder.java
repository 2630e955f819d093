/*
 * Declares the chainable setters for the MorePlanScheme list row, and each one returns the builder
 * so calls can be strung together. The setters cover six ways to give the row an id, its layout,
 * its grid span, hooks run on bind and unbind, and a click listener. The click listener is given
 * either as a plain view listener or as one that also receives the model.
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

public interface MorePlanSchemeModelBuilder {
  MorePlanSchemeModelBuilder id(long id);

  MorePlanSchemeModelBuilder id(long id1, long id2);

  MorePlanSchemeModelBuilder id(@NonNull CharSequence key);

  MorePlanSchemeModelBuilder id(@NonNull CharSequence key, long id);

  MorePlanSchemeModelBuilder id(@NonNull CharSequence key, @NonNull CharSequence... otherKeys);

  MorePlanSchemeModelBuilder id(@NonNull Number... ids);

  MorePlanSchemeModelBuilder layout(@LayoutRes int layoutRes);

  MorePlanSchemeModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  MorePlanSchemeModelBuilder onBind(OnModelBoundListener<MorePlanSchemeModel_, View> listener);

  MorePlanSchemeModelBuilder onUnbind(OnModelUnboundListener<MorePlanSchemeModel_, View> listener);

  MorePlanSchemeModelBuilder clickListener(View.OnClickListener clickListener);

  /**
   * MorePlanSchemeModel_ wraps this listener so that a click passes it the model and its view; a
   * null argument clears the listener.
   */
  MorePlanSchemeModelBuilder clickListener(OnModelClickListener<MorePlanSchemeModel_, View> clickListener);
}
