/*
 * Copies seven views from an inflated head-row layout into a HeadViewHolder's fields, looked up by
 * resource id, and clears those fields again on unbind. The constructor keeps the holder. unbind
 * drops that reference before clearing, so a second call fails instead of repeating.
 */
package com.callelia.fitness.business.qmall.ui.my.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class OrderLogisticsInfoFragment$HeadViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind. This is how unbind detects that the bindings were already cleared.
   */
  private OrderLogisticsInfoFragment.HeadViewHolder target;

  @UiThread
  public OrderLogisticsInfoFragment$HeadViewHolder_ViewBinding(
      OrderLogisticsInfoFragment.HeadViewHolder target, View source) {
    this.target = target;

    // The lookup throws if the id is missing from source or the view is not a TextView. The quoted
    // field name goes into that error message.
    target.stateText = Utils.findRequiredViewAsType(source, R.id.logistics_state, "field 'stateText'", TextView.class);
    target.companyNameText = Utils.findRequiredViewAsType(source, R.id.logistics_company_name, "field 'companyNameText'", TextView.class);
    target.serialNoText = Utils.findRequiredViewAsType(source, R.id.logistics_company_serial_no, "field 'serialNoText'", TextView.class);
    target.telNoText = Utils.findRequiredViewAsType(source, R.id.logistics_company_tel_no, "field 'telNoText'", TextView.class);
    target.hintText = Utils.findRequiredViewAsType(source, R.id.logistics_hint_text, "field 'hintText'", TextView.class);
    target.logoImageView = Utils.findRequiredViewAsType(source, R.id.logistics_company_logo, "field 'logoImageView'", ImageView.class);
    target.itemsTextView = Utils.findRequiredViewAsType(source, R.id.logistics_item_text, "field 'itemsTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderLogisticsInfoFragment.HeadViewHolder target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the holder stop referencing the row's views.
    target.stateText = null;
    target.companyNameText = null;
    target.serialNoText = null;
    target.telNoText = null;
    target.hintText = null;
    target.logoImageView = null;
    target.itemsTextView = null;
  }
}
