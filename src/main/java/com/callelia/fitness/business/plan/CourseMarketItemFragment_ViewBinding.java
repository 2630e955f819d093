/*
 * Butter Knife binding for CourseMarketItemFragment. The constructor finds the recycler view under
 * the given root and fails if the id is missing or has the wrong type. unbind clears the field and
 * may run only once; a second call throws IllegalStateException.
 */
package com.callelia.fitness.business.plan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.drarebex.senssuncloud.R;

public class CourseMarketItemFragment_ViewBinding implements Unbinder {
  private CourseMarketItemFragment target;

  @UiThread
  public CourseMarketItemFragment_ViewBinding(CourseMarketItemFragment target, View source) {
    this.target = target;

    target.mEpoxyRecyclerView = Utils.findRequiredViewAsType(source, R.id.course_market_item_recycler, "field 'mEpoxyRecyclerView'", EpoxyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseMarketItemFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEpoxyRecyclerView = null;
  }
}
