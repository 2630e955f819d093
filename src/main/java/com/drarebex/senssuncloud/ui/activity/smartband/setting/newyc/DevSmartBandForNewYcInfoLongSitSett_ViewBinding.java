/*
 * Connects DevSmartBandForNewYcInfoLongSitSett's view fields and click handling to its layout, and
 * clears them again on unbind. The two-argument constructor looks up each required view by id in
 * source, casts it to the field's type and stores it on the target. It then attaches debounced
 * click listeners to the beginTime and endTime rows that forward to target.onClick. The views
 * holding those listeners are kept in two fields so unbind can detach them.
 */
package com.drarebex.senssuncloud.ui.activity.smartband.setting.newyc;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class DevSmartBandForNewYcInfoLongSitSett_ViewBinding implements Unbinder
{
    /**
     * Set by the constructor and cleared by unbind; null marks the bindings as already released.
     */
    private DevSmartBandForNewYcInfoLongSitSett target;

    /**
     * Kept only so unbind can remove the click listener from the beginTime view; the next field
     * does the same for endTime.
     */
    private View view2131296607;
    private View view2131297468;

    @UiThread
    public DevSmartBandForNewYcInfoLongSitSett_ViewBinding(DevSmartBandForNewYcInfoLongSitSett target)
    {
        // Uses the window's decor view as the root, so any view in the activity's window can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DevSmartBandForNewYcInfoLongSitSett_ViewBinding(final DevSmartBandForNewYcInfoLongSitSett target, View source)
    {
        this.target = target;

        View view;
        // If an id is missing or its view has another type, findRequiredViewAsType throws an
        // exception naming the field, so a layout without one of these views fails at bind time.
        target.longSitNotice = Utils.findRequiredViewAsType(source, R.id.longSitNotice, "field 'longSitNotice'", SeekBar.class);
        target.longSitTv = Utils.findRequiredViewAsType(source, R.id.longSitTv, "field 'longSitTv'", TextView.class);
        target.slipLongSit = Utils.findRequiredViewAsType(source, R.id.slipLongSit, "field 'slipLongSit'", Switch.class);
        target.beginTv = Utils.findRequiredViewAsType(source, R.id.beginTv, "field 'beginTv'", TextView.class);
        target.endTv = Utils.findRequiredViewAsType(source, R.id.endTv, "field 'endTv'", TextView.class);
        target.sunCheck = Utils.findRequiredViewAsType(source, R.id.sunCheck, "field 'sunCheck'", CheckBox.class);
        target.monCheck = Utils.findRequiredViewAsType(source, R.id.monCheck, "field 'monCheck'", CheckBox.class);
        target.tueCheck = Utils.findRequiredViewAsType(source, R.id.tueCheck, "field 'tueCheck'", CheckBox.class);
        target.wedCheck = Utils.findRequiredViewAsType(source, R.id.wedCheck, "field 'wedCheck'", CheckBox.class);
        target.thuCheck = Utils.findRequiredViewAsType(source, R.id.thuCheck, "field 'thuCheck'", CheckBox.class);
        target.friCheck = Utils.findRequiredViewAsType(source, R.id.friCheck, "field 'friCheck'", CheckBox.class);
        target.sixCheck = Utils.findRequiredViewAsType(source, R.id.sixCheck, "field 'sixCheck'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.beginTime, "method 'onClick'");
        view2131296607 = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks before calling doClick, so a
        // quick double tap does not open the time picker twice.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clickedView)
            {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.endTime, "method 'onClick'");
        view2131297468 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clickedView)
            {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind()
    {
        DevSmartBandForNewYcInfoLongSitSett target = this.target;
        // A second unbind call throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.longSitNotice = null;
        target.longSitTv = null;
        target.slipLongSit = null;
        target.beginTv = null;
        target.endTv = null;
        target.sunCheck = null;
        target.monCheck = null;
        target.tueCheck = null;
        target.wedCheck = null;
        target.thuCheck = null;
        target.friCheck = null;
        target.sixCheck = null;

        // Removes the listeners, which reference target, before dropping the views.
        view2131296607.setOnClickListener(null);
        view2131296607 = null;
        view2131297468.setOnClickListener(null);
        view2131297468 = null;
    }
}
