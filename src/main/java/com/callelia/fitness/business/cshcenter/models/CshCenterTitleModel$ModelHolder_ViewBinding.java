/*
 * Binds the holder's worktime text view and category layout by id through Butter Knife's Utils,
 * which fails fast on a missing or wrongly typed view. Each binding object serves one holder.
 * unbind nulls both fields and drops the holder, and a second unbind throws.
 */
package com.callelia.fitness.business.cshcenter.models;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

/**
 * Fills the holder's view fields from an inflated row and clears them again on unbind.
 */
public class CshCenterTitleModel$ModelHolder_ViewBinding implements Unbinder {
  private CshCenterTitleModel.ModelHolder target;

  @UiThread
  public CshCenterTitleModel$ModelHolder_ViewBinding(CshCenterTitleModel.ModelHolder target, View source) {
    // Kept only so that unbind clears the same holder it filled.
    this.target = target;

    target.csh_center_title_worktime_tv = Utils.findRequiredViewAsType(source, R.id.csh_center_title_worktime_tv, "field 'csh_center_title_worktime_tv'", TextView.class);
    target.csh_center_title_category_layout = Utils.findRequiredViewAsType(source, R.id.csh_center_title_category_layout, "field 'csh_center_title_category_layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CshCenterTitleModel.ModelHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.csh_center_title_worktime_tv = null;
    target.csh_center_title_category_layout = null;
  }
}
