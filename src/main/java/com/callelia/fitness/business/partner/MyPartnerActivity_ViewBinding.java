/*
 * Binds MyPartnerActivity's two @BindView fields to views looked up by id and nulls them again on
 * unbind. The one-argument constructor searches the window's decor view; findRequiredViewAsType
 * throws if a view is missing or has the wrong type.
 */
package com.callelia.fitness.business.partner;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.drarebex.senssuncloud.R;

public class MyPartnerActivity_ViewBinding implements Unbinder {
  private MyPartnerActivity target;

  @UiThread
  public MyPartnerActivity_ViewBinding(MyPartnerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPartnerActivity_ViewBinding(MyPartnerActivity target, View source) {
    this.target = target;

    target.mabs = Utils.findRequiredViewAsType(source, R.id.my_partner_tabs, "field 'mabs'", CommonTabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.my_partner_viewpager, "field 'mViewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPartnerActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mabs = null;
    target.mViewpager = null;
  }
}
