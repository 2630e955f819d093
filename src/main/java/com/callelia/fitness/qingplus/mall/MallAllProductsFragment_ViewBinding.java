/*
 * ButterKnife view binding for MallAllProductsFragment. The constructor finds the order-tab row,
 * the product grid and the customer-service icon in the inflated view, and routes the icon's
 * debounced clicks to the fragment's onClick. unbind clears those references and the listener, and
 * may run only once.
 */
package com.callelia.fitness.qingplus.mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class MallAllProductsFragment_ViewBinding implements Unbinder {
  private MallAllProductsFragment target;

  /**
   * Kept so unbind can remove the click listener from the customer-service icon.
   */
  private View view2131296518;

  @UiThread
  public MallAllProductsFragment_ViewBinding(final MallAllProductsFragment target, View source) {
    this.target = target;

    View view;
    target.mOrderLayout = Utils.findRequiredViewAsType(source, R.id.all_products_order_layout, "field 'mOrderLayout'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.all_products_recycler, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.all_products_kefu_iv, "method 'onClick'");
    view2131296518 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MallAllProductsFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOrderLayout = null;
    target.mRecyclerView = null;

    // Removing the listener drops the anonymous class's reference to the fragment.
    view2131296518.setOnClickListener(null);
    view2131296518 = null;
  }
}
