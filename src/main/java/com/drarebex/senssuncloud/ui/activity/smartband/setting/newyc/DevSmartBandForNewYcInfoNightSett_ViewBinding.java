/*
 * Connects the night-setting activity to its layout. It finds two text views and a switch under a
 * root view, stores them in the activity's fields, and attaches click handlers to the beginTime
 * and endTime views that pass each click to the activity's onClick. unbind undoes all of this, and
 * it may run only once per binding.
 */
package com.drarebex.senssuncloud.ui.activity.smartband.setting.newyc;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class DevSmartBandForNewYcInfoNightSett_ViewBinding implements Unbinder {
  private DevSmartBandForNewYcInfoNightSett target;

  private View view2131296607;

  private View view2131297468;

  @UiThread
  public DevSmartBandForNewYcInfoNightSett_ViewBinding(DevSmartBandForNewYcInfoNightSett target) {
    // Uses the window's decor view as the root, so every lookup searches the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DevSmartBandForNewYcInfoNightSett_ViewBinding(final DevSmartBandForNewYcInfoNightSett target,
                                                       View source) {
    this.target = target;

    View view;
    // The required lookup throws if the id is missing from the layout or the view has a different
    // type, so a layout change surfaces here rather than later as a null field.
    target.beginTv = Utils.findRequiredViewAsType(source, R.id.beginTv, "field 'beginTv'", TextView.class);
    target.endTv = Utils.findRequiredViewAsType(source, R.id.endTv, "field 'endTv'", TextView.class);
    target.slipNight = Utils.findRequiredViewAsType(source, R.id.slipNight, "field 'slipNight'", Switch.class);
    view = Utils.findRequiredView(source, R.id.beginTime, "method 'onClick'");
    // Kept only so unbind can detach the listener from this same view.
    view2131296607 = view;
    // The debouncing listener drops extra clicks that arrive before the first one has been
    // handled, so a double tap opens at most one time picker flow.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.endTime, "method 'onClick'");
    view2131297468 = view;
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
    DevSmartBandForNewYcInfoNightSett target = this.target;
    // A second unbind throws, because the target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.beginTv = null;
    target.endTv = null;
    target.slipNight = null;

    // Removing the listener drops the anonymous class's reference to the activity, so the view no
    // longer keeps it reachable.
    view2131296607.setOnClickListener(null);
    view2131296607 = null;
    view2131297468.setOnClickListener(null);
    view2131297468 = null;
  }
}
