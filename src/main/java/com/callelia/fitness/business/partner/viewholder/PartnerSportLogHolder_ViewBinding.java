/*
 * Connects a PartnerSportLogHolder to its timeline row layout. The constructor finds the time
 * text, both record layouts and both side texts by id in the source view and assigns them to the
 * holder. unbind clears those five fields and the holder reference. Calling unbind a second time
 * throws IllegalStateException.
 */
package com.callelia.fitness.business.partner.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class PartnerSportLogHolder_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind, which the guard there checks.
     */
    private PartnerSportLogHolder target;

    @UiThread
    public PartnerSportLogHolder_ViewBinding(PartnerSportLogHolder target, View source) {
        this.target = target;

        // Every lookup is required: a missing id or a wrong view type throws during binding, with
        // the field name in the error.
        target.timeText = Utils.findRequiredViewAsType(source, R.id.time_text, "field 'timeText'", TextView.class);
        // Both record layouts must be LinearLayouts, matching the holder's declared field types.
        target.recordLeftLayout = Utils.findRequiredViewAsType(source, R.id.record_left_layout, "field 'recordLeftLayout'", LinearLayout.class);
        target.leftText = Utils.findRequiredViewAsType(source, R.id.left_text, "field 'leftText'", TextView.class);
        target.rightText = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'rightText'", TextView.class);
        target.recordRightLayout = Utils.findRequiredViewAsType(source, R.id.record_right_layout, "field 'recordRightLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PartnerSportLogHolder target = this.target;
        // Makes a repeated unbind an error.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // With these cleared, the holder can no longer touch the row's views, and the views can be
        // freed.
        target.timeText = null;
        target.recordLeftLayout = null;
        target.leftText = null;
        target.rightText = null;
        target.recordRightLayout = null;
    }
}
