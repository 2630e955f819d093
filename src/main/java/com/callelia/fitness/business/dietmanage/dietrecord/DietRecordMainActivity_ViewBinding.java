/*
 * Assigns DietRecordMainActivity's bound fields from views in a layout, wires its close-banner
 * click, and releases both on unbind. The one-argument constructor searches from the window's
 * decor view. Each lookup throws if its id is missing or the view has the wrong type, so the
 * layout must contain all four views.
 */
package com.callelia.fitness.business.dietmanage.dietrecord;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.drarebex.senssuncloud.R;

public class DietRecordMainActivity_ViewBinding implements Unbinder {
  private DietRecordMainActivity target;

  private View imgbtnCloseBanner;

  @UiThread
  public DietRecordMainActivity_ViewBinding(DietRecordMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DietRecordMainActivity_ViewBinding(final DietRecordMainActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", CommonTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.dietRecordBannerRl = Utils.findRequiredViewAsType(source, R.id.rl_diet_record_banner, "field 'dietRecordBannerRl'", RelativeLayout.class);
    imgbtnCloseBanner = Utils.findRequiredView(source, R.id.imgbtn_close_banner, "method 'onClick'");
    // The debouncing listener drops rapid repeat taps and forwards the click to the activity's
    // onClick.
    imgbtnCloseBanner.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DietRecordMainActivity target = this.target;
    // A second unbind fails fast instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.dietRecordBannerRl = null;

    // Clearing the listener means the button no longer refers to the activity.
    imgbtnCloseBanner.setOnClickListener(null);
    imgbtnCloseBanner = null;
  }
}
