/*
 * Connects a CshRollMessageHolder to its inflated view: the constructor finds the marquee view by
 * id and stores it in the holder, and unbind clears that field again. unbind may run only once per
 * binding.
 */
package com.callelia.fitness.business.cshcenter.models;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gongwen.marqueen.SimpleMarqueeView;
import com.drarebex.senssuncloud.R;

public class CshRollMessageModel$CshRollMessageHolder_ViewBinding implements Unbinder {
  private CshRollMessageModel.CshRollMessageHolder target;

  @UiThread
  public CshRollMessageModel$CshRollMessageHolder_ViewBinding(
      CshRollMessageModel.CshRollMessageHolder target, View source) {
    this.target = target;

    // Throws if the view is missing or is not a SimpleMarqueeView; the quoted text names the field
    // in that error.
    target.model_roll_message_tv = Utils.findRequiredViewAsType(source, R.id.model_csh_roll_message_tv, "field 'model_roll_message_tv'", SimpleMarqueeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CshRollMessageModel.CshRollMessageHolder target = this.target;
    // A second unbind fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.model_roll_message_tv = null;
  }
}
