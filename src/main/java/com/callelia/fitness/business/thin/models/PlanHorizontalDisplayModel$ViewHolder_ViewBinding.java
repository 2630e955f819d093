/*
 * Finds the five views of a plan card in its inflated layout and stores them in the holder's
 * fields. On unbind it sets each field back to null. Lookups must run on the UI thread, and
 * unbinding twice throws.
 */
package com.callelia.fitness.business.thin.models;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class PlanHorizontalDisplayModel$ViewHolder_ViewBinding implements Unbinder {
  private PlanHorizontalDisplayModel.ViewHolder target;

  @UiThread
  public PlanHorizontalDisplayModel$ViewHolder_ViewBinding(PlanHorizontalDisplayModel.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or the view is not of the
    // requested class.
    target.imgPlanBg = Utils.findRequiredViewAsType(source, R.id.img_plan_bg, "field 'imgPlanBg'", ImageView.class);
    target.textPlanName = Utils.findRequiredViewAsType(source, R.id.text_plan_name, "field 'textPlanName'", TextView.class);
    target.textPlanDesc = Utils.findRequiredViewAsType(source, R.id.text_plan_desc, "field 'textPlanDesc'", TextView.class);
    target.textProgress = Utils.findRequiredViewAsType(source, R.id.text_progress, "field 'textProgress'", TextView.class);
    target.textStatusName = Utils.findRequiredViewAsType(source, R.id.text_status_name, "field 'textStatusName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlanHorizontalDisplayModel.ViewHolder target = this.target;
    // target acts as the bound flag: null means unbind already ran, so a repeat call fails instead
    // of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every view field set in the constructor is cleared here, so the holder keeps no references
    // to the row's views.
    target.imgPlanBg = null;
    target.textPlanName = null;
    target.textPlanDesc = null;
    target.textProgress = null;
    target.textStatusName = null;
  }
}
