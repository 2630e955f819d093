/*
 * Butter Knife view binding for the title model's holder: the constructor looks up the bonus
 * button in the inflated row and stores it on the holder, and unbind clears both that field and
 * the binding's own reference to the holder.
 */
package com.callelia.fitness.qingplus.vipserve.models;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class HealthManageTitleModel$ModelHolder_ViewBinding implements Unbinder {
    private HealthManageTitleModel.ModelHolder target;

    @UiThread
    public HealthManageTitleModel$ModelHolder_ViewBinding(HealthManageTitleModel.ModelHolder target, View source) {
        this.target = target;

        target.health_manage_bonus_btn = Utils.findRequiredViewAsType(source, R.id.health_manage_bonus_btn, "field 'health_manage_bonus_btn'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HealthManageTitleModel.ModelHolder target = this.target;
        // A second unbind call finds target already null and throws, so each binding can be
        // cleared only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.health_manage_bonus_btn = null;
    }
}
