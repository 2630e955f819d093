/*
 * Connects the three @BindView fields of TraditionSportActivity to views found by id and sets them
 * back to null on unbind.
 */
package com.callelia.fitness.business.sportmanage.traditionsport;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.drarebex.senssuncloud.R;

public class TraditionSportActivity_ViewBinding implements Unbinder {
  private TraditionSportActivity target;

  @UiThread
  public TraditionSportActivity_ViewBinding(TraditionSportActivity target) {
    // The one-argument form searches the window's decor view, so the layout must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TraditionSportActivity_ViewBinding(TraditionSportActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type; the quoted field name
    // is used in that error message.
    target.tradition_sport_root_layout = Utils.findRequiredViewAsType(source, R.id.tradition_sport_root_layout, "field 'tradition_sport_root_layout'", LinearLayout.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tradition_sport_tablayout, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.tradition_sport_viewpager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TraditionSportActivity target = this.target;
    // Clearing target before the fields makes a second unbind throw rather than run again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tradition_sport_root_layout = null;
    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
