/*
 * Binds the smart band device info screen's views to the fields of its activity with ButterKnife
 * and routes the taps on 21 views to the activity's single onClick method. The two-argument
 * constructor looks each view up by id under a root view and stores it in the activity's matching
 * field. It also keeps its own reference to every clickable view so that unbind can later detach
 * the listeners. Construct the binding once the layout is in place, and call unbind once when the
 * screen is torn down; a second unbind throws.
 */
package com.drarebex.senssuncloudv3.activity.smartband;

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

public class DevSmartBandForNewYcInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bound views and click callbacks; null after unbind, which is how a
   * repeated unbind is detected.
   */
  private DevSmartBandForNewYcInfoActivity target;

  /**
   * Private copies of every view that was given a click listener, kept only so unbind can remove
   * those listeners; they do not depend on the activity's fields, which unbind clears first.
   */
  private View slipUphandView;
  private View slipMsgView;
  private View slipMusicView;
  private View slipFindPhoneView;
  private View wechatMsgView;
  private View qqMsgView;
  private View slipHeartView;
  private View slipLongSitView;
  private View firmwareVersionLayoutView;
  private View resetLayoutView;
  private View handHabitLayoutView;
  private View findBleLayoutView;
  private View takephotoLayoutView;
  private View unlinkView;
  private View callPhoneLayoutView;
  private View longSitLayoutView;
  private View alarmLayoutView;
  private View noticeLayoutView;
  private View heartLayoutView;
  private View nightLayoutView;
  private View sendLogLayoutView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set or the required lookups below fail.
   */
  @UiThread
  public DevSmartBandForNewYcInfoActivity_ViewBinding(DevSmartBandForNewYcInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DevSmartBandForNewYcInfoActivity_ViewBinding(final DevSmartBandForNewYcInfoActivity target, View source) {
    this.target = target;

    // Reused scratch reference for each clickable view between its lookup, cast, storage and
    // listener setup.
    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not a TextView; the quoted
    // description names the field in that error message.
    target.deviceName = Utils.findRequiredViewAsType(source, R.id.deviceName, "field 'deviceName'", TextView.class);
    target.deviceMac = Utils.findRequiredViewAsType(source, R.id.deviceMac, "field 'deviceMac'", TextView.class);
    target.deviceVersion = Utils.findRequiredViewAsType(source, R.id.deviceVersion, "field 'deviceVersion'", TextView.class);
    target.devicePower = Utils.findRequiredViewAsType(source, R.id.devicePower, "field 'devicePower'", TextView.class);
    // Looked up untyped first because the same view is needed twice, once cast for the activity's
    // field and once as a plain View for the listener; the description names both the field and
    // the method so a missing view reports both uses.
    view = Utils.findRequiredView(source, R.id.slipUphand, "field 'slipUphand' and method 'onClick'");
    // Throws if the view with this id is not a Switch, so a layout change of widget type fails
    // here instead of at first use.
    target.slipUphand = Utils.castView(view, R.id.slipUphand, "field 'slipUphand'", Switch.class);
    // Retained so unbind can clear this view's listener even after the activity's slipUphand field
    // has been nulled.
    slipUphandView = view;
    // The debouncing listener drops rapid repeat taps before they reach the activity; the
    // anonymous class holds the final target, so it keeps the activity reachable until unbind
    // removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Passes the tapped view through unchanged, so the activity's onClick must tell the 21
        // sources apart by the view, typically its id.
        target.onClick(clicked);
      }
    });
    // The next seven switches follow the same four steps as slipUphand: lookup, typed field,
    // private copy, debounced listener into onClick.
    view = Utils.findRequiredView(source, R.id.slipMsg, "field 'slipMsg' and method 'onClick'");
    target.slipMsg = Utils.castView(view, R.id.slipMsg, "field 'slipMsg'", Switch.class);
    slipMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.slipMusic, "field 'slipMusic' and method 'onClick'");
    target.slipMusic = Utils.castView(view, R.id.slipMusic, "field 'slipMusic'", Switch.class);
    slipMusicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.slipFindPhone, "field 'slipFindPhone' and method 'onClick'");
    target.slipFindPhone = Utils.castView(view, R.id.slipFindPhone, "field 'slipFindPhone'", Switch.class);
    slipFindPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The activity field is WechatMsg while the private copy is wechatMsgView; both refer to the
    // same view.
    view = Utils.findRequiredView(source, R.id.WechatMsg, "field 'WechatMsg' and method 'onClick'");
    target.WechatMsg = Utils.castView(view, R.id.WechatMsg, "field 'WechatMsg'", Switch.class);
    wechatMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.qqMsg, "field 'qqMsg' and method 'onClick'");
    target.qqMsg = Utils.castView(view, R.id.qqMsg, "field 'qqMsg'", Switch.class);
    qqMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.slipHeart, "field 'slipHeart' and method 'onClick'");
    target.slipHeart = Utils.castView(view, R.id.slipHeart, "field 'slipHeart'", Switch.class);
    slipHeartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.slipLongSit, "field 'slipLongSit' and method 'onClick'");
    target.slipLongSit = Utils.castView(view, R.id.slipLongSit, "field 'slipLongSit'", Switch.class);
    slipLongSitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // These two text views only display status and get no listener, so unbind only nulls their
    // fields.
    target.tvCallOn = Utils.findRequiredViewAsType(source, R.id.tvCallOn, "field 'tvCallOn'", TextView.class);
    target.tvAlarmOn = Utils.findRequiredViewAsType(source, R.id.tvAlarmOn, "field 'tvAlarmOn'", TextView.class);
    // The five row layouts here are both stored in activity fields as LinearLayout and made
    // clickable, using the same pattern as the switches.
    view = Utils.findRequiredView(source, R.id.FirmwareVersionLayout, "field 'FirmwareVersionLayout' and method 'onClick'");
    target.FirmwareVersionLayout = Utils.castView(view, R.id.FirmwareVersionLayout, "field 'FirmwareVersionLayout'", LinearLayout.class);
    firmwareVersionLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ResetLayout, "field 'ResetLayout' and method 'onClick'");
    target.ResetLayout = Utils.castView(view, R.id.ResetLayout, "field 'ResetLayout'", LinearLayout.class);
    resetLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.HandHabitLayout, "field 'HandHabitLayout' and method 'onClick'");
    target.HandHabitLayout = Utils.castView(view, R.id.HandHabitLayout, "field 'HandHabitLayout'", LinearLayout.class);
    handHabitLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.FindBleLayout, "field 'FindBleLayout' and method 'onClick'");
    target.FindBleLayout = Utils.castView(view, R.id.FindBleLayout, "field 'FindBleLayout'", LinearLayout.class);
    findBleLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.TakephotoLayout, "field 'TakephotoLayout' and method 'onClick'");
    target.TakephotoLayout = Utils.castView(view, R.id.TakephotoLayout, "field 'TakephotoLayout'", LinearLayout.class);
    takephotoLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Bound without a listener: the activity only needs these two rows as fields, for example to
    // change them later.
    target.SlipFindPhoneLayout = Utils.findRequiredViewAsType(source, R.id.SlipFindPhoneLayout, "field 'SlipFindPhoneLayout'", LinearLayout.class);
    target.SlipMusicLayout = Utils.findRequiredViewAsType(source, R.id.SlipMusicLayout, "field 'SlipMusicLayout'", LinearLayout.class);
    // Method-only bindings start here: the activity has no field for these eight views, so the
    // private copies are the only references this class holds.
    view = Utils.findRequiredView(source, R.id.unlink, "method 'onClick'");
    unlinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Same lookup and listener pattern as unlink; the description mentions only the method because
    // no field is assigned.
    view = Utils.findRequiredView(source, R.id.CallPhoneLayout, "method 'onClick'");
    callPhoneLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.LongSitLayout, "method 'onClick'");
    longSitLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.AlarmLayout, "method 'onClick'");
    alarmLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.NoticeLayout, "method 'onClick'");
    noticeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.HeartLayout, "method 'onClick'");
    heartLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.NightLayout, "method 'onClick'");
    nightLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Last binding; after this all 21 clickable views are held privately and all 21 activity
    // fields are set.
    view = Utils.findRequiredView(source, R.id.SendLogLayout, "method 'onClick'");
    sendLogLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * Subclasses that override unbind must call this implementation so the fields and listeners
   * above are still released.
   */
  @CallSuper
  @Override
  public void unbind() {
    // Copied to a local so the field can be nulled first while the activity's fields are still
    // reachable through the local.
    DevSmartBandForNewYcInfoActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently redoing the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a call that fails partway through still counts as unbound.
    this.target = null;

    // Nulls every activity field assigned in the constructor, the 21 of them, so the activity no
    // longer holds views after unbinding.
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
    target.ResetLayout = null;
    target.HandHabitLayout = null;
    target.FindBleLayout = null;
    target.TakephotoLayout = null;
    target.SlipFindPhoneLayout = null;
    target.SlipMusicLayout = null;

    // Removing each listener drops the anonymous listener that captured the activity, so the view
    // hierarchy no longer keeps it reachable; the private copy is then nulled as well.
    slipUphandView.setOnClickListener(null);
    slipUphandView = null;
    slipMsgView.setOnClickListener(null);
    slipMsgView = null;
    slipMusicView.setOnClickListener(null);
    slipMusicView = null;
    slipFindPhoneView.setOnClickListener(null);
    slipFindPhoneView = null;
    wechatMsgView.setOnClickListener(null);
    wechatMsgView = null;
    qqMsgView.setOnClickListener(null);
    qqMsgView = null;
    slipHeartView.setOnClickListener(null);
    slipHeartView = null;
    slipLongSitView.setOnClickListener(null);
    slipLongSitView = null;
    firmwareVersionLayoutView.setOnClickListener(null);
    firmwareVersionLayoutView = null;
    resetLayoutView.setOnClickListener(null);
    resetLayoutView = null;
    handHabitLayoutView.setOnClickListener(null);
    handHabitLayoutView = null;
    findBleLayoutView.setOnClickListener(null);
    findBleLayoutView = null;
    takephotoLayoutView.setOnClickListener(null);
    takephotoLayoutView = null;
    // The eight method-only views are released the same way, since these private copies were the
    // only references to them here.
    unlinkView.setOnClickListener(null);
    unlinkView = null;
    callPhoneLayoutView.setOnClickListener(null);
    callPhoneLayoutView = null;
    longSitLayoutView.setOnClickListener(null);
    longSitLayoutView = null;
    alarmLayoutView.setOnClickListener(null);
    alarmLayoutView = null;
    noticeLayoutView.setOnClickListener(null);
    noticeLayoutView = null;
    heartLayoutView.setOnClickListener(null);
    heartLayoutView = null;
    nightLayoutView.setOnClickListener(null);
    nightLayoutView = null;
    sendLogLayoutView.setOnClickListener(null);
    sendLogLayoutView = null;
  }
}
