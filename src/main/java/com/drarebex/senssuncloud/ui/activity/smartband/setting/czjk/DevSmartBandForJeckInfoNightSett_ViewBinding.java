/*
 * Connects the night-settings activity's annotated fields and click handler to its views. The
 * constructor looks up the switch and both labels as required views and puts debouncing click
 * listeners on beginTime and endTime that forward to the activity's onClick. unbind reverses all
 * of this once, clearing the fields and listeners, and throws if it is called again.
 */
package com.drarebex.senssuncloud.ui.activity.smartband.setting.czjk;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class DevSmartBandForJeckInfoNightSett_ViewBinding implements Unbinder {
  private DevSmartBandForJeckInfoNightSett target;

  private View view7f0f0037;

  private View view7f0f0021;

  @UiThread
  public DevSmartBandForJeckInfoNightSett_ViewBinding(
      DevSmartBandForJeckInfoNightSett target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DevSmartBandForJeckInfoNightSett_ViewBinding(final DevSmartBandForJeckInfoNightSett target,
      View source) {
    this.target = target;

    View view;
    // Required lookups fail if the id is not in the layout.
    target.slipNight = Utils.findRequiredViewAsType(source, R.id.slipNight, "field 'slipNight'", Switch.class);
    target.beginTv = Utils.findRequiredViewAsType(source, R.id.beginTv, "field 'beginTv'", TextView.class);
    target.endTv = Utils.findRequiredViewAsType(source, R.id.endTv, "field 'endTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.beginTime, "method 'onClick'");
    // Kept so that unbind can detach the listener later.
    view7f0f0037 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.endTime, "method 'onClick'");
    view7f0f0021 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DevSmartBandForJeckInfoNightSett target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slipNight = null;
    target.beginTv = null;
    target.endTv = null;

    view7f0f0037.setOnClickListener(null);
    view7f0f0037 = null;
    view7f0f0021.setOnClickListener(null);
    view7f0f0021 = null;
  }
}
