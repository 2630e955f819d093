/*
 * Wires a FatScaleFragment's back image, refresh layout and recycler to its fields, and sends
 * clicks on the back and select title views to its onClick. unbind reverses this. Lookups happen
 * once in the given source root and throw if an id is missing or a type differs. A second unbind
 * throws because target is already null.
 */
package com.callelia.fitness.business.mydevice.fatscale.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class FatScaleFragment_ViewBinding implements Unbinder {
    private FatScaleFragment target;

    /**
     * Holds the back view, and the next field the select view, only so unbind can detach their
     * listeners.
     */
    private View view2131297619;
    private View view2131297620;

    @UiThread
    public FatScaleFragment_ViewBinding(final FatScaleFragment target, View source) {
        this.target = target;

        View view;
        // The back view is both a field and a click source, so it is found once and then cast. If
        // it is not an ImageView, the cast fails here.
        view = Utils.findRequiredView(source, R.id.fatscale_title_back, "field 'mTitleBack' and method 'onClick'");
        target.mTitleBack = Utils.castView(view, R.id.fatscale_title_back, "field 'mTitleBack'", ImageView.class);
        view2131297619 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fatscale_refreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.fatscale_recycler, "field 'mRecyclerView'", RecyclerView.class);
        // The select view only gets a listener; FatScaleFragment has no field for it.
        view = Utils.findRequiredView(source, R.id.fatscale_title_select, "method 'onClick'");
        view2131297620 = view;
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
        FatScaleFragment target = this.target;
        // The first unbind cleared target, so any repeat call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBack = null;
        target.mSwipeRefreshLayout = null;
        target.mRecyclerView = null;

        // Each listener captures the fragment, so listeners are removed before the view references
        // are dropped.
        view2131297619.setOnClickListener(null);
        view2131297619 = null;
        view2131297620.setOnClickListener(null);
        view2131297620 = null;
    }
}
