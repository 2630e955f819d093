/*
 * Lists the chainable setters that configure a SportPlanFreeVideoModel_, each returning the
 * builder. Besides the id, layout and span settings, item supplies the SportVideoDto that bind
 * displays, and adapterNotifyListener supplies the object told when the row is tapped. onBind and
 * onUnbind attach callbacks that run when the model is bound and unbound.
 */
package com.callelia.fitness.business.plan.models;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.alveren.stcore.epoxy.AdapterNotifyListener;
import com.callelia.fitness.business.plan.dto.SportVideoDto;

/**
 * Builder class for {@link SportPlanFreeVideoModel_}.
 */
public interface SportPlanFreeVideoModelBuilder {

  /**
   * Combines all the keys into one id, so the same key sequence always yields the same id.
   */
  SportPlanFreeVideoModelBuilder id(@NonNull CharSequence key, @NonNull CharSequence... otherKeys);

  SportPlanFreeVideoModelBuilder id(@NonNull Number... key);

  SportPlanFreeVideoModelBuilder id(long key);

  SportPlanFreeVideoModelBuilder id(@NonNull CharSequence key);

  SportPlanFreeVideoModelBuilder id(long key1, long key2);

  SportPlanFreeVideoModelBuilder id(@NonNull CharSequence key, long key2);

  /**
   * Replaces the model's default layout.
   */
  SportPlanFreeVideoModelBuilder layout(@LayoutRes int layoutRes);

  /**
   * A null item makes bind leave the row's views untouched.
   */
  SportPlanFreeVideoModelBuilder item(SportVideoDto item);

  /**
   * Read only when the row is tapped; null makes taps do nothing.
   */
  SportPlanFreeVideoModelBuilder adapterNotifyListener(AdapterNotifyListener adapterNotifyListener);

  /**
   * The callback can give the row a span other than the default.
   */
  SportPlanFreeVideoModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  SportPlanFreeVideoModelBuilder onBind(
      OnModelBoundListener<SportPlanFreeVideoModel_, SportPlanFreeVideoModel.ViewHolder> listener);

  SportPlanFreeVideoModelBuilder onUnbind(
      OnModelUnboundListener<SportPlanFreeVideoModel_, SportPlanFreeVideoModel.ViewHolder> listener);
}
