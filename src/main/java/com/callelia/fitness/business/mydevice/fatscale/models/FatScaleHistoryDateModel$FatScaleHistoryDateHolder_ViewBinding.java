/*
 * Fills the date TextView field of a FatScaleHistoryDateHolder from a row view, and fails with
 * IllegalStateException if the id is absent or the view is not a TextView. unbind clears that
 * field again.
 */
package com.callelia.fitness.business.mydevice.fatscale.models;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class FatScaleHistoryDateModel$FatScaleHistoryDateHolder_ViewBinding implements Unbinder {

    private FatScaleHistoryDateModel.FatScaleHistoryDateHolder target;

    @UiThread
    public FatScaleHistoryDateModel$FatScaleHistoryDateHolder_ViewBinding(
            FatScaleHistoryDateModel.FatScaleHistoryDateHolder target, View source) {
        this.target = target;

        target.model_fatscale_history_date_tv = Utils.findRequiredViewAsType(source, R.id.model_fatscale_history_date_tv, "field 'model_fatscale_history_date_tv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FatScaleHistoryDateModel.FatScaleHistoryDateHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled first, so a second unbind throws at the check above rather than clearing the
        // holder twice.
        this.target = null;

        target.model_fatscale_history_date_tv = null;
    }
}
