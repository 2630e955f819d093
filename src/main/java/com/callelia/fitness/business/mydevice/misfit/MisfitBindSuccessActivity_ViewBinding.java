/*
 * Connects MisfitBindSuccessActivity's unbind and step buttons to views in its layout and releases
 * them again. The one-argument constructor uses the window's decor view as the search root. Each
 * required lookup fails with an error naming the field if the ID is missing or has another type.
 */
package com.callelia.fitness.business.mydevice.misfit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class MisfitBindSuccessActivity_ViewBinding implements Unbinder {
  private MisfitBindSuccessActivity target;

  @UiThread
  public MisfitBindSuccessActivity_ViewBinding(MisfitBindSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MisfitBindSuccessActivity_ViewBinding(MisfitBindSuccessActivity target, View source) {
    this.target = target;

    target.unBindButton = Utils.findRequiredViewAsType(source, R.id.button_unbind, "field 'unBindButton'", LinearLayout.class);
    target.stepButton = Utils.findRequiredViewAsType(source, R.id.button_check_step, "field 'stepButton'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MisfitBindSuccessActivity target = this.target;
    // Throws on a second call, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.unBindButton = null;
    target.stepButton = null;
  }
}
