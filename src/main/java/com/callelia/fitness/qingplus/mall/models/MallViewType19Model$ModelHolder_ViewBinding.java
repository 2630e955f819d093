/*
 * Connects the five views of a MallViewType19Model.ModelHolder (a container layout, an image and
 * three text views) to views found by id under a root view, and clears them again. unbind nulls
 * the target first, so it can run only once for each binding object; a second call throws.
 */
package com.callelia.fitness.qingplus.mall.models;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class MallViewType19Model$ModelHolder_ViewBinding implements Unbinder {
  private MallViewType19Model.ModelHolder target;

  @UiThread
  public MallViewType19Model$ModelHolder_ViewBinding(MallViewType19Model.ModelHolder target,
      View source) {
    this.target = target;

    // Each lookup fails if the id is absent under source or the view is not of the named class,
    // and the message names the field.
    target.mall_view_type19_layout = Utils.findRequiredViewAsType(source, R.id.mall_view_type19_layout, "field 'mall_view_type19_layout'", LinearLayout.class);
    target.mall_view_type19_bg_iv = Utils.findRequiredViewAsType(source, R.id.mall_view_type19_bg_iv, "field 'mall_view_type19_bg_iv'", ImageView.class);
    target.mall_view_type19_name_tv = Utils.findRequiredViewAsType(source, R.id.mall_view_type19_name_tv, "field 'mall_view_type19_name_tv'", TextView.class);
    target.mall_view_type19_pin_tv = Utils.findRequiredViewAsType(source, R.id.mall_view_type19_pin_tv, "field 'mall_view_type19_pin_tv'", TextView.class);
    target.mall_view_type19_price_tv = Utils.findRequiredViewAsType(source, R.id.mall_view_type19_price_tv, "field 'mall_view_type19_price_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MallViewType19Model.ModelHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields means the holder no longer keeps these views once the binding ends.
    target.mall_view_type19_layout = null;
    target.mall_view_type19_bg_iv = null;
    target.mall_view_type19_name_tv = null;
    target.mall_view_type19_pin_tv = null;
    target.mall_view_type19_price_tv = null;
  }
}
