/*
 * Connects SetWeightUnitActivity's tvUnit and slipUnit fields to their views by id, and clears
 * them again on unbind.
 */
package com.drarebex.senssuncloud.ui.activity.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class SetWeightUnitActivity_ViewBinding implements Unbinder {
  private SetWeightUnitActivity target;

  @UiThread
  public SetWeightUnitActivity_ViewBinding(SetWeightUnitActivity target) {
    // Views are looked up in the activity window's decor view, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetWeightUnitActivity_ViewBinding(SetWeightUnitActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not of the given class. The quoted text names the
    // field in that error.
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    target.slipUnit = Utils.findRequiredViewAsType(source, R.id.slipUnit, "field 'slipUnit'", Switch.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetWeightUnitActivity target = this.target;
    // A second unbind fails fast. target is cleared before the fields, so this check stays valid.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUnit = null;
    target.slipUnit = null;
  }
}
