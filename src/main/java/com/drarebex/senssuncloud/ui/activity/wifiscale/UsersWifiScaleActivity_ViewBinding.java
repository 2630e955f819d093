/*
 * Generated view binder that fills UsersWifiScaleActivity's scale_user_list field and clears it on
 * unbind.
 */
package com.drarebex.senssuncloud.ui.activity.wifiscale;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class UsersWifiScaleActivity_ViewBinding implements Unbinder {
  private UsersWifiScaleActivity target;

  @UiThread
  public UsersWifiScaleActivity_ViewBinding(UsersWifiScaleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UsersWifiScaleActivity_ViewBinding(UsersWifiScaleActivity target, View source) {
    this.target = target;

    // Throws at bind time if the layout has no R.id.scale_user_list or that view is not a
    // ListView.
    target.scale_user_list = Utils.findRequiredViewAsType(source, R.id.scale_user_list, "field 'scale_user_list'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UsersWifiScaleActivity target = this.target;
    // Guards against a second unbind; the target reference is dropped before the field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scale_user_list = null;
  }
}
