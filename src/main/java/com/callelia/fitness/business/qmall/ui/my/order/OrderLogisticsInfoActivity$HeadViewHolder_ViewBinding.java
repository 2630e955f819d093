/*
 * Attaches the header row's six views to a HeadViewHolder and later detaches them, following the
 * Butterknife Unbinder contract. The constructor must run after the header layout is inflated,
 * because each lookup searches the given source view. Unbind then drops those references so the
 * holder stops pointing at the views.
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

public class OrderLogisticsInfoActivity$HeadViewHolder_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can reach the holder; it is set to null once unbound.
   */
  private OrderLogisticsInfoActivity.HeadViewHolder target;

  @UiThread
  public OrderLogisticsInfoActivity$HeadViewHolder_ViewBinding(
      OrderLogisticsInfoActivity.HeadViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view has the wrong
    // class, so a layout missing any of these ids fails here rather than later.
    target.stateText = Utils.findRequiredViewAsType(source, R.id.logistics_state, "field 'stateText'", TextView.class);
    target.companyNameText = Utils.findRequiredViewAsType(source, R.id.logistics_company_name, "field 'companyNameText'", TextView.class);
    target.serialNoText = Utils.findRequiredViewAsType(source, R.id.logistics_company_serial_no, "field 'serialNoText'", TextView.class);
    target.telNoText = Utils.findRequiredViewAsType(source, R.id.logistics_company_tel_no, "field 'telNoText'", TextView.class);
    target.hintText = Utils.findRequiredViewAsType(source, R.id.logistics_hint_text, "field 'hintText'", TextView.class);
    target.logoImageView = Utils.findRequiredViewAsType(source, R.id.logistics_company_logo, "field 'logoImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderLogisticsInfoActivity.HeadViewHolder target = this.target;
    // Calling unbind a second time fails loudly instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stateText = null;
    target.companyNameText = null;
    target.serialNoText = null;
    target.telNoText = null;
    target.hintText = null;
    target.logoImageView = null;
  }
}
