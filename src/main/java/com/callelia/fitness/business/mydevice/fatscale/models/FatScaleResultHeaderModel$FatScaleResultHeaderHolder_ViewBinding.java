/*
 * Connects the result header holder's avatar, name, time and bottom-line views to their layout
 * ids, and releases them again. The constructor looks up each id in source, checks its widget
 * class and stores the view in the holder's field. unbind nulls those four fields and the holder
 * reference.
 */
package com.callelia.fitness.business.mydevice.fatscale.models;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class FatScaleResultHeaderModel$FatScaleResultHeaderHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind, and the next unbind call checks it and throws.
   */
  private FatScaleResultHeaderModel.FatScaleResultHeaderHolder target;

  @UiThread
  public FatScaleResultHeaderModel$FatScaleResultHeaderHolder_ViewBinding(
      FatScaleResultHeaderModel.FatScaleResultHeaderHolder target, View source) {
    this.target = target;

    // Throws naming the field when the id is missing or its view is of another class, so the
    // bottom line must be an ImageView in the layout.
    target.fatscale_result_header_avater_iv = Utils.findRequiredViewAsType(source, R.id.fatscale_result_header_avater_iv, "field 'fatscale_result_header_avater_iv'", ImageView.class);
    target.fatscale_result_header_name_tv = Utils.findRequiredViewAsType(source, R.id.fatscale_result_header_name_tv, "field 'fatscale_result_header_name_tv'", TextView.class);
    target.fatscale_result_header_time_tv = Utils.findRequiredViewAsType(source, R.id.fatscale_result_header_time_tv, "field 'fatscale_result_header_time_tv'", TextView.class);
    target.fatscale_result_header_bottom_line = Utils.findRequiredViewAsType(source, R.id.fatscale_result_header_bottom_line, "field 'fatscale_result_header_bottom_line'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FatScaleResultHeaderModel.FatScaleResultHeaderHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are released, so any later unbind call is refused even though the
    // holder itself lives on.
    this.target = null;

    target.fatscale_result_header_avater_iv = null;
    target.fatscale_result_header_name_tv = null;
    target.fatscale_result_header_time_tv = null;
    target.fatscale_result_header_bottom_line = null;
  }
}
