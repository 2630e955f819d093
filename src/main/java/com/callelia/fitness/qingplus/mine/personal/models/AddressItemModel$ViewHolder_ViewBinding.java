/*
 * Fills the four text views of the address holder from an inflated row and nulls them again on
 * unbind. Utils fails if any required id is absent or has the wrong view type.
 */
package com.callelia.fitness.qingplus.mine.personal.models;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class AddressItemModel$ViewHolder_ViewBinding implements Unbinder {
  private AddressItemModel.ViewHolder target;

  @UiThread
  public AddressItemModel$ViewHolder_ViewBinding(AddressItemModel.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup quotes its field name in the failure message, so a missing or retyped view in
    // the layout is reported by name.
    target.textAddress = Utils.findRequiredViewAsType(source, R.id.text_address, "field 'textAddress'", TextView.class);
    target.textNameAndPhone = Utils.findRequiredViewAsType(source, R.id.text_name_and_phone, "field 'textNameAndPhone'", TextView.class);
    target.btnSetDefaultAddress = Utils.findRequiredViewAsType(source, R.id.btn_set_default_address, "field 'btnSetDefaultAddress'", TextView.class);
    target.btnEdit = Utils.findRequiredViewAsType(source, R.id.btn_edit, "field 'btnEdit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressItemModel.ViewHolder target = this.target;
    // Taking and clearing target up front makes a repeated unbind throw rather than run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textAddress = null;
    target.textNameAndPhone = null;
    target.btnSetDefaultAddress = null;
    target.btnEdit = null;
  }
}
