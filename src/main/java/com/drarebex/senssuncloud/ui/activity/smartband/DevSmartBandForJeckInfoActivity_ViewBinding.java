/*
 * Binds the views of a smart-band device info screen to fields of DevSmartBandForJeckInfoActivity
 * and routes their clicks to that activity, using the ButterKnife Unbinder contract. The
 * constructor looks up each view by resource id, stores most of them on the activity, and attaches
 * a debouncing click listener to twenty of them. Every listener forwards to the same
 * target.onClick, so the activity must tell the sources apart from the View it receives. The
 * binding keeps its own references to the clickable views so that unbind can detach their
 * listeners. unbind then clears the activity fields and may be called only once per binding.
 */
package com.drarebex.senssuncloud.ui.activity.smartband;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

/**
 * The binding owns the listener registrations for the activity's views from construction until
 * unbind, and holds no other state.
 */
public class DevSmartBandForJeckInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled first thing in unbind, so a null value marks a binding that
   * has already been cleared.
   */
  private DevSmartBandForJeckInfoActivity target;

  /**
   * Raw references to the twenty clickable views, kept only so unbind can remove their listeners;
   * eleven of them are never stored on the activity, so this class is the only place they are
   * reachable from.
   */
  private View slipUphandView;
  private View slipMsgView;
  private View slipMusicView;
  private View slipFindPhoneView;
  private View WechatMsgView;
  private View qqMsgView;
  private View slipHeartView;
  private View slipLongSitView;
  private View FirmwareVersionLayoutView;
  private View unlinkView;
  private View CallPhoneLayoutView;
  private View LongSitLayoutView;
  private View AlarmLayoutView;
  private View NoticeLayoutView;
  private View HandHabitLayoutView;
  private View TakephotoLayoutView;
  private View HeartLayoutView;
  private View NightLayoutView;
  private View FindBleLayoutView;
  private View SendLogLayoutView;

  @UiThread
  public DevSmartBandForJeckInfoActivity_ViewBinding(DevSmartBandForJeckInfoActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set; otherwise each required lookup below fails with an exception instead of leaving a field
    // null.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DevSmartBandForJeckInfoActivity_ViewBinding(final DevSmartBandForJeckInfoActivity target,
      View source) {
    this.target = target;

    // One local is reused for every clickable view: each is found, optionally cast into an
    // activity field, remembered in a binding field, and given a listener.
    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not a TextView; the quoted
    // description only feeds that error message.
    target.deviceName = Utils.findRequiredViewAsType(source, R.id.deviceName, "field 'deviceName'", TextView.class);
    target.deviceMac = Utils.findRequiredViewAsType(source, R.id.deviceMac, "field 'deviceMac'", TextView.class);
    target.deviceVersion = Utils.findRequiredViewAsType(source, R.id.deviceVersion, "field 'deviceVersion'", TextView.class);
    target.devicePower = Utils.findRequiredViewAsType(source, R.id.devicePower, "field 'devicePower'", TextView.class);
    // The view is found untyped first and cast afterwards because the same instance serves two
    // roles: the typed field on the activity and the click source kept here.
    view = Utils.findRequiredView(source, R.id.slipUphand, "field 'slipUphand' and method 'onClick'");
    target.slipUphand = Utils.castView(view, R.id.slipUphand, "field 'slipUphand'", Switch.class);
    slipUphandView = view;
    // A DebouncingOnClickListener drops a click that arrives while an earlier one is still
    // pending, so a fast double tap on a switch reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The anonymous listener captures target, which is why unbind must detach it to stop the
        // view from keeping the activity reachable.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.slipMsg, "field 'slipMsg' and method 'onClick'");
    target.slipMsg = Utils.castView(view, R.id.slipMsg, "field 'slipMsg'", Switch.class);
    slipMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.slipMusic, "field 'slipMusic' and method 'onClick'");
    target.slipMusic = Utils.castView(view, R.id.slipMusic, "field 'slipMusic'", Switch.class);
    slipMusicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.slipFindPhone, "field 'slipFindPhone' and method 'onClick'");
    target.slipFindPhone = Utils.castView(view, R.id.slipFindPhone, "field 'slipFindPhone'", Switch.class);
    slipFindPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // WechatMsg and qqMsg follow the same switch pattern as the slip fields; the odd
    // capitalisation is the field name as declared on the activity.
    view = Utils.findRequiredView(source, R.id.WechatMsg, "field 'WechatMsg' and method 'onClick'");
    target.WechatMsg = Utils.castView(view, R.id.WechatMsg, "field 'WechatMsg'", Switch.class);
    WechatMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.qqMsg, "field 'qqMsg' and method 'onClick'");
    target.qqMsg = Utils.castView(view, R.id.qqMsg, "field 'qqMsg'", Switch.class);
    qqMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.slipHeart, "field 'slipHeart' and method 'onClick'");
    target.slipHeart = Utils.castView(view, R.id.slipHeart, "field 'slipHeart'", Switch.class);
    slipHeartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.slipLongSit, "field 'slipLongSit' and method 'onClick'");
    target.slipLongSit = Utils.castView(view, R.id.slipLongSit, "field 'slipLongSit'", Switch.class);
    slipLongSitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These two TextViews only display state and get no listener, so unbind just nulls them and
    // never touches them through a binding field.
    target.tvCallOn = Utils.findRequiredViewAsType(source, R.id.tvCallOn, "field 'tvCallOn'", TextView.class);
    target.tvAlarmOn = Utils.findRequiredViewAsType(source, R.id.tvAlarmOn, "field 'tvAlarmOn'", TextView.class);
    // FirmwareVersionLayout is the only LinearLayout that is both an activity field and a click
    // source; the other layouts further down are click-only.
    view = Utils.findRequiredView(source, R.id.FirmwareVersionLayout, "field 'FirmwareVersionLayout' and method 'onClick'");
    target.FirmwareVersionLayout = Utils.castView(view, R.id.FirmwareVersionLayout, "field 'FirmwareVersionLayout'", LinearLayout.class);
    FirmwareVersionLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound for its click only: the description mentions just the method, and the view is never
    // assigned to the activity.
    view = Utils.findRequiredView(source, R.id.unlink, "method 'onClick'");
    unlinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The remaining layouts repeat the click-only pattern; if any of these ids is absent from the
    // layout, binding fails for the whole screen.
    view = Utils.findRequiredView(source, R.id.CallPhoneLayout, "method 'onClick'");
    CallPhoneLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.LongSitLayout, "method 'onClick'");
    LongSitLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.AlarmLayout, "method 'onClick'");
    AlarmLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.NoticeLayout, "method 'onClick'");
    NoticeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.HandHabitLayout, "method 'onClick'");
    HandHabitLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.TakephotoLayout, "method 'onClick'");
    TakephotoLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.HeartLayout, "method 'onClick'");
    HeartLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.NightLayout, "method 'onClick'");
    NightLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.FindBleLayout, "method 'onClick'");
    FindBleLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Last registration; after this point all twenty listeners are attached and target is fully
    // populated.
    view = Utils.findRequiredView(source, R.id.SendLogLayout, "method 'onClick'");
    SendLogLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the field into a local so the activity fields can still be cleared after this.target
    // is nulled.
    DevSmartBandForJeckInfoActivity target = this.target;
    // A second unbind call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling this first makes any repeated call fail at the check above, even if clearing below
    // is interrupted.
    this.target = null;

    // All fifteen views assigned to the activity are nulled, including the switches and the
    // firmware layout that are also held below.
    target.deviceName = null;
    target.deviceMac = null;
    target.deviceVersion = null;
    target.devicePower = null;
    target.slipUphand = null;
    target.slipMsg = null;
    target.slipMusic = null;
    target.slipFindPhone = null;
    target.WechatMsg = null;
    target.qqMsg = null;
    target.slipHeart = null;
    target.slipLongSit = null;
    target.tvCallOn = null;
    target.tvAlarmOn = null;
    target.FirmwareVersionLayout = null;

    // Each listener is removed before its reference is dropped, because the listener, not the
    // field, is what ties the view back to the activity.
    slipUphandView.setOnClickListener(null);
    slipUphandView = null;
    slipMsgView.setOnClickListener(null);
    slipMsgView = null;
    slipMusicView.setOnClickListener(null);
    slipMusicView = null;
    slipFindPhoneView.setOnClickListener(null);
    slipFindPhoneView = null;
    WechatMsgView.setOnClickListener(null);
    WechatMsgView = null;
    qqMsgView.setOnClickListener(null);
    qqMsgView = null;
    slipHeartView.setOnClickListener(null);
    slipHeartView = null;
    slipLongSitView.setOnClickListener(null);
    slipLongSitView = null;
    // The firmware layout was nulled on the activity above but must also be detached here, since
    // its listener lives on the view itself.
    FirmwareVersionLayoutView.setOnClickListener(null);
    FirmwareVersionLayoutView = null;
    unlinkView.setOnClickListener(null);
    unlinkView = null;
    CallPhoneLayoutView.setOnClickListener(null);
    CallPhoneLayoutView = null;
    LongSitLayoutView.setOnClickListener(null);
    LongSitLayoutView = null;
    AlarmLayoutView.setOnClickListener(null);
    AlarmLayoutView = null;
    NoticeLayoutView.setOnClickListener(null);
    NoticeLayoutView = null;
    HandHabitLayoutView.setOnClickListener(null);
    HandHabitLayoutView = null;
    TakephotoLayoutView.setOnClickListener(null);
    TakephotoLayoutView = null;
    HeartLayoutView.setOnClickListener(null);
    HeartLayoutView = null;
    NightLayoutView.setOnClickListener(null);
    NightLayoutView = null;
    FindBleLayoutView.setOnClickListener(null);
    FindBleLayoutView = null;
    // After this final pair every binding field is null, so the binding holds no view and no
    // activity once unbind returns.
    SendLogLayoutView.setOnClickListener(null);
    SendLogLayoutView = null;
  }
}
