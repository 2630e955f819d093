/*
 * Fills PlanWeightRecordActivity's tab layout and pager fields from views found by id under a
 * source view, and nulls them in unbind. A missing view, or one of the wrong type, makes
 * findRequiredViewAsType throw.
 */
package com.callelia.fitness.qingplus.mine.bodyfile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;
import com.callelia.fitness.view.ScrollViewPager;

public class PlanWeightRecordActivity_ViewBinding implements Unbinder {
  private PlanWeightRecordActivity target;

  @UiThread
  public PlanWeightRecordActivity_ViewBinding(PlanWeightRecordActivity target) {
    // The default source is the window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlanWeightRecordActivity_ViewBinding(PlanWeightRecordActivity target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.plan_weight_tablayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.plan_weight_viewpager, "field 'mViewPager'", ScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlanWeightRecordActivity target = this.target;
    // Calling unbind a second time throws, because the first call clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
