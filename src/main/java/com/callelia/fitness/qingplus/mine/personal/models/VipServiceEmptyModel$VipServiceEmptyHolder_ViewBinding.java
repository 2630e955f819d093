/*
 * Binds the empty-state holder's text view and button to views found in a given root, and clears
 * them again on unbind. The constructor fills both fields at once. unbind may run only once per
 * binding.
 */
package com.callelia.fitness.qingplus.mine.personal.models;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class VipServiceEmptyModel$VipServiceEmptyHolder_ViewBinding implements Unbinder {
  private VipServiceEmptyModel.VipServiceEmptyHolder target;

  @UiThread
  public VipServiceEmptyModel$VipServiceEmptyHolder_ViewBinding(
      VipServiceEmptyModel.VipServiceEmptyHolder target, View source) {
    // The target is kept so unbind can later clear its fields.
    this.target = target;

    // Throws if the view is missing or has another type, with the field named in the message.
    target.vipservice_empty_tv = Utils.findRequiredViewAsType(source, R.id.vipservice_empty_tv, "field 'vipservice_empty_tv'", TextView.class);
    target.vipservice_empty_btn = Utils.findRequiredViewAsType(source, R.id.vipservice_empty_btn, "field 'vipservice_empty_btn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipServiceEmptyModel.VipServiceEmptyHolder target = this.target;
    // A second unbind call fails here, since the first call set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding no longer refers to the holder.
    this.target = null;

    target.vipservice_empty_tv = null;
    target.vipservice_empty_btn = null;
  }
}
