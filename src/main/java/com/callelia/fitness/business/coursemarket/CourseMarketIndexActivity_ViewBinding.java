/*
 * Binds CourseMarketIndexActivity's swipe layout and recycler fields to their views and later
 * releases them. The one-argument constructor looks the views up in the activity window's decor
 * view. The two-argument one works from any given root. Each lookup fails if the id is missing or
 * the view has another type. unbind clears both fields and may run only once.
 */
package com.callelia.fitness.business.coursemarket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class CourseMarketIndexActivity_ViewBinding implements Unbinder {

    private CourseMarketIndexActivity target;

    @UiThread
    public CourseMarketIndexActivity_ViewBinding(CourseMarketIndexActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CourseMarketIndexActivity_ViewBinding(CourseMarketIndexActivity target, View source) {
        this.target = target;

        // Both lookups use ids from the same layout; if either is missing, binding fails before
        // the activity uses the fields.
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.course_market_index_refreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.course_market_index_recycler, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CourseMarketIndexActivity target = this.target;
        // A second unbind throws, because target was nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing both fields drops the activity's references to these views after unbind.
        target.mSwipeRefreshLayout = null;
        target.mRecyclerView = null;
    }
}
