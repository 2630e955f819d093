/*
 * Binds BeautyfulBodyActivity's seven view fields to views under a root view and clears them again
 * on unbind. The one-argument constructor uses the window's decor view as the root, so the layout
 * must already be inflated into the window before binding.
 */
package com.callelia.fitness.business.mydevice.weightingscale;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class BeautyfulBodyActivity_ViewBinding implements Unbinder {
  private BeautyfulBodyActivity target;

  @UiThread
  public BeautyfulBodyActivity_ViewBinding(BeautyfulBodyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BeautyfulBodyActivity_ViewBinding(BeautyfulBodyActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different class, and the quoted
    // field name appears in that error.
    target.bodyImg = Utils.findRequiredViewAsType(source, R.id.body_img, "field 'bodyImg'", ImageView.class);
    target.actPhysiologyBust = Utils.findRequiredViewAsType(source, R.id.act_physiology_bust, "field 'actPhysiologyBust'", TextView.class);
    target.actPhysiologyWaistline = Utils.findRequiredViewAsType(source, R.id.act_physiology_waistline, "field 'actPhysiologyWaistline'", TextView.class);
    target.actPhysiologyHip = Utils.findRequiredViewAsType(source, R.id.act_physiology_hip, "field 'actPhysiologyHip'", TextView.class);
    target.actPhysiologyArm = Utils.findRequiredViewAsType(source, R.id.act_physiology_arm, "field 'actPhysiologyArm'", TextView.class);
    target.actPhysiologyThigh = Utils.findRequiredViewAsType(source, R.id.act_physiology_thigh, "field 'actPhysiologyThigh'", TextView.class);
    target.actPhysiologyCrus = Utils.findRequiredViewAsType(source, R.id.act_physiology_crus, "field 'actPhysiologyCrus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BeautyfulBodyActivity target = this.target;
    // A second call to unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes this binder unusable afterwards, and nulling the fields drops
    // the activity's references to its views.
    this.target = null;

    target.bodyImg = null;
    target.actPhysiologyBust = null;
    target.actPhysiologyWaistline = null;
    target.actPhysiologyHip = null;
    target.actPhysiologyArm = null;
    target.actPhysiologyThigh = null;
    target.actPhysiologyCrus = null;
  }
}
