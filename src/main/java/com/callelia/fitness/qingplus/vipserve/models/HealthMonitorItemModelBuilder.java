/*
 * Declares the chainable setters for configuring a health monitor card, each returning the builder
 * so a card is set up in one chain of calls before it is added to a controller.
 */
package com.callelia.fitness.qingplus.vipserve.models;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.qingplus.vipserve.dto.HealthMonitorDTO;

/**
 * A builder interface for {@link HealthMonitorItemModel_}.
 */
public interface HealthMonitorItemModelBuilder {

  HealthMonitorItemModelBuilder onBind(
      OnModelBoundListener<HealthMonitorItemModel_, HealthMonitorItemModel.ModelHolder> listener);

  HealthMonitorItemModelBuilder onUnbind(
      OnModelUnboundListener<HealthMonitorItemModel_, HealthMonitorItemModel.ModelHolder> listener);

  HealthMonitorItemModelBuilder context(Context context);

  /**
   * Both onItemClickListener overloads set the same attribute, so the later call replaces the
   * earlier one. This form also hands the model and holder to the listener.
   */
  HealthMonitorItemModelBuilder onItemClickListener(
      OnModelClickListener<HealthMonitorItemModel_, HealthMonitorItemModel.ModelHolder> listener);

  HealthMonitorItemModelBuilder onItemClickListener(View.OnClickListener onItemClickListener);

  HealthMonitorItemModelBuilder healthMonitorDTO(HealthMonitorDTO healthMonitorDTO);

  HealthMonitorItemModelBuilder userId(String userId);

  /**
   * The id overloads turn longs, strings or numbers into the model's single id, which Epoxy uses
   * to match cards across updates.
   */
  HealthMonitorItemModelBuilder id(long id);

  HealthMonitorItemModelBuilder id(@NonNull CharSequence key);

  HealthMonitorItemModelBuilder id(long id1, long id2);

  HealthMonitorItemModelBuilder id(@NonNull CharSequence key1, long id1);

  HealthMonitorItemModelBuilder id(@NonNull CharSequence key, @NonNull CharSequence... otherKeys);

  HealthMonitorItemModelBuilder id(@NonNull Number... ids);

  HealthMonitorItemModelBuilder layout(@LayoutRes int layoutRes);

  HealthMonitorItemModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
