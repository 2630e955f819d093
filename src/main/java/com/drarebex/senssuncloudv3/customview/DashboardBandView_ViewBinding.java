/*
 * Fills DashboardBandView's six view fields by id from a source view and clears them again. The
 * constructor looks up each field with a required, typed lookup; no listeners are involved. unbind
 * is allowed once: it empties its own target reference and then nulls each field.
 */
package com.drarebex.senssuncloudv3.customview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class DashboardBandView_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private DashboardBandView target;

  @UiThread
  public DashboardBandView_ViewBinding(DashboardBandView target) {
    // Searches the target's own children, as when the view binds itself after inflating.
    this(target, target);
  }

  @UiThread
  public DashboardBandView_ViewBinding(DashboardBandView target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not an ImageView, naming the field from the
    // quoted text.
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.tvStep = Utils.findRequiredViewAsType(source, R.id.tv_step, "field 'tvStep'", TextView.class);
    target.tvFar = Utils.findRequiredViewAsType(source, R.id.tv_far, "field 'tvFar'", WeightTextView.class);
    target.tvCal = Utils.findRequiredViewAsType(source, R.id.tv_cal, "field 'tvCal'", WeightTextView.class);
    target.tvTarget = Utils.findRequiredViewAsType(source, R.id.tv_target, "field 'tvTarget'", WeightTextView.class);
    target.linearLayout11 = Utils.findRequiredViewAsType(source, R.id.linearLayout11, "field 'linearLayout11'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DashboardBandView target = this.target;
    // Rejects a second unbind rather than repeating the resets.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the target's view fields are null, so updateUI on the target would fail until it
    // is bound again.
    target.ivBg = null;
    target.tvStep = null;
    target.tvFar = null;
    target.tvCal = null;
    target.tvTarget = null;
    target.linearLayout11 = null;
  }
}
