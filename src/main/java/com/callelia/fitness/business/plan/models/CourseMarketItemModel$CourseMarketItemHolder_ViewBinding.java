/*
 * Binds the seven view fields of CourseMarketItemHolder to the views with matching ids in the card
 * layout, and clears them again in unbind. The constructor looks up each view in source and casts
 * it to the declared type. Utils.findRequiredViewAsType throws if an id is missing or the view has
 * another class, so the layout must contain all seven. unbind may run only once, and afterwards
 * the holder's fields are null, so the holder cannot be bound to a model again.
 */
package com.callelia.fitness.business.plan.models;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

/**
 * Finds the seven views of the course card by id.
 */
public class CourseMarketItemModel$CourseMarketItemHolder_ViewBinding implements Unbinder {
  private CourseMarketItemModel.CourseMarketItemHolder target;

  @UiThread
  public CourseMarketItemModel$CourseMarketItemHolder_ViewBinding(CourseMarketItemModel.CourseMarketItemHolder target, View source) {
    this.target = target;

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
    CourseMarketItemModel.CourseMarketItemHolder target = this.target;
    // A second unbind finds target already null and throws, so a double release fails loudly
    // instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Drops the reference before nulling the fields, so this binding no longer keeps the holder
    // reachable.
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
