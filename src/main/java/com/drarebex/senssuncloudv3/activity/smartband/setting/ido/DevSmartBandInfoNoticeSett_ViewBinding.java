/*
 * Connects DevSmartBandInfoNoticeSett to its layout. It finds the title bar and eight switches by
 * id, stores them in the activity's fields and routes every switch click to the activity's
 * onViewClicked. The constructor does all of the lookups at once, and unbind reverses them by
 * clearing the activity's fields and removing each click listener. Each switch view is also kept
 * in a private field here so that unbind can detach its listener. The title bar gets no listener,
 * so it has no such field.
 */
package com.drarebex.senssuncloudv3.activity.smartband.setting.ido;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.drarebex.senssuncloud.R;

public class DevSmartBandInfoNoticeSett_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled first in unbind, which is how a second unbind call is
     * detected.
     */
    private DevSmartBandInfoNoticeSett target;

    /**
     * One field per clickable switch, filled in the same order as the bindings below and used only
     * by unbind.
     */
    private View view2131297108;
    private View view2131297123;
    private View view2131297119;
    private View view2131297120;
    private View view2131297124;
    private View view2131297113;
    private View view2131297112;
    private View view2131297109;

    /**
     * Uses the window's decor view as the root for every lookup, so the activity's content has to
     * be in place when this runs.
     */
    @UiThread
    public DevSmartBandInfoNoticeSett_ViewBinding(DevSmartBandInfoNoticeSett target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Binds each view in turn. findRequiredView and findRequiredViewAsType throw an exception that
     * carries the description string when the id is absent from source. castView does the same
     * when the view is not a Switch. A layout change that drops or retypes one of these ids
     * therefore breaks the screen at bind time.
     */
    @UiThread
    public DevSmartBandInfoNoticeSett_ViewBinding(final DevSmartBandInfoNoticeSett target, View source) {
        this.target = target;

        View view;
        // The title bar is only assigned to its field and gets no click handler.
        target.tbTitle = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'tbTitle'", TitleBar.class);
        view = Utils.findRequiredView(source, R.id.slipFacebook, "field 'slipFacebook' and method 'onViewClicked'");
        target.slipFacebook = Utils.castView(view, R.id.slipFacebook, "field 'slipFacebook'", Switch.class);
        view2131297108 = view;
        // DebouncingOnClickListener ignores clicks that arrive before the reset it posts after
        // each handled click has run, so a fast double tap reaches onViewClicked once. The
        // listener captures the final constructor parameter target, not the field.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.slipWechat, "field 'slipWechat' and method 'onViewClicked'");
        target.slipWechat = Utils.castView(view, R.id.slipWechat, "field 'slipWechat'", Switch.class);
        view2131297123 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.slipQQ, "field 'slipQQ' and method 'onViewClicked'");
        target.slipQQ = Utils.castView(view, R.id.slipQQ, "field 'slipQQ'", Switch.class);
        view2131297119 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.slipTwitter, "field 'slipTwitter' and method 'onViewClicked'");
        target.slipTwitter = Utils.castView(view, R.id.slipTwitter, "field 'slipTwitter'", Switch.class);
        view2131297120 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.slipWhatsapp, "field 'slipWhatsapp' and method 'onViewClicked'");
        target.slipWhatsapp = Utils.castView(view, R.id.slipWhatsapp, "field 'slipWhatsapp'", Switch.class);
        view2131297124 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.slipLinked, "field 'slipLinked' and method 'onViewClicked'");
        target.slipLinked = Utils.castView(view, R.id.slipLinked, "field 'slipLinked'", Switch.class);
        view2131297113 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.slipInstagram, "field 'slipInstagram' and method 'onViewClicked'");
        target.slipInstagram = Utils.castView(view, R.id.slipInstagram, "field 'slipInstagram'", Switch.class);
        view2131297112 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.slipFacebookMessage, "field 'slipFacebookMessage' and method 'onViewClicked'");
        target.slipFacebookMessage = Utils.castView(view, R.id.slipFacebookMessage, "field 'slipFacebookMessage'", Switch.class);
        view2131297109 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Steps run in this order. First target is cleared, so a second call throws. Next the
     * activity's view fields are nulled, and then each switch loses its click listener. Removing
     * the listeners matters because each one still reaches the activity through the captured
     * constructor parameter after this.target is null.
     */
    @Override
    @CallSuper
    public void unbind() {
        DevSmartBandInfoNoticeSett target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tbTitle = null;
        target.slipFacebook = null;
        target.slipWechat = null;
        target.slipQQ = null;
        target.slipTwitter = null;
        target.slipWhatsapp = null;
        target.slipLinked = null;
        target.slipInstagram = null;
        target.slipFacebookMessage = null;

        view2131297108.setOnClickListener(null);
        view2131297108 = null;
        view2131297123.setOnClickListener(null);
        view2131297123 = null;
        view2131297119.setOnClickListener(null);
        view2131297119 = null;
        view2131297120.setOnClickListener(null);
        view2131297120 = null;
        view2131297124.setOnClickListener(null);
        view2131297124 = null;
        view2131297113.setOnClickListener(null);
        view2131297113 = null;
        view2131297112.setOnClickListener(null);
        view2131297112 = null;
        view2131297109.setOnClickListener(null);
        view2131297109 = null;
    }
}
