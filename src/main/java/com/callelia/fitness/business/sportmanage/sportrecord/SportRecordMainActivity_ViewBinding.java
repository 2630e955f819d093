/*
 * Connects SportRecordMainActivity to its layout: the constructor finds the tab layout, pager and
 * banner by id, stores them in the activity's fields, and sends clicks on the close-banner view to
 * the activity's onClick through a debouncing listener. unbind clears those fields and the
 * listener, and it may run only once.
 */
package com.callelia.fitness.business.sportmanage.sportrecord;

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

public class SportRecordMainActivity_ViewBinding implements Unbinder {
  private SportRecordMainActivity target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View view2131298049;

  @UiThread
  public SportRecordMainActivity_ViewBinding(SportRecordMainActivity target) {
    // Searches the window's decor view for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SportRecordMainActivity_ViewBinding(final SportRecordMainActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from source or the view has the wrong type.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", CommonTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.sport_record_banner_rl = Utils.findRequiredViewAsType(source, R.id.sport_record_banner_rl, "field 'sport_record_banner_rl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.imgbtn_close_banner, "method 'onClick'");
    view2131298049 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SportRecordMainActivity target = this.target;
    // A second unbind throws here because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.sport_record_banner_rl = null;

    view2131298049.setOnClickListener(null);
    view2131298049 = null;
  }
}
