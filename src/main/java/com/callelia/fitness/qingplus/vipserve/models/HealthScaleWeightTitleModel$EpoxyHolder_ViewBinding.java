/*
 * Butter Knife view binding for HealthScaleWeightTitleModel.EpoxyHolder. The constructor looks up
 * the record date and average text views in the given view and stores them in the holder, and
 * unbind() nulls them again.
 */
package com.callelia.fitness.qingplus.vipserve.models;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class HealthScaleWeightTitleModel$EpoxyHolder_ViewBinding implements Unbinder {
  private HealthScaleWeightTitleModel.EpoxyHolder target;

  @UiThread
  public HealthScaleWeightTitleModel$EpoxyHolder_ViewBinding(
      HealthScaleWeightTitleModel.EpoxyHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is absent or not a TextView; the description
    // string names the field in that error.
    target.scale_record_date = Utils.findRequiredViewAsType(source, R.id.scale_record_date, "field 'scale_record_date'", TextView.class);
    target.scale_average_value = Utils.findRequiredViewAsType(source, R.id.scale_average_value, "field 'scale_average_value'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthScaleWeightTitleModel.EpoxyHolder target = this.target;
    // A second unbind throws instead of silently doing nothing, because target is nulled on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scale_record_date = null;
    target.scale_average_value = null;
  }
}
