/*
 * Declares the chainable setter surface that PlanHeaderModelV64_ implements. Each call returns the
 * builder, so ids, layout, span size, listeners and the two text attributes can be set in one
 * expression.
 */
package com.callelia.fitness.business.plan.models;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

/**
 * A builder interface to generate models.
 */
public interface PlanHeaderModelV64Builder {

  /**
   * Six ways to supply the model id, from a single long to several string or number keys; each one
   * ends up as the model's one long id.
   */
  PlanHeaderModelV64Builder id(long id);

  PlanHeaderModelV64Builder id(@NonNull CharSequence id);

  PlanHeaderModelV64Builder id(long id1, long id2);

  PlanHeaderModelV64Builder id(@NonNull CharSequence key, long id);

  PlanHeaderModelV64Builder id(@NonNull CharSequence key1, @NonNull CharSequence... keys);

  PlanHeaderModelV64Builder id(@NonNull Number... ids);

  PlanHeaderModelV64Builder layout(@LayoutRes int layoutRes);

  /**
   * The bound and unbound listeners are typed to PlanHeaderModelV64_ and its Holder, so the
   * callbacks receive that concrete model.
   */
  PlanHeaderModelV64Builder onBind(OnModelBoundListener<PlanHeaderModelV64_, PlanHeaderModelV64.Holder> listener);

  PlanHeaderModelV64Builder onUnbind(OnModelUnboundListener<PlanHeaderModelV64_, PlanHeaderModelV64.Holder> listener);

  PlanHeaderModelV64Builder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  PlanHeaderModelV64Builder title(String title);

  PlanHeaderModelV64Builder desc(String desc);
}
