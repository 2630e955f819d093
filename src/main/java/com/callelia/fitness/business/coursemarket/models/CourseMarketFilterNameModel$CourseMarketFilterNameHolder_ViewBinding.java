/*
 * Binds the filter-name holder's TextView from an inflated view with ButterKnife, and unbind
 * releases it. Each binding serves one holder, and unbind may run only once.
 */
package com.callelia.fitness.business.coursemarket.models;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class CourseMarketFilterNameModel$CourseMarketFilterNameHolder_ViewBinding implements Unbinder {
  private CourseMarketFilterNameModel.CourseMarketFilterNameHolder target;

  @UiThread
  public CourseMarketFilterNameModel$CourseMarketFilterNameHolder_ViewBinding(
      CourseMarketFilterNameModel.CourseMarketFilterNameHolder target, View source) {
    this.target = target;

    // Throws if the id is missing from source or the view is not a TextView. The quoted field name
    // appears in the error message.
    target.model_course_market_filter_name_text = Utils.findRequiredViewAsType(source, R.id.model_course_market_filter_name_text, "field 'model_course_market_filter_name_text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseMarketFilterNameModel.CourseMarketFilterNameHolder target = this.target;
    // A second unbind throws because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.model_course_market_filter_name_text = null;
  }
}
