/*
 * Looks up the stage button's name text and lock icon in the inflated row and stores them on the
 * holder. Unbind drops those references again, so the holder stops keeping the views.
 */
package com.callelia.fitness.business.plan.models;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

/**
 * Finds the stage name and its lock icon.
 */
public class SportPlanLevelModel$ViewHolder_ViewBinding implements Unbinder {
  private SportPlanLevelModel.ViewHolder target;

  @UiThread
  public SportPlanLevelModel$ViewHolder_ViewBinding(SportPlanLevelModel.ViewHolder target, View source) {
    this.target = target;

    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
    target.imgLock = Utils.findRequiredViewAsType(source, R.id.img_lock, "field 'imgLock'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SportPlanLevelModel.ViewHolder target = this.target;
    // A second unbind finds the target already cleared and fails loudly instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textName = null;
    target.imgLock = null;
  }
}
