/*
 * Chained setter contract for the period card model; PlanMenstrualModel_ implements each method
 * and returns itself, so calls can be strung together before the model is added.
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
public interface PlanMenstrualModelBuilder {
  /**
   * The id overloads set the stable id that Epoxy uses to match this card across rebuilds.
   */
  PlanMenstrualModelBuilder id(long id);

  PlanMenstrualModelBuilder id(long id1, long id2);

  PlanMenstrualModelBuilder id(@NonNull CharSequence key);

  PlanMenstrualModelBuilder id(@NonNull CharSequence key1, long id2);

  PlanMenstrualModelBuilder id(@NonNull CharSequence key1, @NonNull CharSequence... keys2);

  PlanMenstrualModelBuilder id(@NonNull Number... ids);

  PlanMenstrualModelBuilder layout(@LayoutRes int layoutRes);

  PlanMenstrualModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * onBind and onUnbind take callbacks typed to the generated model and its ViewHolder.
   */
  PlanMenstrualModelBuilder onBind(OnModelBoundListener<PlanMenstrualModel_, PlanMenstrualModel.ViewHolder> listener);

  PlanMenstrualModelBuilder onUnbind(OnModelUnboundListener<PlanMenstrualModel_, PlanMenstrualModel.ViewHolder> listener);

  /**
   * state is the card's period flag as text. The two onClickListener overloads both end up in one
   * View.OnClickListener field.
   */
  PlanMenstrualModelBuilder state(String state);

  PlanMenstrualModelBuilder onClickListener(OnModelClickListener<PlanMenstrualModel_, PlanMenstrualModel.ViewHolder> onClickListener);

  PlanMenstrualModelBuilder onClickListener(View.OnClickListener onClickListener);
}
