/*
 * Assigns ScaleStepTwoActivityV3's wave line view, text view and next button from the layout by
 * id, and clears all three on unbind. The next button is bound only as a field, so the activity
 * sets its click listener itself and unbind has no listener to remove.
 */
package com.drarebex.senssuncloud.ui.activity.binddevice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

import jaygoo.widget.wlv.WaveLineView;

public class ScaleStepTwoActivityV3_ViewBinding implements Unbinder {
  private ScaleStepTwoActivityV3 target;

  @UiThread
  public ScaleStepTwoActivityV3_ViewBinding(ScaleStepTwoActivityV3 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScaleStepTwoActivityV3_ViewBinding(ScaleStepTwoActivityV3 target, View source) {
    this.target = target;

    target.scale_waveLineView = Utils.findRequiredViewAsType(source, R.id.scale_waveLineView, "field 'scale_waveLineView'", WaveLineView.class);
    target.step_two_weight_content_tv = Utils.findRequiredViewAsType(source, R.id.step_two_weight_content_tv, "field 'step_two_weight_content_tv'", TextView.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScaleStepTwoActivityV3 target = this.target;
    // A cleared binding leaves target null, so calling unbind again throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scale_waveLineView = null;
    target.step_two_weight_content_tv = null;
    target.btnNext = null;
  }
}
