/*
 * Connects DietCategoryFragment to its layout. The constructor looks up the swipe layout and the
 * recycler by id in the given root view and stores them in the fragment's fields, and it fails if
 * either view is missing or has the wrong type. unbind nulls both fields and the stored target, so
 * a second unbind throws IllegalStateException.
 */
package com.callelia.fitness.business.dietmanage.dietrecord.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class DietCategoryFragment_ViewBinding implements Unbinder {
  private DietCategoryFragment target;

  @UiThread
  public DietCategoryFragment_ViewBinding(DietCategoryFragment target, View source) {
    this.target = target;

    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.diet_category_refreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.diet_category_recycler, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DietCategoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
