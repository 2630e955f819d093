/*
 * Connects a VipServiceHolder to its inflated views: the constructor finds the card view and the
 * image view under source by resource ID and stores them in the holder's fields, with Utils
 * failing on an absent or wrongly typed view, and unbind clears those fields again.
 */
package com.callelia.fitness.qingplus.thin.model;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class VipServiceModel$VipServiceHolder_ViewBinding implements Unbinder {
  private VipServiceModel.VipServiceHolder target;

  @UiThread
  public VipServiceModel$VipServiceHolder_ViewBinding(VipServiceModel.VipServiceHolder target,
      View source) {
    this.target = target;

    target.model_vip_service_cardview = Utils.findRequiredViewAsType(source, R.id.model_vip_service_cardview, "field 'model_vip_service_cardview'", CardView.class);
    target.model_vip_service_imageView = Utils.findRequiredViewAsType(source, R.id.model_vip_service_imageView, "field 'model_vip_service_imageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipServiceModel.VipServiceHolder target = this.target;
    // Because target is cleared just below, a second unbind call on the same binding throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.model_vip_service_cardview = null;
    target.model_vip_service_imageView = null;
  }
}
