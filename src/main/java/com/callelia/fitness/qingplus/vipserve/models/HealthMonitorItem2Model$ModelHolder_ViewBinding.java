/*
 * Butter Knife binding for the monitor row's holder: the constructor finds the two clickable
 * RelativeLayout areas in the inflated view and stores them on the holder, and unbind clears both
 * fields and the binding's holder reference.
 */
package com.callelia.fitness.qingplus.vipserve.models;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class HealthMonitorItem2Model$ModelHolder_ViewBinding implements Unbinder {
    private HealthMonitorItem2Model.ModelHolder target;

    @UiThread
    public HealthMonitorItem2Model$ModelHolder_ViewBinding(HealthMonitorItem2Model.ModelHolder target,
                                                           View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the layout or the view is not a
        // RelativeLayout, so a layout mismatch surfaces when the binding is created rather than as
        // a null later.
        target.health_monitor_item_measure = Utils.findRequiredViewAsType(source, R.id.health_monitor_item_measure, "field 'health_monitor_item_measure'", RelativeLayout.class);
        target.health_monitor_item_report = Utils.findRequiredViewAsType(source, R.id.health_monitor_item_report, "field 'health_monitor_item_report'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HealthMonitorItem2Model.ModelHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.health_monitor_item_measure = null;
        target.health_monitor_item_report = null;
    }
}
