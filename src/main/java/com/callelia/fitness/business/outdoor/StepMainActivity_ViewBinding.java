/*
 * Connects StepMainActivity to its layout. The constructor copies the tabs and viewpager views
 * into the activity's fields and routes clicks on title_left through a debouncing listener to
 * onClick. unbind clears those fields and the listener, and a second unbind call throws
 * IllegalStateException.
 */
package com.callelia.fitness.business.outdoor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class StepMainActivity_ViewBinding implements Unbinder {
    private StepMainActivity target;

    /**
     * Holds the title_left view so unbind can detach its click listener.
     */
    private View view2131300367;

    @UiThread
    public StepMainActivity_ViewBinding(StepMainActivity target) {
        // Searches the window's decor view, so the activity's layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StepMainActivity_ViewBinding(final StepMainActivity target, View source) {
        this.target = target;

        View view;
        target.mTabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabs'", TabLayout.class);
        target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
        // findRequiredView throws when the id is absent from source, so the layout must contain
        // title_left, tabs and viewpager.
        view = Utils.findRequiredView(source, R.id.title_left, "method 'onClick'");
        view2131300367 = view;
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
        StepMainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabs = null;
        target.mViewpager = null;

        view2131300367.setOnClickListener(null);
        view2131300367 = null;
    }
}
