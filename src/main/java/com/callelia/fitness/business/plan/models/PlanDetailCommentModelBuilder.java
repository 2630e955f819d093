/*
 * Lists the chainable setters that build a PlanDetailCommentModel; each method returns the builder
 * for the next call.
 */
package com.callelia.fitness.business.plan.models;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.business.thin.dto.SchemeCommentDto;

/**
 * A builder interface to generate {@link EpoxyModel}s from {@link PlanDetailCommentModel}.
 */
public interface PlanDetailCommentModelBuilder {

  /**
   * Comment shown in the row; null switches the row to its empty state.
   */
  PlanDetailCommentModelBuilder item(SchemeCommentDto item);

  /**
   * Plan whose full comment list opens on tap.
   */
  PlanDetailCommentModelBuilder planId(String planId);

  /**
   * Passed to the comment list screen; the model defaults it to true.
   */
  PlanDetailCommentModelBuilder canComment(boolean canComment);

  /**
   * Id overloads accept numbers, strings or both; Epoxy uses the id to match models between
   * builds.
   */
  PlanDetailCommentModelBuilder id(long id);

  PlanDetailCommentModelBuilder id(long id1,
      long id2);

  PlanDetailCommentModelBuilder id(@NonNull CharSequence key);

  PlanDetailCommentModelBuilder id(@NonNull CharSequence key,
      long id);

  PlanDetailCommentModelBuilder id(@NonNull CharSequence key1,
      @NonNull CharSequence... otherKeys);

  PlanDetailCommentModelBuilder id(@NonNull Number... ids);

  PlanDetailCommentModelBuilder layout(@LayoutRes int layoutRes);

  PlanDetailCommentModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * Listener called after each bind, with the model and its holder.
   */
  PlanDetailCommentModelBuilder onBind(
      OnModelBoundListener<PlanDetailCommentModel_, PlanDetailCommentModel.ViewHolder> listener);

  PlanDetailCommentModelBuilder onUnbind(
      OnModelUnboundListener<PlanDetailCommentModel_, PlanDetailCommentModel.ViewHolder> listener);

}
