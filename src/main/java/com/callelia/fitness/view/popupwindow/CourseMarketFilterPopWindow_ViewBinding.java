/*
 * Fills the four view fields of CourseMarketFilterPopWindow from the inflated source view, and
 * clears them again on unbind.
 */
package com.callelia.fitness.view.popupwindow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class CourseMarketFilterPopWindow_ViewBinding implements Unbinder {
  private CourseMarketFilterPopWindow target;

  @UiThread
  public CourseMarketFilterPopWindow_ViewBinding(CourseMarketFilterPopWindow target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has another type. The quoted
    // field name is given in the error.
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.course_market_filter_root_layout, "field 'contentLayout'", LinearLayout.class);
    target.course_market_filter_cancel = Utils.findRequiredViewAsType(source, R.id.course_market_filter_cancel, "field 'course_market_filter_cancel'", TextView.class);
    target.course_market_filter_confirm = Utils.findRequiredViewAsType(source, R.id.course_market_filter_confirm, "field 'course_market_filter_confirm'", TextView.class);
    target.course_market_filter_recyclerview = Utils.findRequiredViewAsType(source, R.id.course_market_filter_recyclerview, "field 'course_market_filter_recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseMarketFilterPopWindow target = this.target;
    // Only one unbind is allowed. target is nulled on the first call, so a second call throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentLayout = null;
    target.course_market_filter_cancel = null;
    target.course_market_filter_confirm = null;
    target.course_market_filter_recyclerview = null;
  }
}
