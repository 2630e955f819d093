/*
 * Connects MisfitAuthActivity's two button fields to views in its layout and releases them again.
 * The one-argument constructor searches the window's decor view, and the two-argument one looks up
 * each ID in the given root. unbind nulls both fields and the stored target.
 */
package com.callelia.fitness.business.mydevice.misfit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class MisfitAuthActivity_ViewBinding implements Unbinder {
  private MisfitAuthActivity target;

  @UiThread
  public MisfitAuthActivity_ViewBinding(MisfitAuthActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MisfitAuthActivity_ViewBinding(MisfitAuthActivity target, View source) {
    this.target = target;

    target.bindButton = Utils.findRequiredViewAsType(source, R.id.button_bind, "field 'bindButton'", LinearLayout.class);
    target.buyButton = Utils.findRequiredViewAsType(source, R.id.button_buy, "field 'buyButton'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MisfitAuthActivity target = this.target;
    // A second unbind call throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bindButton = null;
    target.buyButton = null;
  }
}
