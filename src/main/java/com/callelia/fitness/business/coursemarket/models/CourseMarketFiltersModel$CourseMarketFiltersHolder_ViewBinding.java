/*
 * Connects a CourseMarketFiltersHolder to its row view. The constructor finds the label TextView
 * and the LinearLayout that holds the filter buttons inside source, by id, and stores them on the
 * holder. unbind clears both fields again, and each binding serves one holder.
 */
package com.callelia.fitness.business.coursemarket.models;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class CourseMarketFiltersModel$CourseMarketFiltersHolder_ViewBinding implements Unbinder {
  private CourseMarketFiltersModel.CourseMarketFiltersHolder target;

  @UiThread
  public CourseMarketFiltersModel$CourseMarketFiltersHolder_ViewBinding(CourseMarketFiltersModel.CourseMarketFiltersHolder target,
      View source) {
    this.target = target;

    target.course_market_filter_type_text = Utils.findRequiredViewAsType(source, R.id.course_market_filter_type_text, "field 'course_market_filter_type_text'", TextView.class);
    target.course_market_filter_radiogroup = Utils.findRequiredViewAsType(source, R.id.course_market_filter_radiogroup, "field 'course_market_filter_radiogroup'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseMarketFiltersModel.CourseMarketFiltersHolder target = this.target;
    // A second unbind finds target already null and throws, so a binding can be cleared at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.course_market_filter_type_text = null;
    target.course_market_filter_radiogroup = null;
  }
}
