/*
 * Connects GpsScreenLockActivity's view fields to views in its layout by id, and clears them again
 * in unbind. The one-argument constructor searches the window's decor view; the two-argument one
 * searches any root view it is given.
 */
package com.callelia.fitness.business.outdoor.gps;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Chronometer;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;
import com.callelia.fitness.view.shimmer.ShimmerTextView;

public class GpsScreenLockActivity_ViewBinding implements Unbinder {
  private GpsScreenLockActivity target;

  @UiThread
  public GpsScreenLockActivity_ViewBinding(GpsScreenLockActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GpsScreenLockActivity_ViewBinding(GpsScreenLockActivity target, View source) {
    // Kept so that unbind knows which activity to clear; null means the bindings are already
    // cleared.
    this.target = target;

    // Each lookup casts the view found under the id to the field's type. A missing view or a view
    // of the wrong type makes findRequiredViewAsType throw, and the quoted field name appears in
    // the message.
    target.gpsScreenlockLayout = Utils.findRequiredViewAsType(source, R.id.gps_screenlock_layout, "field 'gpsScreenlockLayout'", LinearLayout.class);
    target.gpsScreenlockDisTextView = Utils.findRequiredViewAsType(source, R.id.gps_screenlock_distance_textview, "field 'gpsScreenlockDisTextView'", TextView.class);
    target.gpsScreenlockChronometer = Utils.findRequiredViewAsType(source, R.id.gps_screenlock_trace_timer, "field 'gpsScreenlockChronometer'", Chronometer.class);
    target.gpsScreenlockPaceTextView = Utils.findRequiredViewAsType(source, R.id.gps_screenlock_pace_textview, "field 'gpsScreenlockPaceTextView'", TextView.class);
    target.gpsScreenlockCalsTextView = Utils.findRequiredViewAsType(source, R.id.gps_screenlock_cals_textview, "field 'gpsScreenlockCalsTextView'", TextView.class);
    target.shimmerTextView = Utils.findRequiredViewAsType(source, R.id.shimmer_textView, "field 'shimmerTextView'", ShimmerTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GpsScreenLockActivity target = this.target;
    // A second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views; refreshGpsData checks
    // gpsScreenlockDisTextView for null and ignores events once it is cleared.
    target.gpsScreenlockLayout = null;
    target.gpsScreenlockDisTextView = null;
    target.gpsScreenlockChronometer = null;
    target.gpsScreenlockPaceTextView = null;
    target.gpsScreenlockCalsTextView = null;
    target.shimmerTextView = null;
  }
}
