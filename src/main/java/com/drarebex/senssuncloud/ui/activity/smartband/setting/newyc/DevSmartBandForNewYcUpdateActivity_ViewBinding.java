/*
 * Connects four views of the band update screen to fields of the activity, looking each one up by
 * id, and clears them when unbind runs. The activity's own window content is searched unless a
 * root view is passed in.
 */
package com.drarebex.senssuncloud.ui.activity.smartband.setting.newyc;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;
import com.util.NewButton.ButtonForProgress.CircularProgressButton;

public class DevSmartBandForNewYcUpdateActivity_ViewBinding implements Unbinder {
    private DevSmartBandForNewYcUpdateActivity target;

    @UiThread
    public DevSmartBandForNewYcUpdateActivity_ViewBinding(DevSmartBandForNewYcUpdateActivity target) {
        // The decor view is the window's top-level view, so the lookups below search the whole
        // content tree.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DevSmartBandForNewYcUpdateActivity_ViewBinding(DevSmartBandForNewYcUpdateActivity target, View source) {
        this.target = target;

        // Throws if the id is missing or the view has another type; the quoted text names the
        // field in that error.
        target.mCurrent_version = Utils.findRequiredViewAsType(source, R.id.currentVersion, "field 'mCurrent_version'", TextView.class);
        target.mUpdate_version = Utils.findRequiredViewAsType(source, R.id.updateVersion, "field 'mUpdate_version'", TextView.class);
        target.mUpdate_msg = Utils.findRequiredViewAsType(source, R.id.updateInfo, "field 'mUpdate_msg'", TextView.class);
        target.mCirPro_btn = Utils.findRequiredViewAsType(source, R.id.circularButton, "field 'mCirPro_btn'", CircularProgressButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DevSmartBandForNewYcUpdateActivity target = this.target;
        // A second unbind call fails here because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCurrent_version = null;
        target.mUpdate_version = null;
        target.mUpdate_msg = null;
        target.mCirPro_btn = null;
    }
}
