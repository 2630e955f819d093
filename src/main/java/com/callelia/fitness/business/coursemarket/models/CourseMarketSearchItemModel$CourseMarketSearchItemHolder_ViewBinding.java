/*
 * Connects a CourseMarketSearchItemHolder to its row view. The constructor looks up the clickable
 * container, the image, the title and the description by id inside source and assigns them to the
 * holder. unbind sets all four back to null, and a binding belongs to one holder and can be
 * cleared once.
 */
package com.callelia.fitness.business.coursemarket.models;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class CourseMarketSearchItemModel$CourseMarketSearchItemHolder_ViewBinding implements Unbinder {
  private CourseMarketSearchItemModel.CourseMarketSearchItemHolder target;

  @UiThread
  public CourseMarketSearchItemModel$CourseMarketSearchItemHolder_ViewBinding(CourseMarketSearchItemModel.CourseMarketSearchItemHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails at once if a view with this id is absent from source or has
    // another type, and the quoted field name is used in that error.
    target.course_market_search_item_layout = Utils.findRequiredViewAsType(source, R.id.course_market_search_item_layout, "field 'course_market_search_item_layout'", LinearLayout.class);
    target.course_market_search_item_image = Utils.findRequiredViewAsType(source, R.id.course_market_search_item_image, "field 'course_market_search_item_image'", ImageView.class);
    target.course_market_search_item_title = Utils.findRequiredViewAsType(source, R.id.course_market_search_item_title, "field 'course_market_search_item_title'", TextView.class);
    target.course_market_search_item_desc = Utils.findRequiredViewAsType(source, R.id.course_market_search_item_desc, "field 'course_market_search_item_desc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseMarketSearchItemModel.CourseMarketSearchItemHolder target = this.target;
    // A second call throws because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.course_market_search_item_layout = null;
    target.course_market_search_item_image = null;
    target.course_market_search_item_title = null;
    target.course_market_search_item_desc = null;
  }
}
