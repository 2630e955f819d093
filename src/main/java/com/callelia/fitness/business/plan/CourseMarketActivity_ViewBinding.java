/*
 * Binds the root layout, tab layout and ViewPager of the course library screen to their views, and
 * clears them on unbind. Each lookup throws when the id is missing or the view has another type.
 * unbind may run only once, because a second call finds the target already cleared and throws
 * IllegalStateException.
 */
package com.callelia.fitness.business.plan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.drarebex.senssuncloud.R;

public class CourseMarketActivity_ViewBinding implements Unbinder {
  private CourseMarketActivity target;

  @UiThread
  public CourseMarketActivity_ViewBinding(CourseMarketActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseMarketActivity_ViewBinding(CourseMarketActivity target, View source) {
    this.target = target;

    target.course_market_root_layout = Utils.findRequiredViewAsType(source, R.id.course_market_root_layout, "field 'course_market_root_layout'", LinearLayout.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.course_market_tablayout, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.course_market_viewpager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseMarketActivity target = this.target;
    // Checking the stored target makes a repeated unbind fail loudly instead of nulling the fields
    // a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.course_market_root_layout = null;
    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
