/*
 * Lists the chainable setters that build a PlanAuthorInfoModel for an Epoxy controller; every
 * method returns the builder so calls can be chained.
 */
package com.callelia.fitness.business.plan.models;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.business.plan.dto.PlanAuthorInfoDto;

/**
 * A builder interface to generate {@link EpoxyModel}s from {@link PlanAuthorInfoModel}.
 */
public interface PlanAuthorInfoModelBuilder {

  /**
   * The author DTO that bind reads; leaving it null makes the card show nothing new and ignore
   * clicks.
   */
  PlanAuthorInfoModelBuilder authorInfoDto(PlanAuthorInfoDto authorInfoDto);

  /**
   * Overloads give the model a stable id from numbers, strings or a mix; Epoxy uses it to match
   * models across rebuilds.
   */
  PlanAuthorInfoModelBuilder id(long id);

  PlanAuthorInfoModelBuilder id(long id1,
      long id2);

  PlanAuthorInfoModelBuilder id(@NonNull CharSequence key);

  PlanAuthorInfoModelBuilder id(@NonNull CharSequence key,
      long id);

  PlanAuthorInfoModelBuilder id(@NonNull CharSequence key1,
      @NonNull CharSequence... otherKeys);

  PlanAuthorInfoModelBuilder id(@NonNull Number... ids);

  PlanAuthorInfoModelBuilder layout(@LayoutRes int layoutRes);

  PlanAuthorInfoModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * Listener run after each bind of this model, with its view holder.
   */
  PlanAuthorInfoModelBuilder onBind(
      OnModelBoundListener<PlanAuthorInfoModel_, PlanAuthorInfoModel.ViewHolder> listener);

  PlanAuthorInfoModelBuilder onUnbind(
      OnModelUnboundListener<PlanAuthorInfoModel_, PlanAuthorInfoModel.ViewHolder> listener);

}
