/*
 * Lets callers configure an UnThinPlanModel_ by its setup methods alone. UnThinPlanModel_
 * implements each method by storing the value, or passing it to EpoxyModel, and returning itself.
 * A controller can therefore build and add a model in one chained expression.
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
 * Chainable setters of UnThinPlanModel; each returns the builder.
 */
public interface UnThinPlanModelBuilder {
  UnThinPlanModelBuilder layout(@LayoutRes int layoutRes);
  UnThinPlanModelBuilder id(long id);
  UnThinPlanModelBuilder id(long id1, long id2);
  UnThinPlanModelBuilder id(@NonNull CharSequence key);
  UnThinPlanModelBuilder id(@NonNull CharSequence key, long id);
  /**
   * Builds a single id from the first key together with any further keys.
   */
  UnThinPlanModelBuilder id(@NonNull CharSequence key, @NonNull CharSequence... otherKeys);
  UnThinPlanModelBuilder id(@NonNull Number... ids);
  UnThinPlanModelBuilder context(Context context);
  UnThinPlanModelBuilder onClickListener(View.OnClickListener onClickListener);
  UnThinPlanModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
  /**
   * The listener is called after each bind with the model, its holder and the position; onUnbind's
   * listener is called after unbind.
   */
  UnThinPlanModelBuilder onBind(OnModelBoundListener<UnThinPlanModel_, UnThinPlanModel.Holder> listener);
  UnThinPlanModelBuilder onUnbind(OnModelUnboundListener<UnThinPlanModel_, UnThinPlanModel.Holder> listener);
}
