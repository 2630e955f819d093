/*
 * Fills a TrainingPlanTipModel.ViewHolder's three view fields from the inflated layout and nulls
 * them on unbind; unbind may run only once.
 */
package com.callelia.fitness.business.plan.models;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class TrainingPlanTipModel$ViewHolder_ViewBinding implements Unbinder {
  private TrainingPlanTipModel.ViewHolder target;

  @UiThread
  public TrainingPlanTipModel$ViewHolder_ViewBinding(TrainingPlanTipModel.ViewHolder target,
      View source) {
    this.target = target;

    target.tvEncourge = Utils.findRequiredViewAsType(source, R.id.tv_encourge, "field 'tvEncourge'", TextView.class);
    target.textEquipmentNeeded = Utils.findRequiredViewAsType(source, R.id.text_equipment_needed, "field 'textEquipmentNeeded'", TextView.class);
    // equipmentsContainer comes from the layout_instrument id. Any of the three lookups throws if
    // its view is missing or of another class.
    target.equipmentsContainer = Utils.findRequiredViewAsType(source, R.id.layout_instrument, "field 'equipmentsContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrainingPlanTipModel.ViewHolder target = this.target;
    // A second unbind finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEncourge = null;
    target.textEquipmentNeeded = null;
    target.equipmentsContainer = null;
  }
}
