/*
 * Fills the grid fragment's refresh layout and recycler fields from the inflated view by id, and
 * nulls them again on unbind. No click handlers are bound. unbind clears target first, so a second
 * call throws IllegalStateException.
 */
package com.callelia.fitness.qingplus.mine.bodyfile.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class PhotoHistoryGridFragment_ViewBinding implements Unbinder {
  private PhotoHistoryGridFragment target;

  @UiThread
  public PhotoHistoryGridFragment_ViewBinding(PhotoHistoryGridFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, naming the
    // field in its message.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.photo_history_grid_refreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.photo_history_grid_recycler, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoHistoryGridFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
