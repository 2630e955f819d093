/*
 * Wires the three annotated fields of CustomWeightRoundView to their child views by id, and clears
 * them again on unbind. Each lookup is required, so a layout missing one of these ids fails at
 * bind time, and the field name appears in the message.
 */
package com.drarebex.senssuncloud.ui.customview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class CustomWeightRoundView_ViewBinding implements Unbinder {
  private CustomWeightRoundView target;

  @UiThread
  public CustomWeightRoundView_ViewBinding(CustomWeightRoundView target) {
    // Uses the view as its own source, matching CustomWeightRoundView binding itself.
    this(target, target);
  }

  @UiThread
  public CustomWeightRoundView_ViewBinding(CustomWeightRoundView target, View source) {
    this.target = target;

    target.imgRound = Utils.findRequiredViewAsType(source, R.id.img_round, "field 'imgRound'", ImageView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomWeightRoundView target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgRound = null;
    target.tvUnit = null;
    target.tvWeight = null;
  }
}
