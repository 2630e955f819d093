/*
 * Links DevSmartBandInfoNightSett to its layout: it fills the three view fields and routes clicks
 * on the beginTime and endTime rows to onClick. The click views are kept in fields so unbind can
 * detach their listeners and drop both the views and the activity's field references.
 */
package com.drarebex.senssuncloud.ui.activity.smartband.setting.ido;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class DevSmartBandInfoNightSett_ViewBinding implements Unbinder {
  private DevSmartBandInfoNightSett target;

  private View view2131296607;

  private View view2131297468;

  @UiThread
  public DevSmartBandInfoNightSett_ViewBinding(DevSmartBandInfoNightSett target) {
    // With an activity, the window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DevSmartBandInfoNightSett_ViewBinding(final DevSmartBandInfoNightSett target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, so layout
    // and fields must stay in step.
    target.beginTv = Utils.findRequiredViewAsType(source, R.id.beginTv, "field 'beginTv'", TextView.class);
    target.endTv = Utils.findRequiredViewAsType(source, R.id.endTv, "field 'endTv'", TextView.class);
    target.slipNight = Utils.findRequiredViewAsType(source, R.id.slipNight, "field 'slipNight'", Switch.class);
    view = Utils.findRequiredView(source, R.id.beginTime, "method 'onClick'");
    view2131296607 = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a double tap
    // opens the time popup once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.endTime, "method 'onClick'");
    view2131297468 = view;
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
    DevSmartBandInfoNightSett target = this.target;
    // A second unbind throws rather than being ignored, because target is cleared on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.beginTv = null;
    target.endTv = null;
    target.slipNight = null;

    // Listeners are removed before the references are dropped, so the views no longer hold the old
    // activity.
    view2131296607.setOnClickListener(null);
    view2131296607 = null;
    view2131297468.setOnClickListener(null);
    view2131297468 = null;
  }
}
