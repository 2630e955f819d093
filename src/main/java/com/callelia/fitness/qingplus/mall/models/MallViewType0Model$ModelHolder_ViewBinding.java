/*
 * Binds a MallViewType0Model.ModelHolder to its row view: the constructor finds the background
 * image and the title and subtitle text views by id and stores them in the holder's fields, and
 * unbind sets them back to null.
 */
package com.callelia.fitness.qingplus.mall.models;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class MallViewType0Model$ModelHolder_ViewBinding implements Unbinder {
  private MallViewType0Model.ModelHolder target;

  @UiThread
  public MallViewType0Model$ModelHolder_ViewBinding(MallViewType0Model.ModelHolder target,
      View source) {
    this.target = target;

    // Each lookup throws at once if the id is missing or the view has another class, naming the
    // field in the message.
    target.mall_view_type0_bg_iv = Utils.findRequiredViewAsType(source, R.id.mall_view_type0_bg_iv, "field 'mall_view_type0_bg_iv'", ImageView.class);
    target.mall_view_type0_title_tv = Utils.findRequiredViewAsType(source, R.id.mall_view_type0_title_tv, "field 'mall_view_type0_title_tv'", TextView.class);
    target.mall_view_type0_subtitle_tv = Utils.findRequiredViewAsType(source, R.id.mall_view_type0_subtitle_tv, "field 'mall_view_type0_subtitle_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MallViewType0Model.ModelHolder target = this.target;
    // A second call to unbind throws, because the first has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mall_view_type0_bg_iv = null;
    target.mall_view_type0_title_tv = null;
    target.mall_view_type0_subtitle_tv = null;
  }
}
