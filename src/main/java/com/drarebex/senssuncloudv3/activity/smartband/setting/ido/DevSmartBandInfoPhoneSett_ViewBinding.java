/*
 * Binds DevSmartBandInfoPhoneSett's title bar, call switch, layout, label and seek bar by id into
 * its fields, and clears those fields again in unbind. No click handlers are attached here,
 * because the activity sets its own listeners.
 */
package com.drarebex.senssuncloudv3.activity.smartband.setting.ido;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.drarebex.senssuncloud.R;

public class DevSmartBandInfoPhoneSett_ViewBinding implements Unbinder {
    private DevSmartBandInfoPhoneSett target;

    /**
     * Uses the window's decor view as the lookup root.
     */
    @UiThread
    public DevSmartBandInfoPhoneSett_ViewBinding(DevSmartBandInfoPhoneSett target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws an exception naming the field when the id is missing or the view has
     * another type, so layout changes show up at bind time.
     */
    @UiThread
    public DevSmartBandInfoPhoneSett_ViewBinding(DevSmartBandInfoPhoneSett target, View source) {
        this.target = target;

        target.tbTitle = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'tbTitle'", TitleBar.class);
        target.slipCall = Utils.findRequiredViewAsType(source, R.id.slipCall, "field 'slipCall'", Switch.class);
        target.CallPhoneLayout = Utils.findRequiredViewAsType(source, R.id.CallPhoneLayout, "field 'CallPhoneLayout'", LinearLayout.class);
        target.afterTv = Utils.findRequiredViewAsType(source, R.id.afterTv, "field 'afterTv'", TextView.class);
        target.afterNotice = Utils.findRequiredViewAsType(source, R.id.afterNotice, "field 'afterNotice'", SeekBar.class);
    }

    /**
     * Clearing target first makes a second call throw. The fields are then nulled so the activity
     * keeps no stale views.
     */
    @Override
    @CallSuper
    public void unbind() {
        DevSmartBandInfoPhoneSett target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tbTitle = null;
        target.slipCall = null;
        target.CallPhoneLayout = null;
        target.afterTv = null;
        target.afterNotice = null;
    }
}
