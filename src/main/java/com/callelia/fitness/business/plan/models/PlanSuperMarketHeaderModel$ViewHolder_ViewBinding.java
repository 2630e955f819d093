/*
 * Binds the four header views of a PlanSuperMarketHeaderModel view holder by id from a source
 * view, and clears them again on unbind.
 */
package com.callelia.fitness.business.plan.models;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class PlanSuperMarketHeaderModel$ViewHolder_ViewBinding implements Unbinder {
  private PlanSuperMarketHeaderModel.ViewHolder target;

  @UiThread
  public PlanSuperMarketHeaderModel$ViewHolder_ViewBinding(PlanSuperMarketHeaderModel.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: a view that is absent or of the wrong type makes
    // findRequiredViewAsType throw, naming the field in its message.
    target.radioGroupDurationCat = Utils.findRequiredViewAsType(source, R.id.radio_group_duration_cat, "field 'radioGroupDurationCat'", RadioGroup.class);
    target.radioKeyPointCat = Utils.findRequiredViewAsType(source, R.id.radio_key_point_cat, "field 'radioKeyPointCat'", RadioGroup.class);
    target.textDurationCatName = Utils.findRequiredViewAsType(source, R.id.text_durationCatName, "field 'textDurationCatName'", TextView.class);
    target.textKeyPointCatName = Utils.findRequiredViewAsType(source, R.id.text_keyPointCatName, "field 'textKeyPointCatName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlanSuperMarketHeaderModel.ViewHolder target = this.target;
    // A second call throws because target is already null. Nulling the fields releases the four
    // views from the holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioGroupDurationCat = null;
    target.radioKeyPointCat = null;
    target.textDurationCatName = null;
    target.textKeyPointCatName = null;
  }
}
