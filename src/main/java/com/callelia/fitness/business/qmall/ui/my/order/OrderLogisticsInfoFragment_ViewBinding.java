/*
 * Binds the fragment's logistics RecyclerView when constructed and clears that reference on
 * unbind, following Butter Knife's Unbinder contract.
 */
package com.callelia.fitness.business.qmall.ui.my.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class OrderLogisticsInfoFragment_ViewBinding implements Unbinder {
  private OrderLogisticsInfoFragment target;

  @UiThread
  public OrderLogisticsInfoFragment_ViewBinding(OrderLogisticsInfoFragment target, View source) {
    this.target = target;

    // Throws if the layout lacks this view or holds a view of another type; the quoted field name
    // goes into that error message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.logistics_info_list, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderLogisticsInfoFragment target = this.target;
    // A second unbind throws, and target is cleared first so the binding no longer keeps the
    // fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
