/*
 * Binds MyQingActivitesActivity's swipe-refresh layout and recycler view fields to the views with
 * matching ids, and nulls them on unbind. findRequiredViewAsType throws if a view is missing or
 * has the wrong type.
 */
package com.callelia.fitness.qingplus.mine.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class MyQingActivitesActivity_ViewBinding implements Unbinder {
    private MyQingActivitesActivity target;

    @UiThread
    public MyQingActivitesActivity_ViewBinding(MyQingActivitesActivity target) {
        // Uses the window's decor view as the lookup root.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyQingActivitesActivity_ViewBinding(MyQingActivitesActivity target, View source) {
        this.target = target;

        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.my_qing_activities_refreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_qing_activities_recycler, "field 'mRecyclerView'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // Copied to a local so the fields can still be cleared after this.target is nulled. A
        // second unbind throws.
        MyQingActivitesActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSwipeRefreshLayout = null;
        target.mRecyclerView = null;
    }
}
