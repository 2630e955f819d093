/*
 * Binds the comment screen's product container to the view found by id under a root view, and
 * clears it in unbind. The activity appends one view per comment to that container.
 */
package com.callelia.fitness.business.qmall.ui.my.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class OrderCommentShowActivity_ViewBinding implements Unbinder {
  private OrderCommentShowActivity target;

  @UiThread
  public OrderCommentShowActivity_ViewBinding(OrderCommentShowActivity target) {
    // With no root given, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderCommentShowActivity_ViewBinding(OrderCommentShowActivity target, View source) {
    this.target = target;

    target.productContainer = Utils.findRequiredViewAsType(source, R.id.product_container, "field 'productContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderCommentShowActivity target = this.target;
    // A second unbind throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productContainer = null;
  }
}
