/*
 * Binds the find fragment's recycler and swipe-refresh views from the inflated layout and nulls
 * them on unbind. It implements Unbinder directly, so there is no base binding to call.
 */
package com.callelia.fitness.business.partner.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class PartnerFindFragment1_ViewBinding implements Unbinder {

    private PartnerFindFragment1 target;

    @UiThread
    public PartnerFindFragment1_ViewBinding(PartnerFindFragment1 target, View source) {

        this.target = target;
        // Throws if either ID is absent from the layout or the view has another type.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.partner_find_recycler, "field 'mRecyclerView'", RecyclerView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.partner_find_refreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    /**
     * Subclasses must call this; a second call throws because the target is already cleared.
     */
    @CallSuper
    @Override
    public void unbind() {

        PartnerFindFragment1 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mSwipeRefreshLayout = null;
    }

}
