/*
 * Connects YueChiMainActivity's @BindView fields to views found by id, and routes taps on the
 * check-in and search layouts to its onClick through DebouncingOnClickListener. The two clickable
 * views are kept in fields so that unbind can detach their listeners. unbind also nulls every
 * bound field and may run only once.
 */
package com.callelia.fitness.qingplus.vipserve.yuechi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.drarebex.senssuncloud.R;

public class YueChiMainActivity_ViewBinding implements Unbinder {
  private YueChiMainActivity target;

  private View view7f091342;

  private View view7f091344;

  @UiThread
  public YueChiMainActivity_ViewBinding(YueChiMainActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YueChiMainActivity_ViewBinding(final YueChiMainActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from the layout or the view has another type.
    target.yuezhi_main_root_layout = Utils.findRequiredViewAsType(source, R.id.yuezhi_main_root_layout, "field 'yuezhi_main_root_layout'", LinearLayout.class);
    target.yuezhi_main_diet_clock_iv = Utils.findRequiredViewAsType(source, R.id.yuezhi_main_diet_clock_iv, "field 'yuezhi_main_diet_clock_iv'", ImageView.class);
    target.yuezhi_main_diet_clock_tv = Utils.findRequiredViewAsType(source, R.id.yuezhi_main_diet_clock_tv, "field 'yuezhi_main_diet_clock_tv'", TextView.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", CommonTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.yuezhi_main_diet_clock_layout, "method 'onClick'");
    view7f091342 = view;
    // Debouncing drops a repeat tap that arrives before the first one is handled, so a quick
    // double tap does not start the target screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yuezhi_main_diet_search_layout, "method 'onClick'");
    view7f091344 = view;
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
    YueChiMainActivity target = this.target;
    // A second unbind throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.yuezhi_main_root_layout = null;
    target.yuezhi_main_diet_clock_iv = null;
    target.yuezhi_main_diet_clock_tv = null;
    target.tablayout = null;
    target.viewpager = null;

    // Removing the listeners stops these views from holding on to the activity.
    view7f091342.setOnClickListener(null);
    view7f091342 = null;
    view7f091344.setOnClickListener(null);
    view7f091344 = null;
  }
}
