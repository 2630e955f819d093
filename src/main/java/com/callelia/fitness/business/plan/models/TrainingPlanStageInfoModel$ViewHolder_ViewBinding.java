/*
 * Connects a TrainingPlanStageInfoModel.ViewHolder to its inflated layout: the constructor looks
 * up six child views by id and stores them in the holder's fields, and unbind sets those fields
 * back to null. The constructor runs first, and unbind may run once after it.
 */
package com.callelia.fitness.business.plan.models;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class TrainingPlanStageInfoModel$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It is set by the constructor and nulled by unbind, so null means the
   * bindings were already cleared.
   */
  private TrainingPlanStageInfoModel.ViewHolder target;

  @UiThread
  public TrainingPlanStageInfoModel$ViewHolder_ViewBinding(TrainingPlanStageInfoModel.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if source has no view with the id or the view is not of the given class,
    // so a layout lacking one of these ids fails here rather than later.
    target.textCurrent = Utils.findRequiredViewAsType(source, R.id.text_current, "field 'textCurrent'", TextView.class);
    target.textCurrentDay = Utils.findRequiredViewAsType(source, R.id.text_current_day, "field 'textCurrentDay'", TextView.class);
    target.textStageText = Utils.findRequiredViewAsType(source, R.id.text_stage_text, "field 'textStageText'", TextView.class);
    target.textStageTarget = Utils.findRequiredViewAsType(source, R.id.text_stage_target, "field 'textStageTarget'", TextView.class);
    target.ivFold = Utils.findRequiredViewAsType(source, R.id.iv_fold, "field 'ivFold'", TextView.class);
    target.rlStageTarget = Utils.findRequiredViewAsType(source, R.id.rl_stage_target, "field 'rlStageTarget'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrainingPlanStageInfoModel.ViewHolder target = this.target;
    // A second unbind finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textCurrent = null;
    target.textCurrentDay = null;
    target.textStageText = null;
    target.textStageTarget = null;
    target.ivFold = null;
    target.rlStageTarget = null;
  }
}
