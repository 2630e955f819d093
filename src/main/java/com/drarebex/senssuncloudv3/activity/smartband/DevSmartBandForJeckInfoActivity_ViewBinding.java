/*
 * Binds the views of a smart-band device-info screen to fields of DevSmartBandForJeckInfoActivity
 * and routes their clicks to that activity's single onClick method. A constructor looks each view
 * up under a root view, stores it on the activity and attaches a click listener where needed. It
 * also keeps each clickable view in its own field. unbind later uses those fields to detach every
 * listener and null every reference. Construction must come first, and unbind may run only once
 * per instance.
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

/**
 * Holds the activity in target and one field per clickable view, so unbind can undo exactly what
 * the constructor set up.
 */
public class DevSmartBandForJeckInfoActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared first in unbind; a null value is what marks this binding
     * as already released.
     */
    private DevSmartBandForJeckInfoActivity target;

    /**
     * Each of these fields holds a view that received a click listener, so unbind can detach it.
     * Ten of them have no matching field on the activity, so these are the only references this
     * object keeps to those views.
     */
    private View view2131297122;
    private View view2131297116;
    private View view2131297117;
    private View view2131297110;
    private View view2131296320;
    private View view2131297021;
    private View view2131297111;
    private View view2131297114;
    private View view2131296280;
    private View view2131297529;
    private View view2131296274;
    private View view2131296289;
    private View view2131296258;
    private View view2131296295;
    private View view2131296282;
    private View view2131296315;
    private View view2131296283;
    private View view2131296294;
    private View view2131296279;
    private View view2131296307;

    @UiThread
    public DevSmartBandForJeckInfoActivity_ViewBinding(DevSmartBandForJeckInfoActivity target) {
        // Uses the activity window's decor view as the search root, so the layout must already be
        // installed in the window; a missing view makes the lookup below throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DevSmartBandForJeckInfoActivity_ViewBinding(final DevSmartBandForJeckInfoActivity target, View source) {
        this.target = target;

        // Reused as a scratch slot for each clickable view in turn; it is copied into its own
        // field before being reassigned.
        View view;
        // findRequiredViewAsType throws if the id is absent under source or the view is not a
        // TextView; the quoted text only names the field in that error message.
        target.deviceName = Utils.findRequiredViewAsType(source, R.id.deviceName, "field 'deviceName'", TextView.class);
        target.deviceMac = Utils.findRequiredViewAsType(source, R.id.deviceMac, "field 'deviceMac'", TextView.class);
        target.deviceVersion = Utils.findRequiredViewAsType(source, R.id.deviceVersion, "field 'deviceVersion'", TextView.class);
        target.devicePower = Utils.findRequiredViewAsType(source, R.id.devicePower, "field 'devicePower'", TextView.class);
        // Looked up first as a plain View and then cast, because the same reference is needed both
        // for the typed activity field and for attaching the listener.
        view = Utils.findRequiredView(source, R.id.slipUphand, "field 'slipUphand' and method 'onClick'");
        target.slipUphand = Utils.castView(view, R.id.slipUphand, "field 'slipUphand'", Switch.class);
        // Stored so unbind can later call setOnClickListener(null) on this exact view.
        view2131297122 = view;
        // The debouncing listener drops a click that comes before the main thread has run the
        // re-enable step posted by the previous click. That guard is shared by every debounced
        // view, so quick taps on two different rows lead to only one onClick call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Every listener in this constructor calls the same method with the clicked view,
                // so the activity must tell the controls apart by the view it receives.
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.slipMsg, "field 'slipMsg' and method 'onClick'");
        target.slipMsg = Utils.castView(view, R.id.slipMsg, "field 'slipMsg'", Switch.class);
        view2131297116 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.slipMusic, "field 'slipMusic' and method 'onClick'");
        target.slipMusic = Utils.castView(view, R.id.slipMusic, "field 'slipMusic'", Switch.class);
        view2131297117 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.slipFindPhone, "field 'slipFindPhone' and method 'onClick'");
        target.slipFindPhone = Utils.castView(view, R.id.slipFindPhone, "field 'slipFindPhone'", Switch.class);
        view2131297110 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.WechatMsg, "field 'WechatMsg' and method 'onClick'");
        target.WechatMsg = Utils.castView(view, R.id.WechatMsg, "field 'WechatMsg'", Switch.class);
        view2131296320 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.qqMsg, "field 'qqMsg' and method 'onClick'");
        target.qqMsg = Utils.castView(view, R.id.qqMsg, "field 'qqMsg'", Switch.class);
        view2131297021 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.slipHeart, "field 'slipHeart' and method 'onClick'");
        target.slipHeart = Utils.castView(view, R.id.slipHeart, "field 'slipHeart'", Switch.class);
        view2131297111 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.slipLongSit, "field 'slipLongSit' and method 'onClick'");
        target.slipLongSit = Utils.castView(view, R.id.slipLongSit, "field 'slipLongSit'", Switch.class);
        view2131297114 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // Display-only text views: they get no listener, so unbind only nulls them on the
        // activity.
        target.tvCallOn = Utils.findRequiredViewAsType(source, R.id.tvCallOn, "field 'tvCallOn'", TextView.class);
        target.tvAlarmOn = Utils.findRequiredViewAsType(source, R.id.tvAlarmOn, "field 'tvAlarmOn'", TextView.class);
        // castView throws if the view with this id is not a LinearLayout, even though only a click
        // listener is needed from it here.
        view = Utils.findRequiredView(source, R.id.FirmwareVersionLayout, "field 'FirmwareVersionLayout' and method 'onClick'");
        target.FirmwareVersionLayout = Utils.castView(view, R.id.FirmwareVersionLayout, "field 'FirmwareVersionLayout'", LinearLayout.class);
        view2131296280 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // Only a listener is bound here, with no activity field, so the activity cannot reach this
        // view through the binding. Its only reference is view2131297529.
        view = Utils.findRequiredView(source, R.id.unlink, "method 'onClick'");
        view2131297529 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // The rows from here to the end follow the same pattern as unlink, listener only. Adding a
        // row means adding a field, a lookup with listener here, and the matching clear in unbind.
        view = Utils.findRequiredView(source, R.id.CallPhoneLayout, "method 'onClick'");
        view2131296274 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.LongSitLayout, "method 'onClick'");
        view2131296289 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.AlarmLayout, "method 'onClick'");
        view2131296258 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.NoticeLayout, "method 'onClick'");
        view2131296295 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.HandHabitLayout, "method 'onClick'");
        view2131296282 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.TakephotoLayout, "method 'onClick'");
        view2131296315 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.HeartLayout, "method 'onClick'");
        view2131296283 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.NightLayout, "method 'onClick'");
        view2131296294 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.FindBleLayout, "method 'onClick'");
        view2131296279 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.SendLogLayout, "method 'onClick'");
        view2131296307 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DevSmartBandForJeckInfoActivity target = this.target;
        // A second call finds target already null and throws. Callers must call this exactly once,
        // after the constructor has finished.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields are touched, so even if a later step threw, a repeat call
        // would still be rejected rather than run twice.
        this.target = null;

        // After this point the activity's view fields are null, so any activity code that runs
        // after unbind must not dereference them.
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

        // Detaching matters because each anonymous listener holds the final target parameter.
        // Leaving the listener on the view would keep the activity reachable through the view.
        view2131297122.setOnClickListener(null);
        view2131297122 = null;
        view2131297116.setOnClickListener(null);
        view2131297116 = null;
        view2131297117.setOnClickListener(null);
        view2131297117 = null;
        view2131297110.setOnClickListener(null);
        view2131297110 = null;
        view2131296320.setOnClickListener(null);
        view2131296320 = null;
        view2131297021.setOnClickListener(null);
        view2131297021 = null;
        view2131297111.setOnClickListener(null);
        view2131297111 = null;
        view2131297114.setOnClickListener(null);
        view2131297114 = null;
        view2131296280.setOnClickListener(null);
        view2131296280 = null;
        view2131297529.setOnClickListener(null);
        view2131297529 = null;
        view2131296274.setOnClickListener(null);
        view2131296274 = null;
        view2131296289.setOnClickListener(null);
        view2131296289 = null;
        view2131296258.setOnClickListener(null);
        view2131296258 = null;
        view2131296295.setOnClickListener(null);
        view2131296295 = null;
        view2131296282.setOnClickListener(null);
        view2131296282 = null;
        view2131296315.setOnClickListener(null);
        view2131296315 = null;
        view2131296283.setOnClickListener(null);
        view2131296283 = null;
        view2131296294.setOnClickListener(null);
        view2131296294 = null;
        view2131296279.setOnClickListener(null);
        view2131296279 = null;
        // The last pair mirrors the last lookup in the constructor. Every field assigned there is
        // detached and nulled here, so the two lists must stay in step.
        view2131296307.setOnClickListener(null);
        view2131296307 = null;
    }
}
