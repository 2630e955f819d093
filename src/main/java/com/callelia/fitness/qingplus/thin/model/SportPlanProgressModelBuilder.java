/*
 * Lists the chainable setters a caller uses to configure a sport plan card before adding it to a
 * controller. SportPlanProgressModel_ implements it, so a chain keeps configuring that same model.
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
 * Chainable setters of SportPlanProgressModel; each returns the builder.
 */
public interface SportPlanProgressModelBuilder {
  /**
   * Replaces the default model_thin_plan_progress layout for this model only.
   */
  SportPlanProgressModelBuilder layout(@LayoutRes int layoutRes);
  /**
   * The id overloads build the model's identity from numbers, strings or both. It should stay the
   * same for one card across rebuilds so the list diff can match it.
   */
  SportPlanProgressModelBuilder id(long id);
  SportPlanProgressModelBuilder id(long id1, long id2);
  SportPlanProgressModelBuilder id(@NonNull CharSequence key);
  SportPlanProgressModelBuilder id(@NonNull CharSequence key, long id);
  SportPlanProgressModelBuilder id(@NonNull CharSequence key, @NonNull CharSequence... otherKeys);
  SportPlanProgressModelBuilder id(@NonNull Number... ids);
  SportPlanProgressModelBuilder context(Context context);
  SportPlanProgressModelBuilder bgUrl(String bgUrl);
  SportPlanProgressModelBuilder name(String name);
  SportPlanProgressModelBuilder desc(String desc);
  SportPlanProgressModelBuilder progress(int progress);
  SportPlanProgressModelBuilder num(String num);
  SportPlanProgressModelBuilder tip(String tip);
  SportPlanProgressModelBuilder onClickListener(View.OnClickListener onClickListener);
  SportPlanProgressModelBuilder onAddClickListener(View.OnClickListener onAddClickListener);
  /**
   * Changes how many grid spans the card takes; null keeps the default.
   */
  SportPlanProgressModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
  SportPlanProgressModelBuilder onBind(OnModelBoundListener<SportPlanProgressModel_, SportPlanProgressModel.Holder> listener);
  SportPlanProgressModelBuilder onUnbind(OnModelUnboundListener<SportPlanProgressModel_, SportPlanProgressModel.Holder> listener);
}
