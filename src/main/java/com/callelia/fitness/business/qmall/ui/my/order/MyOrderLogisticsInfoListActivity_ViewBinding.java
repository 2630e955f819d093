/*
 * Binds the shipment tracking screen's scrolling tab indicator and view pager to views found by id
 * under a root view, and clears both fields in unbind. The activity reads both fields in init, so
 * the binding has to be made before that runs.
 */
package com.callelia.fitness.business.qmall.ui.my.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;
import com.shizhefei.view.indicator.ScrollIndicatorView;

public class MyOrderLogisticsInfoListActivity_ViewBinding implements Unbinder {
  private MyOrderLogisticsInfoListActivity target;

  @UiThread
  public MyOrderLogisticsInfoListActivity_ViewBinding(MyOrderLogisticsInfoListActivity target) {
    // With no root given, the window's decor view is searched, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOrderLogisticsInfoListActivity_ViewBinding(MyOrderLogisticsInfoListActivity target, View source) {
    this.target = target;

    target.indicator = Utils.findRequiredViewAsType(source, R.id.tab_indicator, "field 'indicator'", ScrollIndicatorView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.tab_viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderLogisticsInfoListActivity target = this.target;
    // Calling unbind twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indicator = null;
    target.viewPager = null;
  }
}
