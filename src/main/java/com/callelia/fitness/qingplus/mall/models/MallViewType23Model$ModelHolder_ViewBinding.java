/*
 * Binds the single background image view of the type-23 holder by id and clears it on unbind. A
 * second unbind() throws because the target is already cleared.
 */
package com.callelia.fitness.qingplus.mall.models;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class MallViewType23Model$ModelHolder_ViewBinding implements Unbinder {
  private MallViewType23Model.ModelHolder target;

  @UiThread
  public MallViewType23Model$ModelHolder_ViewBinding(MallViewType23Model.ModelHolder target,
      View source) {
    this.target = target;

    // Throws when the layout lacks this id or when the view found is not an ImageView.
    target.mall_view_type23_bg_iv = Utils.findRequiredViewAsType(source, R.id.mall_view_type23_bg_iv, "field 'mall_view_type23_bg_iv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MallViewType23Model.ModelHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mall_view_type23_bg_iv = null;
  }
}
