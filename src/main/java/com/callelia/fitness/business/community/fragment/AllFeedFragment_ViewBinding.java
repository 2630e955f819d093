/*
 * Connects AllFeedFragment's annotated fields to views in the given layout and routes clicks on
 * the edit image to its onClick through a debounced listener. The constructor looks up each view
 * by id and fails if one is missing or has another type. unbind clears the fields and the click
 * listener, and it can run only once.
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

public class AllFeedFragment_ViewBinding implements Unbinder {
  private AllFeedFragment target;

  /**
   * Keeps the edit image so unbind can remove its click listener.
   */
  private View view2131297629;

  @UiThread
  public AllFeedFragment_ViewBinding(final AllFeedFragment target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.all_feed_recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.all_feed_refreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    // The edit image is looked up once and used both as the field and as the click target.
    view = Utils.findRequiredView(source, R.id.feed_edit_img, "field 'feedEditImg' and method 'onClick'");
    target.feedEditImg = Utils.castView(view, R.id.feed_edit_img, "field 'feedEditImg'", ImageView.class);
    view2131297629 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AllFeedFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.feedEditImg = null;

    view2131297629.setOnClickListener(null);
    view2131297629 = null;
  }
}
