/*
 * Binds the views of MallViewType10Model.ModelHolder. The constructor finds each of the six views
 * by id inside source and stores it in the matching holder field. unbind sets those fields back to
 * null, so the holder stops referencing the views. Construct the binding once, then call unbind at
 * most once.
 */
package com.callelia.fitness.qingplus.mall.models;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class MallViewType10Model$ModelHolder_ViewBinding implements Unbinder {
  private MallViewType10Model.ModelHolder target;

  @UiThread
  public MallViewType10Model$ModelHolder_ViewBinding(MallViewType10Model.ModelHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another class. The
    // inflated layout must therefore contain all six ids with these widget types.
    target.mall_product_layout = Utils.findRequiredViewAsType(source, R.id.mall_product_layout, "field 'mall_product_layout'", RelativeLayout.class);
    target.mall_product_bg_iv = Utils.findRequiredViewAsType(source, R.id.mall_product_bg_iv, "field 'mall_product_bg_iv'", ImageView.class);
    target.mall_product_name_tv = Utils.findRequiredViewAsType(source, R.id.mall_product_name_tv, "field 'mall_product_name_tv'", TextView.class);
    target.mall_product_desc_tv = Utils.findRequiredViewAsType(source, R.id.mall_product_desc_tv, "field 'mall_product_desc_tv'", TextView.class);
    target.mall_product_price01_tv = Utils.findRequiredViewAsType(source, R.id.mall_product_price01_tv, "field 'mall_product_price01_tv'", TextView.class);
    target.mall_product_price02_tv = Utils.findRequiredViewAsType(source, R.id.mall_product_price02_tv, "field 'mall_product_price02_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MallViewType10Model.ModelHolder target = this.target;
    // A null target means unbind already ran, so a second call throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the holder fields, so later calls fail fast even if clearing a
    // field were interrupted.
    this.target = null;

    target.mall_product_layout = null;
    target.mall_product_bg_iv = null;
    target.mall_product_name_tv = null;
    target.mall_product_desc_tv = null;
    target.mall_product_price01_tv = null;
    target.mall_product_price02_tv = null;
  }
}
