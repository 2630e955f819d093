/*
 * Binds three views of AllVideoFeedFragment by id and routes clicks on the edit image to its
 * onClick through a DebouncingOnClickListener. unbind clears the fragment's fields and the
 * listener, and a second unbind throws IllegalStateException.
 */
package com.callelia.fitness.business.community.fragment;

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

public class AllVideoFeedFragment_ViewBinding implements Unbinder {
  private AllVideoFeedFragment target;

  /**
   * Keeps the edit image view so unbind can detach its click listener.
   */
  private View view2131297629;

  @UiThread
  public AllVideoFeedFragment_ViewBinding(final AllVideoFeedFragment target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.all_feed_recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.all_feed_refreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    // A single lookup feeds both the field and the click binding. The description string appears
    // in the error raised when the view is missing.
    view = Utils.findRequiredView(source, R.id.feed_edit_img, "field 'feedEditImg' and method 'onClick'");
    target.feedEditImg = Utils.castView(view, R.id.feed_edit_img, "field 'feedEditImg'", ImageView.class);
    view2131297629 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AllVideoFeedFragment target = this.target;
    // Clearing target first makes any later unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.feedEditImg = null;

    // The listener is removed before the reference is dropped, so the view no longer calls into
    // the fragment.
    view2131297629.setOnClickListener(null);
    view2131297629 = null;
  }
}
