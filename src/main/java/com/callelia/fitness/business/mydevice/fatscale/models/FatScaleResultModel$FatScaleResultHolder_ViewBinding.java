/*
 * Binds the seven views of a result row into the holder's fields when it is constructed. On unbind
 * it sets those fields to null and drops its own reference to the holder. Utils.findRequiredView
 * and findRequiredViewAsType throw when an id is missing from the inflated row or has the wrong
 * type, so a layout change without matching ids fails here, at bind time.
 */
package com.callelia.fitness.business.mydevice.fatscale.models;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

/**
 * Fills the holder's view fields from an inflated row and clears them again on unbind.
 */
public class FatScaleResultModel$FatScaleResultHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets this to null, and that is how a second unbind is detected.
   */
  private FatScaleResultModel.FatScaleResultHolder target;

  @UiThread
  public FatScaleResultModel$FatScaleResultHolder_ViewBinding(FatScaleResultModel.FatScaleResultHolder target, View source) {
    this.target = target;

    // The outer row and the detail container are bound as plain View, because the model uses only
    // their visibility and click listener.
    target.fatscale_result_layout = Utils.findRequiredView(source, R.id.fatscale_result_layout, "field 'fatscale_result_layout'");
    target.fatscale_result_name_tv = Utils.findRequiredViewAsType(source, R.id.fatscale_result_name_tv, "field 'fatscale_result_name_tv'", TextView.class);
    target.fatscale_result_value_tv = Utils.findRequiredViewAsType(source, R.id.fatscale_result_value_tv, "field 'fatscale_result_value_tv'", TextView.class);
    target.fatscale_result_level_tv = Utils.findRequiredViewAsType(source, R.id.fatscale_result_level_tv, "field 'fatscale_result_level_tv'", TextView.class);
    target.fatscale_result_detail_layout = Utils.findRequiredView(source, R.id.fatscale_result_detail_layout, "field 'fatscale_result_detail_layout'");
    target.fatscale_result_desc_tv = Utils.findRequiredViewAsType(source, R.id.fatscale_result_desc_tv, "field 'fatscale_result_desc_tv'", TextView.class);
    target.fatscale_result_intro_tv = Utils.findRequiredViewAsType(source, R.id.fatscale_result_intro_tv, "field 'fatscale_result_intro_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FatScaleResultModel.FatScaleResultHolder target = this.target;
    // A second unbind throws instead of passing silently, since the first one already cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fatscale_result_layout = null;
    target.fatscale_result_name_tv = null;
    target.fatscale_result_value_tv = null;
    target.fatscale_result_level_tv = null;
    target.fatscale_result_detail_layout = null;
    target.fatscale_result_desc_tv = null;
    target.fatscale_result_intro_tv = null;
  }
}
