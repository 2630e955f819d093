/*
 * Binds RecommendArticleActivity's refresh layout and recycler view from a view tree to its
 * fields, and clears them again on unbind. The one-argument constructor uses the window's decor
 * view as that tree. findRequiredViewAsType reports any missing view or wrong view type.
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

public class RecommendArticleActivity_ViewBinding implements Unbinder {
  private RecommendArticleActivity target;

  @UiThread
  public RecommendArticleActivity_ViewBinding(RecommendArticleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecommendArticleActivity_ViewBinding(RecommendArticleActivity target, View source) {
    this.target = target;

    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.recommend_article_refreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recommend_article_recycler, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is cleared before the fields, so unbind works once and a second call fails at the
    // guard below.
    RecommendArticleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
