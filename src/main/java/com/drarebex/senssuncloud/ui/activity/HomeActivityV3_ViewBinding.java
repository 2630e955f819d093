/*
 * Connects the two view fields of HomeActivityV3 to the tab layout and view pager in its layout,
 * and releases them again. A constructor looks both views up by id and casts them. unbind clears
 * them and works only once per instance, because it nulls the stored target first.
 */
package com.drarebex.senssuncloud.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.drarebex.senssuncloud.R;

public class HomeActivityV3_ViewBinding implements Unbinder {
  private HomeActivityV3 target;

  @UiThread
  public HomeActivityV3_ViewBinding(HomeActivityV3 target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivityV3_ViewBinding(HomeActivityV3 target, View source) {
    this.target = target;

    target.mabs = Utils.findRequiredViewAsType(source, R.id.home_tabs, "field 'mabs'", CommonTabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.home_viewpager, "field 'mViewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeActivityV3 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mabs = null;
    target.mViewpager = null;
  }
}
