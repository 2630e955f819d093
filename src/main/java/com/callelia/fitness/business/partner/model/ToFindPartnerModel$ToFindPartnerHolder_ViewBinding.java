/*
 * Fills the two ImageView fields of a ToFindPartnerHolder from a root view and clears them again
 * on unbind.
 */
package com.callelia.fitness.business.partner.model;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class ToFindPartnerModel$ToFindPartnerHolder_ViewBinding implements Unbinder {
  private ToFindPartnerModel.ToFindPartnerHolder target;

  @UiThread
  public ToFindPartnerModel$ToFindPartnerHolder_ViewBinding(
      ToFindPartnerModel.ToFindPartnerHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if either id is missing under source or is not an ImageView,
    // so a layout without both views fails here, not at bind.
    target.model_find_partner_weixin = Utils.findRequiredViewAsType(source, R.id.model_find_partner_weixin, "field 'model_find_partner_weixin'", ImageView.class);
    target.model_find_partner_app = Utils.findRequiredViewAsType(source, R.id.model_find_partner_app, "field 'model_find_partner_app'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ToFindPartnerModel.ToFindPartnerHolder target = this.target;
    // A second unbind throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.model_find_partner_weixin = null;
    target.model_find_partner_app = null;
  }
}
