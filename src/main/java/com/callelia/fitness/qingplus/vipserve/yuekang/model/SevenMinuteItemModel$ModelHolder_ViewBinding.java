/*
 * Binds the item layout of SevenMinuteItemModel.ModelHolder from a row view and releases it on
 * unbind. Utils.findRequiredViewAsType throws if the id is missing or the view is not a
 * RelativeLayout.
 */
package com.callelia.fitness.qingplus.vipserve.yuekang.model;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class SevenMinuteItemModel$ModelHolder_ViewBinding implements Unbinder {
  private SevenMinuteItemModel.ModelHolder target;

  @UiThread
  public SevenMinuteItemModel$ModelHolder_ViewBinding(SevenMinuteItemModel.ModelHolder target,
      View source) {
    this.target = target;

    target.seven_minute_item_layout = Utils.findRequiredViewAsType(source, R.id.seven_minute_item_layout, "field 'seven_minute_item_layout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SevenMinuteItemModel.ModelHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A binding clears only once: target is nulled here, so any later unbind() fails the check
    // above.
    this.target = null;

    target.seven_minute_item_layout = null;
  }
}
