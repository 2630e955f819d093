/*
 * Binds the eight view fields of a HealthMonitorItemModel.ModelHolder to views found under a root
 * view, and later clears them. The constructor does every lookup at once, so the holder is usable
 * as soon as it returns. unbind may then be called once, after which the holder's fields are null
 * and this object keeps no reference to it.
 */
package com.callelia.fitness.qingplus.vipserve.models;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;
import com.callelia.fitness.business.mydevice.fatscale.view.FatScaleSingleDataLayout;

public class HealthMonitorItemModel$ModelHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and its being null is how a second unbind is
   * detected.
   */
  private HealthMonitorItemModel.ModelHolder target;

  @UiThread
  public HealthMonitorItemModel$ModelHolder_ViewBinding(HealthMonitorItemModel.ModelHolder target,
      View source) {
    this.target = target;

    // Each lookup uses ButterKnife's required-view check, which throws if the id is missing from
    // the source layout or the view is not of the given class, so a layout edit that drops or
    // retypes one of these views fails here.
    target.health_monitor_item_progress_tv = Utils.findRequiredViewAsType(source, R.id.health_monitor_item_progress_tv, "field 'health_monitor_item_progress_tv'", TextView.class);
    target.health_monitor_before_layout = Utils.findRequiredViewAsType(source, R.id.health_monitor_before_layout, "field 'health_monitor_before_layout'", LinearLayout.class);
    target.health_monitor_after_layout = Utils.findRequiredViewAsType(source, R.id.health_monitor_after_layout, "field 'health_monitor_after_layout'", LinearLayout.class);
    target.health_monitor_item_weight_tv = Utils.findRequiredViewAsType(source, R.id.health_monitor_item_weight_tv, "field 'health_monitor_item_weight_tv'", TextView.class);
    target.fatscale_weight_data_layout = Utils.findRequiredViewAsType(source, R.id.fatscale_weight_data_layout, "field 'fatscale_weight_data_layout'", FatScaleSingleDataLayout.class);
    target.fatscale_fat_data_layout = Utils.findRequiredViewAsType(source, R.id.fatscale_fat_data_layout, "field 'fatscale_fat_data_layout'", FatScaleSingleDataLayout.class);
    target.fatscale_viscera_data_layout = Utils.findRequiredViewAsType(source, R.id.fatscale_viscera_data_layout, "field 'fatscale_viscera_data_layout'", FatScaleSingleDataLayout.class);
    target.fatscale_bmr_data_layout = Utils.findRequiredViewAsType(source, R.id.fatscale_bmr_data_layout, "field 'fatscale_bmr_data_layout'", FatScaleSingleDataLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthMonitorItemModel.ModelHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind call fails on the check above.
    this.target = null;

    target.health_monitor_item_progress_tv = null;
    target.health_monitor_before_layout = null;
    target.health_monitor_after_layout = null;
    target.health_monitor_item_weight_tv = null;
    target.fatscale_weight_data_layout = null;
    target.fatscale_fat_data_layout = null;
    target.fatscale_viscera_data_layout = null;
    target.fatscale_bmr_data_layout = null;
  }
}
