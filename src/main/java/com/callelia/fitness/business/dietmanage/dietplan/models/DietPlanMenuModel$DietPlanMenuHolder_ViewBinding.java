/*
 * Fills the diet menu card holder's five view fields from its root view and sets them to null on
 * unbind. Lookups go through ButterKnife's findRequiredViewAsType, so a layout that lacks one of
 * these ids, or has a view of another type there, fails at bind time rather than later on first
 * use. The holder keeps these references until unbind, which drops target first so that a repeated
 * call throws.
 */
package com.callelia.fitness.business.dietmanage.dietplan.models;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class DietPlanMenuModel$DietPlanMenuHolder_ViewBinding implements Unbinder {
    private DietPlanMenuModel.DietPlanMenuHolder target;

    @UiThread
    public DietPlanMenuModel$DietPlanMenuHolder_ViewBinding(DietPlanMenuModel.DietPlanMenuHolder target, View source) {
        this.target = target;

        // Only the nested list view is found here; its layout manager and adapter are attached
        // later by the holder's bindData.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.totalMenuTv = Utils.findRequiredViewAsType(source, R.id.totla_menu_textview, "field 'totalMenuTv'", TextView.class);
        target.menuCountTv = Utils.findRequiredViewAsType(source, R.id.menu_count_textview, "field 'menuCountTv'", TextView.class);
        target.addMenuLayout = Utils.findRequiredViewAsType(source, R.id.add_menu_layout, "field 'addMenuLayout'", RelativeLayout.class);
        target.toastLayout = Utils.findRequiredViewAsType(source, R.id.toast_layout, "field 'toastLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DietPlanMenuModel.DietPlanMenuHolder target = this.target;
        // Reached on a second unbind, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.totalMenuTv = null;
        target.menuCountTv = null;
        target.addMenuLayout = null;
        target.toastLayout = null;
    }
}
