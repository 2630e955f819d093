/*
 * Connects a CourseMarketFilterTypeHolder to its view with ButterKnife. The constructor looks up
 * the required TextView in the source view and stores it in the holder, and unbind later clears
 * that field so the holder no longer refers to the view.
 */
package com.callelia.fitness.business.coursemarket.models;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class CourseMarketFilterTypeModel$CourseMarketFilterTypeHolder_ViewBinding implements Unbinder {
  private CourseMarketFilterTypeModel.CourseMarketFilterTypeHolder target;

  @UiThread
  public CourseMarketFilterTypeModel$CourseMarketFilterTypeHolder_ViewBinding(
      CourseMarketFilterTypeModel.CourseMarketFilterTypeHolder target, View source) {
    this.target = target;

    // Throws if the view has no child with this id or the child is not a TextView, so a layout
    // without the id fails at bind time.
    target.course_market_filter_type_text = Utils.findRequiredViewAsType(source, R.id.course_market_filter_type_text, "field 'course_market_filter_type_text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseMarketFilterTypeModel.CourseMarketFilterTypeHolder target = this.target;
    // A second unbind call throws rather than passing silently, because target was already set to
    // null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.course_market_filter_type_text = null;
  }
}
