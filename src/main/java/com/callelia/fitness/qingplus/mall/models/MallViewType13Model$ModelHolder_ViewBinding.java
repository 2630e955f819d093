/*
 * Connects the three text views of a MallViewType13Model.ModelHolder to views found by id under a
 * root view, and clears them again. The constructor fills the holder's fields. unbind drops both
 * the holder reference and those fields, and can run only once per binding object.
 */
package com.callelia.fitness.qingplus.mall.models;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class MallViewType13Model$ModelHolder_ViewBinding implements Unbinder {
  private MallViewType13Model.ModelHolder target;

  @UiThread
  public MallViewType13Model$ModelHolder_ViewBinding(MallViewType13Model.ModelHolder target,
      View source) {
    this.target = target;

    // Each lookup fails if the id is absent under source or the view is not a TextView, and the
    // message names the field.
    target.mall_view_type13_title_tv = Utils.findRequiredViewAsType(source, R.id.mall_view_type13_title_tv, "field 'mall_view_type13_title_tv'", TextView.class);
    target.mall_view_type13_subtitle_tv = Utils.findRequiredViewAsType(source, R.id.mall_view_type13_subtitle_tv, "field 'mall_view_type13_subtitle_tv'", TextView.class);
    target.mall_view_type13_more_tv = Utils.findRequiredViewAsType(source, R.id.mall_view_type13_more_tv, "field 'mall_view_type13_more_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MallViewType13Model.ModelHolder target = this.target;
    // A second call fails here because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mall_view_type13_title_tv = null;
    target.mall_view_type13_subtitle_tv = null;
    target.mall_view_type13_more_tv = null;
  }
}
