/*
 * Binds the recycler and pull-to-refresh views of FeedPariseUserActivity by id and clears them
 * again on unbind.
 */
package com.callelia.fitness.business.community;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class FeedPariseUserActivity_ViewBinding implements Unbinder {
  private FeedPariseUserActivity target;

  @UiThread
  public FeedPariseUserActivity_ViewBinding(FeedPariseUserActivity target) {
    // Looks views up under the window decor view when no source view is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedPariseUserActivity_ViewBinding(FeedPariseUserActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another class.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.pullRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pull_refresh_layout, "field 'pullRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedPariseUserActivity target = this.target;
    // Guards against unbinding twice: target is cleared right after this check, so the next call
    // fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.pullRefreshLayout = null;
  }
}
