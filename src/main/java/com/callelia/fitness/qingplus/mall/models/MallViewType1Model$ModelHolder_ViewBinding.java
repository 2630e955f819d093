/*
 * Connects each view field of MallViewType1Model.ModelHolder to the matching child of an inflated
 * row, and later disconnects them. The constructor looks up every id under source and assigns the
 * view to target. unbind drops those references so the holder no longer holds the views; it must
 * follow construction and may run only once.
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

public class MallViewType1Model$ModelHolder_ViewBinding implements Unbinder {
  private MallViewType1Model.ModelHolder target;

  @UiThread
  public MallViewType1Model$ModelHolder_ViewBinding(MallViewType1Model.ModelHolder target,
      View source) {
    // Keeping target lets unbind find the holder again; a null value later marks the bindings as
    // already cleared.
    this.target = target;

    // Each lookup is required: if the id is absent from source or the view has another class,
    // ButterKnife throws an error that names the field given in the quoted text.
    target.mall_view_type1_root_layout = Utils.findRequiredViewAsType(source, R.id.mall_view_type1_root_layout, "field 'mall_view_type1_root_layout'", RelativeLayout.class);
    target.mall_view_type1_iv = Utils.findRequiredViewAsType(source, R.id.mall_view_type1_iv, "field 'mall_view_type1_iv'", ImageView.class);
    target.mall_view_type1_activity_iv = Utils.findRequiredViewAsType(source, R.id.mall_view_type1_activity_iv, "field 'mall_view_type1_activity_iv'", ImageView.class);
    target.mall_view_type1_activity_tv = Utils.findRequiredViewAsType(source, R.id.mall_view_type1_activity_tv, "field 'mall_view_type1_activity_tv'", TextView.class);
    target.mall_view_type1_title_tv = Utils.findRequiredViewAsType(source, R.id.mall_view_type1_title_tv, "field 'mall_view_type1_title_tv'", TextView.class);
    target.mall_view_type1_subtitle_tv = Utils.findRequiredViewAsType(source, R.id.mall_view_type1_subtitle_tv, "field 'mall_view_type1_subtitle_tv'", TextView.class);
    target.mall_view_type1_showprice_tv = Utils.findRequiredViewAsType(source, R.id.mall_view_type1_showprice_tv, "field 'mall_view_type1_showprice_tv'", TextView.class);
    target.mall_view_type1_sourceprice_tv = Utils.findRequiredViewAsType(source, R.id.mall_view_type1_sourceprice_tv, "field 'mall_view_type1_sourceprice_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MallViewType1Model.ModelHolder target = this.target;
    // A second unbind call fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mall_view_type1_root_layout = null;
    target.mall_view_type1_iv = null;
    target.mall_view_type1_activity_iv = null;
    target.mall_view_type1_activity_tv = null;
    target.mall_view_type1_title_tv = null;
    target.mall_view_type1_subtitle_tv = null;
    target.mall_view_type1_showprice_tv = null;
    target.mall_view_type1_sourceprice_tv = null;
  }
}
