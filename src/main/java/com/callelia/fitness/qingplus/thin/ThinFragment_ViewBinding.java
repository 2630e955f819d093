/*
 * Binds ThinFragment's nine view fields and five click targets with ButterKnife, forwarding every
 * click to ThinFragment.onClick. thin_edit_weight_textview is both a field and a click target, so
 * it is looked up once, cast into the field and given a listener. unbind sets each field to null
 * and detaches every listener, and a second call throws.
 */
package com.callelia.fitness.qingplus.thin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.drarebex.senssuncloud.R;

public class ThinFragment_ViewBinding implements Unbinder {
  private ThinFragment target;

  /**
   * The five View fields exist only so unbind can clear each listener. Their names are used as
   * they stand.
   */
  private View view7f092b14;

  private View view7f092aea;

  private View view7f092b28;

  private View view7f0929c3;

  private View view7f0929c0;

  @UiThread
  public ThinFragment_ViewBinding(final ThinFragment target, View source) {
    this.target = target;

    View view;
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.thin_refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.thin_show_handbook_textview = Utils.findRequiredViewAsType(source, R.id.thin_show_handbook_textview, "field 'thin_show_handbook_textview'", TextView.class);
    target.thin_step_num_textview = Utils.findRequiredViewAsType(source, R.id.thin_step_num_textview, "field 'thin_step_num_textview'", TextView.class);
    target.thin_lose_weight_textview = Utils.findRequiredViewAsType(source, R.id.thin_lose_weight_textview, "field 'thin_lose_weight_textview'", TextView.class);
    // A single lookup serves both roles. castView then checks that the found view is a TextView
    // before storing it.
    view = Utils.findRequiredView(source, R.id.thin_edit_weight_textview, "field 'thin_edit_weight_textview' and method 'onClick'");
    target.thin_edit_weight_textview = Utils.castView(view, R.id.thin_edit_weight_textview, "field 'thin_edit_weight_textview'", TextView.class);
    view7f092b14 = view;
    // Debouncing drops rapid repeat taps. onClick separates the five targets by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.thin_bonus_challenge_image = Utils.findRequiredViewAsType(source, R.id.thin_bonus_challenge_image, "field 'thin_bonus_challenge_image'", ImageView.class);
    target.layoutAppbar = Utils.findRequiredViewAsType(source, R.id.layout_appbar, "field 'layoutAppbar'", AppBarLayout.class);
    target.thin_tabs = Utils.findRequiredViewAsType(source, R.id.thin_tabs, "field 'thin_tabs'", CommonTabLayout.class);
    target.thin_viewpager = Utils.findRequiredViewAsType(source, R.id.thin_viewpager, "field 'thin_viewpager'", ViewPager.class);
    // These layouts are click targets only, with no field in ThinFragment, so they are found with
    // findRequiredView and never cast.
    view = Utils.findRequiredView(source, R.id.thin_show_handbook_layout, "method 'onClick'");
    view7f092aea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.thin_lose_weight_layout, "method 'onClick'");
    view7f092b28 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.thin_step_num_layout, "method 'onClick'");
    view7f0929c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.thin_bonus_challenge_layout, "method 'onClick'");
    view7f0929c0 = view;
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
    ThinFragment target = this.target;
    // Guards against a second unbind, which would otherwise call methods on listener fields
    // already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, ThinFragment's views read null. The fragment's delayed and listener code checks
    // for that.
    target.mRefreshLayout = null;
    target.thin_show_handbook_textview = null;
    target.thin_step_num_textview = null;
    target.thin_lose_weight_textview = null;
    target.thin_edit_weight_textview = null;
    target.thin_bonus_challenge_image = null;
    target.layoutAppbar = null;
    target.thin_tabs = null;
    target.thin_viewpager = null;

    // Listeners are detached before the references are dropped, so a released view no longer holds
    // the fragment through its click handler.
    view7f092b14.setOnClickListener(null);
    view7f092b14 = null;
    view7f092aea.setOnClickListener(null);
    view7f092aea = null;
    view7f092b28.setOnClickListener(null);
    view7f092b28 = null;
    view7f0929c3.setOnClickListener(null);
    view7f0929c3 = null;
    view7f0929c0.setOnClickListener(null);
    view7f0929c0 = null;
  }
}
