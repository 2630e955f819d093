/*
 * Connects HomeFragment's layout to its fields. The constructor looks up four required views by
 * id, stores them in the fragment, and routes clicks on the search button to HomeFragment.onClick.
 * unbind reverses this exactly once, clearing the fields and the listener so the fragment no
 * longer holds the views.
 */
package com.callelia.fitness.qingplus.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  private View homeSearchBtnView;

  /**
   * Each findRequired call throws if source has no view with that id. The quoted field or method
   * name is included in the error message.
   */
  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.mTabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabs'", TabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    target.mEditTipView = Utils.findRequiredView(source, R.id.feed_edit_tip_view, "field 'mEditTipView'");
    target.home_message_button = Utils.findRequiredViewAsType(source, R.id.home_message_button, "field 'home_message_button'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.home_search_btn, "method 'onClick'");
    // Kept so that unbind can detach the listener later.
    homeSearchBtnView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before it calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabs = null;
    target.mViewpager = null;
    target.mEditTipView = null;
    target.home_message_button = null;

    homeSearchBtnView.setOnClickListener(null);
    homeSearchBtnView = null;
  }
}
