/*
 * Links CshCenterMainActivity's SwipeRefreshLayout and RecyclerView fields to their layout views,
 * by default searching the activity window's decor view, and clears both in unbind. These fields
 * must be bound before init runs, since initRecyclerView passes them to ListPageHelper.
 */
package com.callelia.fitness.business.cshcenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class CshCenterMainActivity_ViewBinding implements Unbinder {
  private CshCenterMainActivity target;

  @UiThread
  public CshCenterMainActivity_ViewBinding(CshCenterMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CshCenterMainActivity_ViewBinding(CshCenterMainActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another class, so the layout must
    // hold both ids.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.csh_center_refreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.csh_center_recycler, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CshCenterMainActivity target = this.target;
    // target is cleared before the fields, so unbind works once and a repeat call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
