/*
 * Binds the fragment's RecyclerView field to the epoxy_recycler view in the inflated layout and
 * clears it in unbind, which throws if called a second time.
 */
package com.callelia.fitness.qingplus.vipserve.yuechi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class YueChiMenuListFragment_ViewBinding implements Unbinder {
  private YueChiMenuListFragment target;

  @UiThread
  public YueChiMenuListFragment_ViewBinding(YueChiMenuListFragment target, View source) {
    this.target = target;

    // Throws if the layout has no such view or the view is not a RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.epoxy_recycler, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YueChiMenuListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
