/*
 * Butter Knife binding for the spacer model's holder. The constructor finds the required
 * LinearLayout by id in the item view and stores it in the holder's field. unbind nulls that field
 * and drops the holder reference.
 */
package com.callelia.fitness.qingplus.common.models;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class HorizontalBlankModel$CommonLeftTitleHolder_ViewBinding implements Unbinder {
  private HorizontalBlankModel.CommonLeftTitleHolder target;

  @UiThread
  public HorizontalBlankModel$CommonLeftTitleHolder_ViewBinding(
      HorizontalBlankModel.CommonLeftTitleHolder target, View source) {
    this.target = target;

    target.horizontal_blank_layout = Utils.findRequiredViewAsType(source, R.id.horizontal_blank_layout, "field 'horizontal_blank_layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HorizontalBlankModel.CommonLeftTitleHolder target = this.target;
    // A second unbind finds the holder reference already dropped and fails here instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.horizontal_blank_layout = null;
  }
}
