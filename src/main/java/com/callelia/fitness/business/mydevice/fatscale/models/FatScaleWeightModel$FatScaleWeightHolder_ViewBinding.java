/*
 * Binds the head row's five views into the holder's fields when constructed, and clears them with
 * unbind. Each lookup throws if its id is absent from the inflated view, so the layout and these
 * ids must change together.
 */
package com.callelia.fitness.business.mydevice.fatscale.models;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

/**
 * Fills the holder's view fields from an inflated row and clears them again on unbind.
 */
public class FatScaleWeightModel$FatScaleWeightHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; cleared by unbind so that a repeated unbind can be detected.
   */
  private FatScaleWeightModel.FatScaleWeightHolder target;

  @UiThread
  public FatScaleWeightModel$FatScaleWeightHolder_ViewBinding(FatScaleWeightModel.FatScaleWeightHolder target, View source) {
    this.target = target;

    target.fatscale_weight_device_tv = Utils.findRequiredViewAsType(source, R.id.fatscale_weight_device_tv, "field 'fatscale_weight_device_tv'", TextView.class);
    target.fatscale_weight_layout = Utils.findRequiredView(source, R.id.fatscale_weight_layout, "field 'fatscale_weight_layout'");
    target.fatscale_weight_value_tv = Utils.findRequiredViewAsType(source, R.id.fatscale_weight_value_tv, "field 'fatscale_weight_value_tv'", TextView.class);
    target.fatscale_weight_time_tv = Utils.findRequiredViewAsType(source, R.id.fatscale_weight_time_tv, "field 'fatscale_weight_time_tv'", TextView.class);
    // The measure control is looked up as a Button, so a different widget type under this id fails
    // the type check here and not at the first click.
    target.fatscale_weight_measure_btn = Utils.findRequiredViewAsType(source, R.id.fatscale_weight_measure_btn, "field 'fatscale_weight_measure_btn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FatScaleWeightModel.FatScaleWeightHolder target = this.target;
    // Unbinding twice throws, because target was already set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fatscale_weight_device_tv = null;
    target.fatscale_weight_layout = null;
    target.fatscale_weight_value_tv = null;
    target.fatscale_weight_time_tv = null;
    target.fatscale_weight_measure_btn = null;
  }
}
