/*
 * Fills GpsMainFragment's view fields from the inflated layout and routes clicks on the start and
 * history buttons to its onClick through debouncing listeners. The constructor must run before the
 * fragment touches those fields. unbind nulls the fields and removes both listeners, and a second
 * call to it throws.
 */
package com.callelia.fitness.business.outdoor.gps.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class GpsMainFragment_ViewBinding implements Unbinder {
  private GpsMainFragment target;

  /**
   * Kept only so that unbind can detach the click listeners.
   */
  private View runningButtonView;
  private View historyButtonView;

  @UiThread
  public GpsMainFragment_ViewBinding(GpsMainFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout; the description string appears in that error.
    view = Utils.findRequiredView(source, R.id.gps_running_button, "field 'startRunningBtn' and method 'onClick'");
    target.startRunningBtn = Utils.castView(view, R.id.gps_running_button, "field 'startRunningBtn'", Button.class);
    runningButtonView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks before forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.distanceTextView = Utils.findRequiredViewAsType(source, R.id.distance, "field 'distanceTextView'", TextView.class);
    target.paceTextView = Utils.findRequiredViewAsType(source, R.id.pace_textview, "field 'paceTextView'", TextView.class);
    target.calsTextView = Utils.findRequiredViewAsType(source, R.id.cals_textview, "field 'calsTextView'", TextView.class);
    target.chronometer = Utils.findRequiredViewAsType(source, R.id.trace_timer, "field 'chronometer'", Chronometer.class);
    target.spaceView = Utils.findRequiredView(source, R.id.space_view, "field 'spaceView'");
    // The history button gets no field on the fragment, only a click listener.
    view = Utils.findRequiredView(source, R.id.history_btn, "method 'onClick'");
    historyButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GpsMainFragment target = this.target;
    // target is cleared before the fields are nulled, so any later unbind sees null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.startRunningBtn = null;
    target.distanceTextView = null;
    target.paceTextView = null;
    target.calsTextView = null;
    target.chronometer = null;
    target.spaceView = null;

    // Listeners are removed so that the views no longer reference the fragment through them.
    runningButtonView.setOnClickListener(null);
    runningButtonView = null;
    historyButtonView.setOnClickListener(null);
    historyButtonView = null;
  }
}
