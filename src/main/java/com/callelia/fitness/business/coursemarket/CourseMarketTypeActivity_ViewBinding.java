/*
 * Binds CourseMarketTypeActivity's recycler field to the view with id course_market_type_recycler
 * under a source view, which defaults to the decor view, and throws if that view is missing or of
 * the wrong type. unbind nulls the field; a second call throws IllegalStateException.
 */
package com.callelia.fitness.business.coursemarket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.drarebex.senssuncloud.R;

public class CourseMarketTypeActivity_ViewBinding implements Unbinder {
    private CourseMarketTypeActivity target;

    @UiThread
    public CourseMarketTypeActivity_ViewBinding(CourseMarketTypeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CourseMarketTypeActivity_ViewBinding(CourseMarketTypeActivity target, View source) {
        this.target = target;

        target.mEpoxyRecyclerView = Utils.findRequiredViewAsType(source, R.id.course_market_type_recycler, "field 'mEpoxyRecyclerView'", EpoxyRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CourseMarketTypeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEpoxyRecyclerView = null;
    }
}
