/*
 * Fluent setter contract for the monitor row model, implemented by HealthMonitorItem2Model_; each
 * call returns the builder so settings chain, and both attributes feed the click handlers set up
 * in bind.
 */
package com.callelia.fitness.qingplus.vipserve.models;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

/**
 * Builder interface implemented by {@link HealthMonitorItem2Model_}.
 */
public interface HealthMonitorItem2ModelBuilder {

  HealthMonitorItem2ModelBuilder context(Context context);

  /**
   * Ends up as the userid query parameter of the report page URL.
   */
  HealthMonitorItem2ModelBuilder userId(String userId);

  /**
   * The id overloads set the one Epoxy id that identifies this row across builds.
   */
  HealthMonitorItem2ModelBuilder id(long id);

  HealthMonitorItem2ModelBuilder id(long id1, long id2);

  HealthMonitorItem2ModelBuilder id(@NonNull CharSequence key);

  HealthMonitorItem2ModelBuilder id(@NonNull CharSequence key, long id);

  HealthMonitorItem2ModelBuilder id(@NonNull CharSequence s, @NonNull CharSequence... others);

  HealthMonitorItem2ModelBuilder id(@NonNull Number... ids);

  HealthMonitorItem2ModelBuilder layout(@LayoutRes int res);

  HealthMonitorItem2ModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanCallback);

  /**
   * Setting a bound or unbound listener again replaces the earlier one.
   */
  HealthMonitorItem2ModelBuilder onBind(OnModelBoundListener<HealthMonitorItem2Model_, HealthMonitorItem2Model.ModelHolder> onModelBoundListener);

  HealthMonitorItem2ModelBuilder onUnbind(OnModelUnboundListener<HealthMonitorItem2Model_, HealthMonitorItem2Model.ModelHolder> onModelUnboundListener);
}
