/*
 * Routes clicks on MyPlanEmptyActivity's button to its onClick method and removes that listener on
 * unbind. The button view is kept in a field so unbind can still reach it after the activity
 * reference is dropped.
 */
package com.callelia.fitness.qingplus.mine.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class MyPlanEmptyActivity_ViewBinding implements Unbinder {
    private MyPlanEmptyActivity target;

    private View view2131298901;

    @UiThread
    public MyPlanEmptyActivity_ViewBinding(MyPlanEmptyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyPlanEmptyActivity_ViewBinding(final MyPlanEmptyActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.myplan_empty_btn, "method 'onClick'");
        view2131298901 = view;
        // DebouncingOnClickListener forwards the click to doClick, which hands the clicked view to
        // the activity's onClick switch.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // Unbinding twice throws, since the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        view2131298901.setOnClickListener(null);
        view2131298901 = null;
    }
}
