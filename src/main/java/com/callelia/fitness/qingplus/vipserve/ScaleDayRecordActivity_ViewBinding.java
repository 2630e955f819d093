/*
 * Binds the refresh layout and the recycler view of ScaleDayRecordActivity to its fields and
 * clears them in unbind; no click listeners are bound.
 */
package com.callelia.fitness.qingplus.vipserve;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class ScaleDayRecordActivity_ViewBinding implements Unbinder {
  private ScaleDayRecordActivity target;

  /**
   * Binds against the window's decor view, so the content layout must be set first.
   */
  @UiThread
  public ScaleDayRecordActivity_ViewBinding(ScaleDayRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScaleDayRecordActivity_ViewBinding(ScaleDayRecordActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type, naming the field in
    // its message.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.epoxy_refreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.epoxy_recycler, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScaleDayRecordActivity target = this.target;
    // Calling unbind twice throws, because the first call has already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
