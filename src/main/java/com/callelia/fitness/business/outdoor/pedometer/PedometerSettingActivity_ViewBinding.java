/*
 * Binds PedometerSettingActivity's views with ButterKnife. The constructor looks up a switch and
 * two layouts by id and stores them in the activity's fields. It then routes clicks on two more
 * views to the activity's onClick through debouncing listeners. unbind must run once; it clears
 * those fields and detaches the click listeners.
 */
package com.callelia.fitness.business.outdoor.pedometer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;
import com.callelia.fitness.view.SwitchButton;

public class PedometerSettingActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the activity's fields; it is null after unbind, which is how a second
   * call is detected.
   */
  private PedometerSettingActivity target;

  /**
   * Each clicked view is kept so unbind can detach its listener.
   */
  private View view2131296839;

  private View view2131299172;

  @UiThread
  public PedometerSettingActivity_ViewBinding(PedometerSettingActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set; findRequiredView throws when an id is not found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PedometerSettingActivity_ViewBinding(final PedometerSettingActivity target, View source) {
    this.target = target;

    View view;
    target.mScreenLockSwitchButton = Utils.findRequiredViewAsType(source, R.id.screenLock_switchButton, "field 'mScreenLockSwitchButton'", SwitchButton.class);
    target.mQQHealthLayout = Utils.findRequiredViewAsType(source, R.id.ped_qqhealth_layout, "field 'mQQHealthLayout'", LinearLayout.class);
    target.mNormalStepLayout = Utils.findRequiredViewAsType(source, R.id.normal_step_type_setting_layout, "field 'mNormalStepLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.calibration_layout, "method 'onClick'");
    view2131296839 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ped_qqhealth_item_layout, "method 'onClick'");
    view2131299172 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * A second call throws instead of passing silently, because target is nulled before anything is
   * cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    PedometerSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mScreenLockSwitchButton = null;
    target.mQQHealthLayout = null;
    target.mNormalStepLayout = null;

    view2131296839.setOnClickListener(null);
    view2131296839 = null;
    view2131299172.setOnClickListener(null);
    view2131299172 = null;
  }
}
