/*
 * Wires the smart-band device info screen's views to fields and click handling on its activity,
 * following the Butter Knife view-binding pattern. The constructor looks up each view by resource
 * id in a source view, stores typed references into the activity's fields, and attaches a
 * debouncing click listener that forwards every click to the activity's single onClick(View)
 * method. The binding keeps its own reference to each clickable view so that unbind can later
 * detach those listeners and drop the references in both directions. Construction must happen on
 * the UI thread after the layout is set, and unbind may run only once.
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
 * Holds the binding state between construction and unbind; implementing Unbinder lets callers
 * release all views through one unbind() call without knowing the individual fields.
 */
public class DevSmartBandForNewYcInfoActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; set to null by unbind, which also serves as the flag that rejects
     * a second unbind.
     */
    private DevSmartBandForNewYcInfoActivity target;
    /**
     * Each of these 21 fields keeps a view that received a click listener, so unbind can clear
     * that listener after the activity's own field is nulled, and also for views such as unlink
     * that the activity never stores.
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
     * Binds against the activity's window decor view, so every id below is searched in the whole
     * window hierarchy; the content view must already be set or the required lookups fail.
     */
    @UiThread
    public DevSmartBandForNewYcInfoActivity_ViewBinding(DevSmartBandForNewYcInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Binds against any root view. Each lookup is required: Butter Knife throws an
     * IllegalStateException quoting the description if the id is absent, and castView throws when
     * the found view is not of the stated class, so a layout change that removes or retypes one of
     * these ids fails here at bind time instead of later as a null field.
     */
    @UiThread
    public DevSmartBandForNewYcInfoActivity_ViewBinding(final DevSmartBandForNewYcInfoActivity target, View source) {
        this.target = target;

        // Scratch reference reused for each clickable view across its lookup, cast, stored copy
        // and listener registration.
        View view;
        // Display-only text views get no listener and no copy in the binding, so unbind only has
        // to null the activity's fields for them.
        target.deviceName = Utils.findRequiredViewAsType(source, R.id.deviceName, "field 'deviceName'", TextView.class);
        target.deviceMac = Utils.findRequiredViewAsType(source, R.id.deviceMac, "field 'deviceMac'", TextView.class);
        target.deviceVersion = Utils.findRequiredViewAsType(source, R.id.deviceVersion, "field 'deviceVersion'", TextView.class);
        target.devicePower = Utils.findRequiredViewAsType(source, R.id.devicePower, "field 'devicePower'", TextView.class);
        // The description names both the field and onClick so that a missing id reports which
        // binding needed it.
        view = Utils.findRequiredView(source, R.id.slipUphand, "field 'slipUphand' and method 'onClick'");
        // The cast is a separate step after the untyped lookup because the same View is stored on
        // the activity as a Switch and also kept here, untyped, for listener cleanup.
        target.slipUphand = Utils.castView(view, R.id.slipUphand, "field 'slipUphand'", Switch.class);
        slipUphandView = view;
        // DebouncingOnClickListener drops a click that arrives before the main thread re-enables
        // clicks after the previous one, so a quick double tap on a switch reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener in this constructor calls the same onClick(View), so the activity
                // must tell sources apart by the view's id; a new clickable id has to be handled
                // there.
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
        // The resource id and activity field start with an uppercase letter while the binding
        // field does not; all three refer to the same view.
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
        // tvCallOn and tvAlarmOn are plain labels bound without listeners, unlike the switches
        // before them and the layouts after them.
        target.tvCallOn = Utils.findRequiredViewAsType(source, R.id.tvCallOn, "field 'tvCallOn'", TextView.class);
        target.tvAlarmOn = Utils.findRequiredViewAsType(source, R.id.tvAlarmOn, "field 'tvAlarmOn'", TextView.class);
        // The LinearLayout rows from here on act as clickable entries; the cast requires each to
        // be a LinearLayout in the layout file.
        view = Utils.findRequiredView(source, R.id.FirmwareVersionLayout, "field 'FirmwareVersionLayout' and method 'onClick'");
        target.FirmwareVersionLayout = Utils.castView(view, R.id.FirmwareVersionLayout, "field 'FirmwareVersionLayout'", LinearLayout.class);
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
        // These two layouts are stored on the activity but receive no listener, so taps on them
        // are handled only by the child switches bound earlier.
        target.SlipFindPhoneLayout = Utils.findRequiredViewAsType(source, R.id.SlipFindPhoneLayout, "field 'SlipFindPhoneLayout'", LinearLayout.class);
        target.SlipMusicLayout = Utils.findRequiredViewAsType(source, R.id.SlipMusicLayout, "field 'SlipMusicLayout'", LinearLayout.class);
        // From here on the views are only clickable: the activity gets no field for them, and the
        // binding's copy is the only reference later used to remove the listener.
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
        DevSmartBandForNewYcInfoActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the rest means a repeated call hits the check above rather than
        // running the cleanup again.
        this.target = null;

        // Nulling the activity's fields drops its references into the view hierarchy; code in the
        // activity that reads these fields after unbind sees null.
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

        // Each listener captures target, so clearing listeners breaks the path from still-attached
        // views back to the activity; every listener view is non-null here because the constructor
        // either set all of them or threw.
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
        // Last of the 21 listener views; a clickable view added in the constructor needs a
        // matching clear-and-null pair here or its listener keeps the activity reachable.
        sendLogLayoutView.setOnClickListener(null);
        sendLogLayoutView = null;
    }
}
