/*
 * Connects the five view fields of HealthScaleDayRecordModel.EpoxyHolder to the views of an
 * inflated row and clears them again. The constructor looks every view up by id and stores it in
 * the holder, and unbind() sets all five fields back to null. It may be unbound only once per
 * binding.
 */
package com.callelia.fitness.qingplus.vipserve.models;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class HealthScaleDayRecordModel$EpoxyHolder_ViewBinding implements Unbinder {
  private HealthScaleDayRecordModel.EpoxyHolder target;

  @UiThread
  public HealthScaleDayRecordModel$EpoxyHolder_ViewBinding(HealthScaleDayRecordModel.EpoxyHolder target,
      View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws if the id is absent from the source view or has
    // another type, and the quoted field name appears in that error.
    target.scale_record_root_layout = Utils.findRequiredViewAsType(source, R.id.scale_record_root_layout, "field 'scale_record_root_layout'", LinearLayout.class);
    target.scale_record_date = Utils.findRequiredViewAsType(source, R.id.scale_record_date, "field 'scale_record_date'", TextView.class);
    target.scale_record_bmi = Utils.findRequiredViewAsType(source, R.id.scale_record_bmi, "field 'scale_record_bmi'", TextView.class);
    target.scale_record_weight = Utils.findRequiredViewAsType(source, R.id.scale_record_weight, "field 'scale_record_weight'", TextView.class);
    target.scale_record_fat = Utils.findRequiredViewAsType(source, R.id.scale_record_fat, "field 'scale_record_fat'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthScaleDayRecordModel.EpoxyHolder target = this.target;
    // A second unbind() throws, because target has already been set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Drops the holder reference before the fields are cleared, so this binding keeps nothing
    // after it is released.
    this.target = null;

    target.scale_record_root_layout = null;
    target.scale_record_date = null;
    target.scale_record_bmi = null;
    target.scale_record_weight = null;
    target.scale_record_fat = null;
  }
}
