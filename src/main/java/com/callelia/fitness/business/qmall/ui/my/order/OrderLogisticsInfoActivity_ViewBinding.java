/*
 * Attaches the activity's RecyclerView field to the logistics_info_list view and clears it on
 * unbind. Either constructor must run after the content layout is set, so that the lookup finds
 * the view.
 */
package com.callelia.fitness.business.qmall.ui.my.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class OrderLogisticsInfoActivity_ViewBinding implements Unbinder {
  private OrderLogisticsInfoActivity target;

  @UiThread
  public OrderLogisticsInfoActivity_ViewBinding(OrderLogisticsInfoActivity target) {
    // Uses the window's decor view as the search root, so the list is found anywhere in the
    // activity's view hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderLogisticsInfoActivity_ViewBinding(OrderLogisticsInfoActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.logistics_info_list, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderLogisticsInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
