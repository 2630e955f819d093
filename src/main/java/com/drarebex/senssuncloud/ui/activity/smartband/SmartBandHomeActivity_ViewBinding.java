/*
 * Binds the tab strip and the pager of SmartBandHomeActivity by id, searching the window's decor
 * view when no root is given. unbind clears both fields and works only once; a second call throws
 * IllegalStateException. No click listeners are attached, so unbind has nothing to detach.
 */
package com.drarebex.senssuncloud.ui.activity.smartband;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.drarebex.senssuncloud.R;

public class SmartBandHomeActivity_ViewBinding implements Unbinder {
  private SmartBandHomeActivity target;

  @UiThread
  public SmartBandHomeActivity_ViewBinding(SmartBandHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SmartBandHomeActivity_ViewBinding(SmartBandHomeActivity target, View source) {
    this.target = target;

    target.mabs = Utils.findRequiredViewAsType(source, R.id.home_tabs, "field 'mabs'", CommonTabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.home_viewpager, "field 'mViewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SmartBandHomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mabs = null;
    target.mViewpager = null;
  }
}
