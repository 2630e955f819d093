/*
 * Looks up the product container by id in the activity's layout and assigns it to
 * productContainer; unbind clears that field.
 */
package com.callelia.fitness.business.qmall.ui.my.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class MallOrderCommentActivity_ViewBinding implements Unbinder {
  private MallOrderCommentActivity target;

  @UiThread
  public MallOrderCommentActivity_ViewBinding(MallOrderCommentActivity target) {
    // The decor view serves as the root when no source view is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MallOrderCommentActivity_ViewBinding(MallOrderCommentActivity target, View source) {
    this.target = target;

    target.productContainer = Utils.findRequiredViewAsType(source, R.id.product_container, "field 'productContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MallOrderCommentActivity target = this.target;
    // Calling unbind twice throws, since target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productContainer = null;
  }
}
