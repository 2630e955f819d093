/*
 * Binds CourseMarketAllActivity's mRecyclerView field to its view and later releases it. The
 * one-argument constructor searches the activity window's decor view. The two-argument one
 * searches any given root and fails if no view with that id exists or it has another type. unbind
 * clears the field and may run only once.
 */
package com.callelia.fitness.business.coursemarket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class CourseMarketAllActivity_ViewBinding implements Unbinder {

    private CourseMarketAllActivity target;

    @UiThread
    public CourseMarketAllActivity_ViewBinding(CourseMarketAllActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CourseMarketAllActivity_ViewBinding(CourseMarketAllActivity target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.course_market_all_recycler, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CourseMarketAllActivity target = this.target;
        // A second unbind throws, because target was nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
    }
}
