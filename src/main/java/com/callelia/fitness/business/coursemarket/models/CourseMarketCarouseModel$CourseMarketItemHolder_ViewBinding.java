/*
 * ButterKnife view binder for CourseMarketCarouseModel.CourseMarketItemHolder. The constructor
 * finds seven views by id under source and assigns each one to the matching holder field. unbind
 * drops the holder and sets those fields to null, so the holder no longer keeps the views alive.
 * It must be constructed on the UI thread and unbound at most once.
 */
package com.callelia.fitness.business.coursemarket.models;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class CourseMarketCarouseModel$CourseMarketItemHolder_ViewBinding implements Unbinder {
  private CourseMarketCarouseModel.CourseMarketItemHolder target;

  @UiThread
  public CourseMarketCarouseModel$CourseMarketItemHolder_ViewBinding(
      CourseMarketCarouseModel.CourseMarketItemHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException if the id is missing from the layout
    // or the view has another type. The quoted field text is used only in that exception's
    // message.
    target.course_market_item_layout = Utils.findRequiredViewAsType(source, R.id.course_market_item_layout, "field 'course_market_item_layout'", CardView.class);
    target.course_market_item_image = Utils.findRequiredViewAsType(source, R.id.course_market_item_image, "field 'course_market_item_image'", ImageView.class);
    target.course_market_item_title = Utils.findRequiredViewAsType(source, R.id.course_market_item_title, "field 'course_market_item_title'", TextView.class);
    target.course_market_item_new = Utils.findRequiredViewAsType(source, R.id.course_market_item_new, "field 'course_market_item_new'", ImageView.class);
    target.course_market_item_desc = Utils.findRequiredViewAsType(source, R.id.course_market_item_desc, "field 'course_market_item_desc'", TextView.class);
    target.course_market_item_progress = Utils.findRequiredViewAsType(source, R.id.course_market_item_progress, "field 'course_market_item_progress'", TextView.class);
    target.course_market_item_status = Utils.findRequiredViewAsType(source, R.id.course_market_item_status, "field 'course_market_item_status'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseMarketCarouseModel.CourseMarketItemHolder target = this.target;
    // A second call to unbind fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields so that this binder releases the holder even
    // while the fields are being reset.
    this.target = null;

    target.course_market_item_layout = null;
    target.course_market_item_image = null;
    target.course_market_item_title = null;
    target.course_market_item_new = null;
    target.course_market_item_desc = null;
    target.course_market_item_progress = null;
    target.course_market_item_status = null;
  }
}
