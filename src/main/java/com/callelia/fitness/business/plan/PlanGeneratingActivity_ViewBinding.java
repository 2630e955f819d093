/*
 * Looks up the two entry images of PlanGeneratingActivity, assigns them to its fields, and clears
 * the fields on unbind.
 */
package com.callelia.fitness.business.plan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class PlanGeneratingActivity_ViewBinding implements Unbinder {
  private PlanGeneratingActivity target;

  /**
   * Searches from the window's decor view. Each id must be present in the layout and each view
   * must be an ImageView, or the lookup throws.
   */
  @UiThread
  public PlanGeneratingActivity_ViewBinding(PlanGeneratingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlanGeneratingActivity_ViewBinding(PlanGeneratingActivity target, View source) {
    this.target = target;

    target.ivPlanCustomization = Utils.findRequiredViewAsType(source, R.id.iv_plan_customization, "field 'ivPlanCustomization'", ImageView.class);
    target.planChoose = Utils.findRequiredViewAsType(source, R.id.iv_plan_choose, "field 'planChoose'", ImageView.class);
  }

  /**
   * Clearing target first makes a second unbind throw IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    PlanGeneratingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPlanCustomization = null;
    target.planChoose = null;
  }
}
