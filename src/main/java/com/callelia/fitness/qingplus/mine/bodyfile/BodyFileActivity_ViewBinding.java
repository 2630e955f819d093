/*
 * Fills BodyFileActivity's two @BindView fields from the inflated layout and clears them again on
 * unbind.
 */
package com.callelia.fitness.qingplus.mine.bodyfile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class BodyFileActivity_ViewBinding implements Unbinder {
  private BodyFileActivity target;

  @UiThread
  public BodyFileActivity_ViewBinding(BodyFileActivity target) {
    // Looks the views up in the activity's window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BodyFileActivity_ViewBinding(BodyFileActivity target, View source) {
    this.target = target;

    // The lookup throws if the view is missing or has a different type, so the layout must contain
    // both ids.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.body_file_refreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.body_file_recycler, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BodyFileActivity target = this.target;
    // A second unbind fails because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
