/*
 * Connects the refresh layout and recycler from ChallengeHistoryActivity's layout to its fields,
 * looking them up in the window's decor view or in a given root view, and clears them on unbind.
 */
package com.callelia.fitness.business.challenge;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class ChallengeHistoryActivity_ViewBinding implements Unbinder {
  private ChallengeHistoryActivity target;

  @UiThread
  public ChallengeHistoryActivity_ViewBinding(ChallengeHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChallengeHistoryActivity_ViewBinding(ChallengeHistoryActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type. The
    // quoted field name only appears in that error message.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.challenge_history_refreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.challenge_history_recycler, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChallengeHistoryActivity target = this.target;
    // target is nulled before the fields are cleared, so a second unbind throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
