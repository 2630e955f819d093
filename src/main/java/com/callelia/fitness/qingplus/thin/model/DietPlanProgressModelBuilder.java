/*
 * Lists the chainable setters a caller uses to configure a diet plan card before adding it to a
 * controller. DietPlanProgressModel_ implements it, so a chain started on one model keeps
 * configuring that same model.
 */
package com.callelia.fitness.qingplus.thin.model;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

/**
 * Chainable setters of DietPlanProgressModel; each returns the builder.
 */
public interface DietPlanProgressModelBuilder {
  /**
   * Replaces the default model_thin_plan_progress layout for this model only.
   */
  DietPlanProgressModelBuilder layout(@LayoutRes int layoutRes);
  /**
   * The id overloads build the model's identity from numbers, strings or both. It should stay the
   * same for one card across rebuilds so the list diff can match it.
   */
  DietPlanProgressModelBuilder id(long id);
  DietPlanProgressModelBuilder id(long id1, long id2);
  DietPlanProgressModelBuilder id(@NonNull CharSequence key);
  DietPlanProgressModelBuilder id(@NonNull CharSequence key, long id);
  DietPlanProgressModelBuilder id(@NonNull CharSequence key, @NonNull CharSequence... otherKeys);
  DietPlanProgressModelBuilder id(@NonNull Number... ids);
  DietPlanProgressModelBuilder context(Context context);
  DietPlanProgressModelBuilder bgUrl(String bgUrl);
  DietPlanProgressModelBuilder name(String name);
  DietPlanProgressModelBuilder desc(String desc);
  DietPlanProgressModelBuilder progress(int progress);
  DietPlanProgressModelBuilder num(String num);
  DietPlanProgressModelBuilder tip(String tip);
  DietPlanProgressModelBuilder descDrawable(Drawable descDrawable);
  DietPlanProgressModelBuilder onClickListener(View.OnClickListener onClickListener);
  DietPlanProgressModelBuilder onAddClickListener(View.OnClickListener onAddClickListener);
  DietPlanProgressModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
  /**
   * onBind and onUnbind hold one listener each. A later call replaces the earlier one, and null
   * removes it.
   */
  DietPlanProgressModelBuilder onBind(OnModelBoundListener<DietPlanProgressModel_, DietPlanProgressModel.Holder> listener);
  DietPlanProgressModelBuilder onUnbind(OnModelUnboundListener<DietPlanProgressModel_, DietPlanProgressModel.Holder> listener);
}
