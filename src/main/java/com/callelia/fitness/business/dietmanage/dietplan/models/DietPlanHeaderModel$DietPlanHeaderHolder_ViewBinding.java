/*
 * Looks up the six header views in an inflated row by their ids and stores each one on the
 * matching holder field. A view that is missing or of the wrong type makes construction fail. The
 * unbind method later clears those fields and the binding's own reference to the holder.
 */
package com.callelia.fitness.business.dietmanage.dietplan.models;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class DietPlanHeaderModel$DietPlanHeaderHolder_ViewBinding implements Unbinder {
  /**
   * Unbind sets this to null, and that is how a second unbind call is detected.
   */
  private DietPlanHeaderModel.DietPlanHeaderHolder target;

  @UiThread
  public DietPlanHeaderModel$DietPlanHeaderHolder_ViewBinding(
      DietPlanHeaderModel.DietPlanHeaderHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type; the quoted
    // string names the field in that error.
    target.stageLayout = Utils.findRequiredViewAsType(source, R.id.stage_layout, "field 'stageLayout'", LinearLayout.class);
    target.calAlreadyTv = Utils.findRequiredViewAsType(source, R.id.cal_already_textview, "field 'calAlreadyTv'", TextView.class);
    target.calSuggestAlreadyTv = Utils.findRequiredViewAsType(source, R.id.cal_suggest_textview, "field 'calSuggestAlreadyTv'", TextView.class);
    target.stageNameTv = Utils.findRequiredViewAsType(source, R.id.stage_name_textview, "field 'stageNameTv'", TextView.class);
    target.weightTv = Utils.findRequiredViewAsType(source, R.id.weight_textview, "field 'weightTv'", TextView.class);
    target.recordTv = Utils.findRequiredViewAsType(source, R.id.record_diet_textview, "field 'recordTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DietPlanHeaderModel.DietPlanHeaderHolder target = this.target;
    // Unbind may run only once per binding; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The views are cleared on the local copy, since the field was nulled just above.
    target.stageLayout = null;
    target.calAlreadyTv = null;
    target.calSuggestAlreadyTv = null;
    target.stageNameTv = null;
    target.weightTv = null;
    target.recordTv = null;
  }
}
