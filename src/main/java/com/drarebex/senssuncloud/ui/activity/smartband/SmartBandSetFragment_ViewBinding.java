/*
 * Connects SmartBandSetFragment to the views of its layout and routes their clicks back to it. The
 * constructor looks up each view by resource id under the given root view. It stores the text
 * views, switches and layouts in the fragment's fields. It gives 21 of the views a debouncing
 * click listener that forwards to the fragment's single onClick method. Each clickable view is
 * also kept in a field of this object so that unbind can later remove its listener. unbind may run
 * at most once after construction; it clears the fragment's view fields, the listeners and every
 * reference held here.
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
 * Holding this object as an Unbinder lets a caller release all of these bindings through the one
 * unbind method.
 */
public class SmartBandSetFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the bindings as already
   * released, which unbind checks before doing anything.
   */
  private SmartBandSetFragment target;

  /**
   * Views that have a click listener, kept only so unbind can detach it. The first thirteen are
   * also stored on the fragment; the last eight, from unlinkView on, are referenced nowhere else
   * in this class.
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
   * Must run on the UI thread because it calls setOnClickListener on views. Each lookup throws if
   * the id is absent under source, or if the view is not the field's class. The quoted description
   * names the field or method in that error message.
   */
  @UiThread
  public SmartBandSetFragment_ViewBinding(final SmartBandSetFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: the view is looked up once, cast into the fragment's field,
    // saved in this object's field and given a listener.
    View view;
    // Display-only fields: they are found and cast in one call and get no listener, so only the
    // fragment's own field refers to them.
    target.deviceName = Utils.findRequiredViewAsType(source, R.id.deviceName, "field 'deviceName'", TextView.class);
    target.deviceMac = Utils.findRequiredViewAsType(source, R.id.deviceMac, "field 'deviceMac'", TextView.class);
    target.deviceVersion =
        Utils.findRequiredViewAsType(source, R.id.deviceVersion, "field 'deviceVersion'", TextView.class);
    target.devicePower = Utils.findRequiredViewAsType(source, R.id.devicePower, "field 'devicePower'", TextView.class);
    view = Utils.findRequiredView(source, R.id.slipUphand, "field 'slipUphand' and method 'onClick'");
    // castView checks that the found view is a Switch, so a view with this id but another class
    // fails here rather than at its first use.
    target.slipUphand = Utils.castView(view, R.id.slipUphand, "field 'slipUphand'", Switch.class);
    slipUphandView = view;
    // DebouncingOnClickListener drops further clicks until the current one has been handled, so a
    // quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The listener captures the constructor's target parameter, not this.target, so it keeps
        // the fragment reachable until unbind removes the listener.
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


    // The id, the fragment field and the description keep the capital W of WechatMsg; only this
    // object's own field, wechatMsgView, differs.
    view = Utils.findRequiredView(source, R.id.WechatMsg, "field 'WechatMsg' and method 'onClick'");
    target.WechatMsg = Utils.castView(view, R.id.WechatMsg, "field 'WechatMsg'", Switch.class);
    wechatMsgView = view;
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
    // tvCallOn and tvAlarmOn only show text and get no click handling, while CallPhoneLayout and
    // AlarmLayout get listeners further down.
    target.tvCallOn = Utils.findRequiredViewAsType(source, R.id.tvCallOn, "field 'tvCallOn'", TextView.class);
    target.tvAlarmOn = Utils.findRequiredViewAsType(source, R.id.tvAlarmOn, "field 'tvAlarmOn'", TextView.class);
    // The description is split across two lines only for length; the joined text is what a lookup
    // failure reports.
    view = Utils.findRequiredView(source, R.id.FirmwareVersionLayout, "field 'FirmwareVersionLayout' and method " +
        "'onClick'");
    target.FirmwareVersionLayout =
        Utils.castView(view, R.id.FirmwareVersionLayout, "field 'FirmwareVersionLayout'", LinearLayout.class);
    firmwareVersionLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ResetLayout, "field 'ResetLayout' and method 'onClick'");
    target.ResetLayout = Utils.castView(view, R.id.ResetLayout, "field 'ResetLayout'", LinearLayout.class);
    resetLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.HandHabitLayout, "field 'HandHabitLayout' and method 'onClick'");
    target.HandHabitLayout = Utils.castView(view, R.id.HandHabitLayout, "field 'HandHabitLayout'", LinearLayout.class);
    handHabitLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.FindBleLayout, "field 'FindBleLayout' and method 'onClick'");
    target.FindBleLayout = Utils.castView(view, R.id.FindBleLayout, "field 'FindBleLayout'", LinearLayout.class);
    findBleLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.TakephotoLayout, "field 'TakephotoLayout' and method 'onClick'");
    target.TakephotoLayout = Utils.castView(view, R.id.TakephotoLayout, "field 'TakephotoLayout'", LinearLayout.class);
    takephotoLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // SlipFindPhoneLayout and SlipMusicLayout are bound without a listener; clicks reach onClick
    // through the slipFindPhone and slipMusic switches bound above.
    target.SlipFindPhoneLayout =
        Utils.findRequiredViewAsType(source, R.id.SlipFindPhoneLayout, "field 'SlipFindPhoneLayout'",
            LinearLayout.class);
    target.SlipMusicLayout =
        Utils.findRequiredViewAsType(source, R.id.SlipMusicLayout, "field 'SlipMusicLayout'", LinearLayout.class);
    // From here on, views are bound only for clicks. The fragment gets no field for them, so the
    // fields of this object are the only references through which unbind can reach them.
    view = Utils.findRequiredView(source, R.id.unlink, "method 'onClick'");
    unlinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.CallPhoneLayout, "method 'onClick'");
    callPhoneLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.LongSitLayout, "method 'onClick'");
    longSitLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.AlarmLayout, "method 'onClick'");
    alarmLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.NoticeLayout, "method 'onClick'");
    noticeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.HeartLayout, "method 'onClick'");
    heartLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.NightLayout, "method 'onClick'");
    nightLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.SendLogLayout, "method 'onClick'");
    sendLogLayoutView = view;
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
    SmartBandSetFragment target = this.target;
    // A second call finds target null and throws instead of silently doing nothing, which makes
    // double unbinding visible.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so the guard above trips on any later call and this object
    // no longer reaches the fragment.
    this.target = null;

    // Nulls the same 21 fragment fields the constructor filled, so the fragment holds no view
    // references once its views are gone. Fragment code that reads these fields after unbind sees
    // null.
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

    // Removing each listener matters because the listener holds the fragment. A view that outlives
    // this binding would otherwise keep the fragment alive and could still call onClick on it.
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
    // The eight click-only views are released the same way; none of them had a fragment field to
    // clear above.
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
    // Ends with all 21 stored views detached. A listener added in the constructor needs a matching
    // release here, or it stays attached after unbind.
    sendLogLayoutView.setOnClickListener(null);
    sendLogLayoutView = null;
  }
}
