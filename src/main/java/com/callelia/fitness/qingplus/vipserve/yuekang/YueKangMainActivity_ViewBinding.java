/*
 * Binds the main activity's refresh layout and recycler view, searching the window's decor view by
 * default, and clears them on unbind. A view that is missing or has the wrong type makes the
 * lookup throw, and a second unbind throws IllegalStateException.
 */
package com.callelia.fitness.qingplus.vipserve.yuekang;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class YueKangMainActivity_ViewBinding implements Unbinder {
    private YueKangMainActivity target;

    @UiThread
    public YueKangMainActivity_ViewBinding(YueKangMainActivity target) {
        // This form searches the whole window, so the activity's content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public YueKangMainActivity_ViewBinding(YueKangMainActivity target, View source) {
        this.target = target;

        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.epoxy_refreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.epoxy_recycler, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        YueKangMainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSwipeRefreshLayout = null;
        target.mRecyclerView = null;
    }
}
