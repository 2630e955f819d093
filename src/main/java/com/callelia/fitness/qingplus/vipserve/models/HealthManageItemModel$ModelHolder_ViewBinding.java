/*
 * Butter Knife binding that fills the three view fields of a HealthManageItemModel.ModelHolder
 * from an inflated row and clears them on unbind. The constructor runs on the UI thread against a
 * view tree that must contain all three ids, and unbind may be called only once.
 */
package com.callelia.fitness.qingplus.vipserve.models;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;
import com.callelia.fitness.view.RoundedImageView;

public class HealthManageItemModel$ModelHolder_ViewBinding implements Unbinder {
  private HealthManageItemModel.ModelHolder target;

  @UiThread
  public HealthManageItemModel$ModelHolder_ViewBinding(HealthManageItemModel.ModelHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field if the id is absent or the
    // view has another type.
    target.health_manage_item_root_layout = Utils.findRequiredViewAsType(source, R.id.health_manage_item_root_layout, "field 'health_manage_item_root_layout'", RelativeLayout.class);
    target.health_manage_item_bg_iv = Utils.findRequiredViewAsType(source, R.id.health_manage_item_bg_iv, "field 'health_manage_item_bg_iv'", RoundedImageView.class);
    target.health_manage_item_name_tv = Utils.findRequiredViewAsType(source, R.id.health_manage_item_name_tv, "field 'health_manage_item_name_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthManageItemModel.ModelHolder target = this.target;
    // A second unbind throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.health_manage_item_root_layout = null;
    target.health_manage_item_bg_iv = null;
    target.health_manage_item_name_tv = null;
  }
}
