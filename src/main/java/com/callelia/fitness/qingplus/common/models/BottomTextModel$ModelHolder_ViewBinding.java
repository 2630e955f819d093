/*
 * Connects a BottomTextModel.ModelHolder to its inflated view. The constructor looks up the text
 * view by id and stores it in the holder, and unbind clears that field and drops the holder, so a
 * second unbind throws.
 */
package com.callelia.fitness.qingplus.common.models;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class BottomTextModel$ModelHolder_ViewBinding implements Unbinder {
  private BottomTextModel.ModelHolder target;

  @UiThread
  public BottomTextModel$ModelHolder_ViewBinding(BottomTextModel.ModelHolder target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or that view is not a TextView, and names the
    // field in the message.
    target.common_bottom_text = Utils.findRequiredViewAsType(source, R.id.common_bottom_text, "field 'common_bottom_text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BottomTextModel.ModelHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.common_bottom_text = null;
  }
}
