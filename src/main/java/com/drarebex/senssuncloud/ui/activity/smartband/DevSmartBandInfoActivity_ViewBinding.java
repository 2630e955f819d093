/*
 * Connects DevSmartBandInfoActivity's widget fields and its onClick handler to views in the
 * window. The constructor looks up eight views as TextView or Switch and writes them into the
 * activity's fields. It then attaches a debouncing click listener to eleven clickable views, each
 * forwarding to the activity's single onClick. Each of those views is kept in its own field so
 * unbind can later detach its listener. unbind nulls the activity's fields and removes the
 * listeners, and it may run only once per binding.
 */
package com.drarebex.senssuncloud.ui.activity.smartband;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class DevSmartBandInfoActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is set to null by unbind and serves as the marker that the bindings are
   * already cleared.
   */
  private DevSmartBandInfoActivity target;

  /**
   * These eleven fields each hold one clickable view, kept only so that unbind can remove its
   * listener and drop the reference.
   */
  private View view2131300691;

  private View view2131299547;

  private View view2131296276;

  private View view2131296297;

  private View view2131296258;

  private View view2131296305;

  private View view2131296327;

  private View view2131296288;

  private View view2131296304;

  private View view2131296316;

  private View view2131296283;

  @UiThread
  public DevSmartBandInfoActivity_ViewBinding(DevSmartBandInfoActivity target) {
    // The decor view is used as the root, so ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DevSmartBandInfoActivity_ViewBinding(final DevSmartBandInfoActivity target,
      View source) {
    this.target = target;

    View view;
    // A lookup fails with an exception naming the field if the id is absent from the layout or the
    // view has a different type. A layout that drops any of these ids therefore cannot be bound.
    target.deviceName = Utils.findRequiredViewAsType(source, R.id.deviceName, "field 'deviceName'", TextView.class);
    target.deviceMac = Utils.findRequiredViewAsType(source, R.id.deviceMac, "field 'deviceMac'", TextView.class);
    target.deviceVersion = Utils.findRequiredViewAsType(source, R.id.deviceVersion, "field 'deviceVersion'", TextView.class);
    target.devicePower = Utils.findRequiredViewAsType(source, R.id.devicePower, "field 'devicePower'", TextView.class);
    target.slipLost = Utils.findRequiredViewAsType(source, R.id.slipLost, "field 'slipLost'", Switch.class);
    target.slipFindPhone = Utils.findRequiredViewAsType(source, R.id.slipFindPhone, "field 'slipFindPhone'", Switch.class);
    target.slipMsg = Utils.findRequiredViewAsType(source, R.id.slipMsg, "field 'slipMsg'", Switch.class);
    target.slipMusic = Utils.findRequiredViewAsType(source, R.id.slipMusic, "field 'slipMusic'", Switch.class);
    // The local variable view is reused for each lookup. Every listener forwards to
    // target.onClick, which tells the clicks apart by view id.
    view = Utils.findRequiredView(source, R.id.unlink, "method 'onClick'");
    view2131300691 = view;
    // DebouncingOnClickListener shares its enabled state across all such listeners. A rapid second
    // tap on any of these views is ignored, so one tap opens a single dialog or screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.restartDevice, "method 'onClick'");
    view2131299547 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.CallPhoneLayout, "method 'onClick'");
    view2131296276 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.LongSitLayout, "method 'onClick'");
    view2131296297 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.AlarmLayout, "method 'onClick'");
    view2131296258 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.NoticeLayout, "method 'onClick'");
    view2131296305 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.TakephotoLayout, "method 'onClick'");
    view2131296327 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.HeartLayout, "method 'onClick'");
    view2131296288 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.NightLayout, "method 'onClick'");
    view2131296304 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ScreenLayout, "method 'onClick'");
    view2131296316 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.FirmwareVersionLayout, "method 'onClick'");
    view2131296283 = view;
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
    DevSmartBandInfoActivity target = this.target;
    // A second call to unbind fails here instead of touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before anything else, so any repeated call fails at the check above.
    this.target = null;

    target.deviceName = null;
    target.deviceMac = null;
    target.deviceVersion = null;
    target.devicePower = null;
    target.slipLost = null;
    target.slipFindPhone = null;
    target.slipMsg = null;
    target.slipMusic = null;

    // Removing the listeners stops these views from referencing the activity once the bindings are
    // cleared.
    view2131300691.setOnClickListener(null);
    view2131300691 = null;
    view2131299547.setOnClickListener(null);
    view2131299547 = null;
    view2131296276.setOnClickListener(null);
    view2131296276 = null;
    view2131296297.setOnClickListener(null);
    view2131296297 = null;
    view2131296258.setOnClickListener(null);
    view2131296258 = null;
    view2131296305.setOnClickListener(null);
    view2131296305 = null;
    view2131296327.setOnClickListener(null);
    view2131296327 = null;
    view2131296288.setOnClickListener(null);
    view2131296288 = null;
    view2131296304.setOnClickListener(null);
    view2131296304 = null;
    view2131296316.setOnClickListener(null);
    view2131296316 = null;
    view2131296283.setOnClickListener(null);
    view2131296283 = null;
  }
}
