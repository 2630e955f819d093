/*
 * Binds FatScaleDataPKActivity's refresh layout, recycler view and reselect button by id, and
 * routes button clicks to the activity's onClick through a debouncing listener. unbind clears
 * those fields and the listener, and can succeed only once per binding.
 */
package com.callelia.fitness.business.mydevice.fatscale;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class FatScaleDataPKActivity_ViewBinding implements Unbinder {
    private FatScaleDataPKActivity target;
    private View view2131297601;

    @UiThread
    public FatScaleDataPKActivity_ViewBinding(FatScaleDataPKActivity target) {
        // Uses the window's decor view as the root, so the activity's layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FatScaleDataPKActivity_ViewBinding(FatScaleDataPKActivity target, View source) {
        this.target = target;

        // The required-view lookups throw if a view is missing or of the wrong type, naming the
        // field in the message.
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fatscale_pk_refreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.fatscale_pk_recycler, "field 'mRecyclerView'", RecyclerView.class);
        View view = Utils.findRequiredView(source, R.id.fatscale_pk_reselect_button, "field 'fatscale_pk_reselect_button' and method 'onClick'");
        target.fatscale_pk_reselect_button = Utils.castView(view, R.id.fatscale_pk_reselect_button,  "field 'fatscale_pk_reselect_button'", Button.class);
        // Kept so unbind can detach the click listener from the same view.
        view2131297601 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FatScaleDataPKActivity target = this.target;
        // target is nulled on the first call, so a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSwipeRefreshLayout = null;
        target.mRecyclerView = null;
        target.fatscale_pk_reselect_button = null;
        view2131297601.setOnClickListener(null);

        view2131297601 = null;
    }
}
