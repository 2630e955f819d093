/*
 * Looks up the four views of a DietPlanDetailHeaderModel.ViewHolder by id under the given view and
 * assigns them to the holder's fields. unbind clears those fields and can run only once.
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

public class DietPlanDetailHeaderModel$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value means the bindings are already cleared.
   */
  private DietPlanDetailHeaderModel.ViewHolder target;

  @UiThread
  public DietPlanDetailHeaderModel$ViewHolder_ViewBinding(DietPlanDetailHeaderModel.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id or wrong view type fails here, with the quoted field name in the message. Note
    // that text_plan_number fills textPlanCount.
    target.imgPlanBg = Utils.findRequiredViewAsType(source, R.id.img_plan_bg, "field 'imgPlanBg'", ImageView.class);
    target.textPlanName = Utils.findRequiredViewAsType(source, R.id.text_plan_name, "field 'textPlanName'", TextView.class);
    target.textPlanDesc = Utils.findRequiredViewAsType(source, R.id.text_plan_desc, "field 'textPlanDesc'", TextView.class);
    target.textPlanCount = Utils.findRequiredViewAsType(source, R.id.text_plan_number, "field 'textPlanCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DietPlanDetailHeaderModel.ViewHolder target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPlanBg = null;
    target.textPlanName = null;
    target.textPlanDesc = null;
    target.textPlanCount = null;
  }
}
