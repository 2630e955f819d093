/*
 * Fills the five @BindView fields of MeasureWeightActivityV3 from a view tree and clears them
 * again in unbind.
 */
package com.drarebex.senssuncloud.ui.activity.scale;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

import jaygoo.widget.wlv.WaveLineView;

public class MeasureWeightActivityV3_ViewBinding implements Unbinder {
  private MeasureWeightActivityV3 target;

  @UiThread
  public MeasureWeightActivityV3_ViewBinding(MeasureWeightActivityV3 target) {
    // Searches the activity's whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeasureWeightActivityV3_ViewBinding(MeasureWeightActivityV3 target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and names the field in
    // the message.
    target.step_two_weight_tv = Utils.findRequiredViewAsType(source, R.id.step_two_weight_tv, "field 'step_two_weight_tv'", TextView.class);
    target.step_two_weight_unit_tv = Utils.findRequiredViewAsType(source, R.id.step_two_weight_unit_tv, "field 'step_two_weight_unit_tv'", TextView.class);
    target.scale_waveLineView = Utils.findRequiredViewAsType(source, R.id.scale_waveLineView, "field 'scale_waveLineView'", WaveLineView.class);
    target.scale_measure_tip1_tv = Utils.findRequiredViewAsType(source, R.id.scale_measure_tip1_tv, "field 'scale_measure_tip1_tv'", TextView.class);
    target.scale_measure_tip2_tv = Utils.findRequiredViewAsType(source, R.id.scale_measure_tip2_tv, "field 'scale_measure_tip2_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeasureWeightActivityV3 target = this.target;
    // A second unbind throws; target is cleared first so the binder no longer holds the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.step_two_weight_tv = null;
    target.step_two_weight_unit_tv = null;
    target.scale_waveLineView = null;
    target.scale_measure_tip1_tv = null;
    target.scale_measure_tip2_tv = null;
  }
}
