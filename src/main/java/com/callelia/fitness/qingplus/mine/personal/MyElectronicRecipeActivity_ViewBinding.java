/*
 * Binds a MyElectronicRecipeActivity's swipe-refresh layout and recycler view fields to the views
 * with matching ids, and clears them again on unbind. The binding keeps its reference to the
 * activity until unbind runs.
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

public class MyElectronicRecipeActivity_ViewBinding implements Unbinder {
    private MyElectronicRecipeActivity target;

    @UiThread
    public MyElectronicRecipeActivity_ViewBinding(MyElectronicRecipeActivity target) {
        // Looks the views up under the window's decor view, so the activity's content must already
        // be in its window when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyElectronicRecipeActivity_ViewBinding(MyElectronicRecipeActivity target, View source) {
        this.target = target;

        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.my_electronic_recipe_refreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_electronic_recipe_recycler, "field 'mRecyclerView'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        MyElectronicRecipeActivity target = this.target;
        // A second unbind fails here because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSwipeRefreshLayout = null;
        target.mRecyclerView = null;
    }
}
