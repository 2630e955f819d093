/*
 * Fills BodydegreeTrendActivity's root layout, tab layout and pager fields by looking up their ids
 * under a source view, and nulls them again in unbind. findRequiredViewAsType throws if a view is
 * missing or has the wrong type, so the layout must contain all three ids.
 */
package com.callelia.fitness.qingplus.mine.bodyfile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.drarebex.senssuncloud.R;

public class BodydegreeTrendActivity_ViewBinding implements Unbinder {
  private BodydegreeTrendActivity target;

  @UiThread
  public BodydegreeTrendActivity_ViewBinding(BodydegreeTrendActivity target) {
    // By default the window's decor view is the source, so the content view must already be set
    // when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BodydegreeTrendActivity_ViewBinding(BodydegreeTrendActivity target, View source) {
    this.target = target;

    target.bodydegree_trend_root_layout = Utils.findRequiredViewAsType(source, R.id.bodydegree_trend_root_layout, "field 'bodydegree_trend_root_layout'", LinearLayout.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.bodydegree_trend_tablayout, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.bodydegree_trend_viewpager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BodydegreeTrendActivity target = this.target;
    // The target is cleared on the first unbind, so calling unbind a second time throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bodydegree_trend_root_layout = null;
    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
