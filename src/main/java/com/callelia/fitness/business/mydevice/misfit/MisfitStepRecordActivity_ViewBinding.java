/*
 * Connects the navigation, share and header views and the three total labels of
 * MisfitStepRecordActivity to views in its layout, and releases them in unbind. The one-argument
 * constructor searches the window's decor view, and the two-argument form takes any root view.
 * Each lookup requires the ID to exist with the declared type, and otherwise fails with a message
 * naming the field.
 */
package com.callelia.fitness.business.mydevice.misfit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class MisfitStepRecordActivity_ViewBinding implements Unbinder {
  private MisfitStepRecordActivity target;

  @UiThread
  public MisfitStepRecordActivity_ViewBinding(MisfitStepRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MisfitStepRecordActivity_ViewBinding(MisfitStepRecordActivity target, View source) {
    this.target = target;

    target.backTextView = Utils.findRequiredViewAsType(source, R.id.title_left, "field 'backTextView'", TextView.class);
    target.shareButton = Utils.findRequiredViewAsType(source, R.id.misfit_step_share, "field 'shareButton'", ImageButton.class);
    // The activity casts this view's layout params to RelativeLayout params, so its parent in the
    // layout must be a RelativeLayout.
    target.headLayout = Utils.findRequiredViewAsType(source, R.id.misfit_step_head_layout, "field 'headLayout'", LinearLayout.class);
    target.totalKcalTextView = Utils.findRequiredViewAsType(source, R.id.pedometer_record_calorie_textView, "field 'totalKcalTextView'", TextView.class);
    target.totalDistanceTextView = Utils.findRequiredViewAsType(source, R.id.pedometer_record_distance_textView, "field 'totalDistanceTextView'", TextView.class);
    target.totalStepTextView = Utils.findRequiredViewAsType(source, R.id.pedometer_record_step_textView, "field 'totalStepTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MisfitStepRecordActivity target = this.target;
    // A repeated unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every bound field so the activity holds no view references after unbind.
    target.backTextView = null;
    target.shareButton = null;
    target.headLayout = null;
    target.totalKcalTextView = null;
    target.totalDistanceTextView = null;
    target.totalStepTextView = null;
  }
}
