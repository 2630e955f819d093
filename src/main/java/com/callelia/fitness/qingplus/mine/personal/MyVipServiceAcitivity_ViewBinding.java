/*
 * Binds MyVipServiceAcitivity's swipe-refresh layout and recycler fields and routes clicks on the
 * tip text to the activity's onClick, looking up all three views under one source view. Unbind
 * nulls the fields and removes the click listener. It uses the kept view field for this, because
 * the activity reference has already been dropped by then.
 */
package com.callelia.fitness.qingplus.mine.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class MyVipServiceAcitivity_ViewBinding implements Unbinder {
    private MyVipServiceAcitivity target;

    private View view2131298899;

    @UiThread
    public MyVipServiceAcitivity_ViewBinding(MyVipServiceAcitivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyVipServiceAcitivity_ViewBinding(final MyVipServiceAcitivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if its id is missing from the layout, so the constructor
        // does not return with only some fields set.
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.my_vipservice_refreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_vipservice_recycler, "field 'mRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.my_vipservice_tip_tv, "method 'onClick'");
        view2131298899 = view;
        // Clicks go through DebouncingOnClickListener, which passes the clicked view on to the
        // activity's onClick.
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
        MyVipServiceAcitivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSwipeRefreshLayout = null;
        target.mRecyclerView = null;

        // The anonymous listener captures target, so clearing it stops the tip view from holding
        // the activity.
        view2131298899.setOnClickListener(null);
        view2131298899 = null;
    }
}
