/*
 * Connects FatScaleResultsActivity to its layout: it finds the recycler view and assigns it to
 * mRecyclerView, then clears that field again on unbind.
 */
package com.callelia.fitness.business.mydevice.fatscale;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class FatScaleResultsActivity_ViewBinding implements Unbinder {
    private FatScaleResultsActivity target;

    @UiThread
    public FatScaleResultsActivity_ViewBinding(FatScaleResultsActivity target) {
        // Uses the window's decor view as the root, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FatScaleResultsActivity_ViewBinding(FatScaleResultsActivity target, View source) {
        this.target = target;

        // Throws if the id is missing from the layout or the view is not a RecyclerView.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.fatscale_result_recycler, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FatScaleResultsActivity target = this.target;
        // A second unbind throws instead of returning quietly.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
    }
}
