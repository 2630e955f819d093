/*
 * Fills BodyDegreeRecordActivity's two @BindView fields from the inflated layout and clears them
 * again on unbind.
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

public class BodyDegreeRecordActivity_ViewBinding implements Unbinder {
  private BodyDegreeRecordActivity target;

  @UiThread
  public BodyDegreeRecordActivity_ViewBinding(BodyDegreeRecordActivity target) {
    // Looks the views up in the activity's window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BodyDegreeRecordActivity_ViewBinding(BodyDegreeRecordActivity target, View source) {
    this.target = target;

    // The lookup throws if the view is missing or has a different type, so the layout must contain
    // both ids.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.body_degree_tablayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.body_degree_viewpager, "field 'mViewPager'", ScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BodyDegreeRecordActivity target = this.target;
    // A second unbind fails because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
