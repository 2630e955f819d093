/*
 * Wires the five views of a recommended-plan row into the fields of RecommendPlanModel.ItemHolder
 * and clears them again. The constructor finds each view under the source view and stores it on
 * the holder. unbind drops the holder and nulls those same fields, so it must follow construction
 * and may run only once.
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

public class RecommendPlanModel$ItemHolder_ViewBinding implements Unbinder {
  private RecommendPlanModel.ItemHolder target;

  @UiThread
  public RecommendPlanModel$ItemHolder_ViewBinding(RecommendPlanModel.ItemHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the requested class, and the
    // quoted field name appears only in that error message.
    target.imgPlanBg = Utils.findRequiredViewAsType(source, R.id.img_plan_bg, "field 'imgPlanBg'", ImageView.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
    target.textDesc = Utils.findRequiredViewAsType(source, R.id.text_desc, "field 'textDesc'", TextView.class);
    target.textCycle = Utils.findRequiredViewAsType(source, R.id.text_cycle, "field 'textCycle'", TextView.class);
    target.textCurrentPlan = Utils.findRequiredViewAsType(source, R.id.text_current_plan, "field 'textCurrentPlan'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendPlanModel.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPlanBg = null;
    target.textName = null;
    target.textDesc = null;
    target.textCycle = null;
    target.textCurrentPlan = null;
  }
}
