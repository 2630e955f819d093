/*
 * Looks up the activity's tab layout and pager by id under a given root view, checks their types
 * and stores them in its fields, then clears those fields again on unbind.
 */
package com.callelia.fitness.business.datacenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.drarebex.senssuncloud.R;
import com.callelia.fitness.view.ScrollViewPager;

public class DataCenterActivity_ViewBinding implements Unbinder {
  private DataCenterActivity target;

  @UiThread
  public DataCenterActivity_ViewBinding(DataCenterActivity target) {
    // When no root is given, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DataCenterActivity_ViewBinding(DataCenterActivity target, View source) {
    this.target = target;

    target.mTabs = Utils.findRequiredViewAsType(source, R.id.mall_tabs, "field 'mTabs'", CommonTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mall_viewpager, "field 'mViewPager'", ScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DataCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a second unbind hits the null check and throws.
    this.target = null;

    target.mTabs = null;
    target.mViewPager = null;
  }
}
