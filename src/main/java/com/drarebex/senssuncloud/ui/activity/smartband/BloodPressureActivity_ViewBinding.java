/*
 * Fills BloodPressureActivity's nineteen view fields by id from a root view and sends clicks on
 * the left and right page icons to the activity's onViewClicked. The two icon views are also kept
 * here, because unbind must later remove their click listeners. unbind nulls every activity field
 * and those listeners. It may run only once, since target is cleared on the first call.
 */
package com.drarebex.senssuncloud.ui.activity.smartband;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.hjq.widget.NoScrollViewPager;
import com.drarebex.senssuncloud.R;

public class BloodPressureActivity_ViewBinding implements Unbinder {
  private BloodPressureActivity target;

  /**
   * Kept so unbind can remove the left page icon's listener. That listener captures the activity,
   * so leaving it set keeps the activity reachable from the view.
   */
  private View view7f0906a1;

  /**
   * Same role for the right page icon.
   */
  private View view7f0906a2;

  @UiThread
  public BloodPressureActivity_ViewBinding(BloodPressureActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BloodPressureActivity_ViewBinding(final BloodPressureActivity target, View source) {
    this.target = target;

    // Holds each click-bound view only until it is copied into its own field.
    View view;
    // Each lookup throws if the id is absent or the view's class does not match the field type. A
    // layout without any of these views therefore fails at bind time, not on first use.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", NoScrollViewPager.class);
    target.tbTitle = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'tbTitle'", TitleBar.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
    target.imageView7 = Utils.findRequiredViewAsType(source, R.id.imageView7, "field 'imageView7'", ImageView.class);
    target.textView19 = Utils.findRequiredViewAsType(source, R.id.textView19, "field 'textView19'", TextView.class);
    target.tvDateLong = Utils.findRequiredViewAsType(source, R.id.tv_date_long, "field 'tvDateLong'", TextView.class);
    target.tvBloodPressure = Utils.findRequiredViewAsType(source, R.id.tv_blood_pressure, "field 'tvBloodPressure'", TextView.class);
    target.textView11 = Utils.findRequiredViewAsType(source, R.id.textView11, "field 'textView11'", TextView.class);
    // Fetched without a class check, so this view only needs to exist.
    target.view6 = Utils.findRequiredView(source, R.id.view6, "field 'view6'");
    target.textView20 = Utils.findRequiredViewAsType(source, R.id.textView20, "field 'textView20'", TextView.class);
    target.tvPressureHigh = Utils.findRequiredViewAsType(source, R.id.tv_pressure_high, "field 'tvPressureHigh'", TextView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.tvTimeHighPressure = Utils.findRequiredViewAsType(source, R.id.tv_time_high_pressure, "field 'tvTimeHighPressure'", TextView.class);
    target.textView21 = Utils.findRequiredViewAsType(source, R.id.textView21, "field 'textView21'", TextView.class);
    target.tvPressureLow = Utils.findRequiredViewAsType(source, R.id.tv_pressure_low, "field 'tvPressureLow'", TextView.class);
    target.textView1 = Utils.findRequiredViewAsType(source, R.id.textView1, "field 'textView1'", TextView.class);
    target.tvTimeLowPressure = Utils.findRequiredViewAsType(source, R.id.tv_time_low_pressure, "field 'tvTimeLowPressure'", TextView.class);
    target.constraintLayout2 = Utils.findRequiredViewAsType(source, R.id.constraintLayout2, "field 'constraintLayout2'", ConstraintLayout.class);
    // The string names the bound method in the error raised if the icon is missing.
    view = Utils.findRequiredView(source, R.id.icon_page_left, "method 'onViewClicked'");
    view7f0906a1 = view;
    // DebouncingOnClickListener drops a click that arrives before it re-enables itself on the next
    // main-thread pass. That flag is shared by all such listeners, so a quick tap on the other
    // icon is dropped too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view, so the single onViewClicked can tell the two icons apart.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_page_right, "method 'onViewClicked'");
    view7f0906a2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target into a local before clearing the field, then uses the local to null the
    // activity's views.
    BloodPressureActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tbTitle = null;
    target.tvDate = null;
    target.linearLayout = null;
    target.imageView7 = null;
    target.textView19 = null;
    target.tvDateLong = null;
    target.tvBloodPressure = null;
    target.textView11 = null;
    target.view6 = null;
    target.textView20 = null;
    target.tvPressureHigh = null;
    target.textView = null;
    target.tvTimeHighPressure = null;
    target.textView21 = null;
    target.tvPressureLow = null;
    target.textView1 = null;
    target.tvTimeLowPressure = null;
    target.constraintLayout2 = null;

    // Removing the listeners breaks the link from each icon view back to the activity through the
    // captured target.
    view7f0906a1.setOnClickListener(null);
    view7f0906a1 = null;
    view7f0906a2.setOnClickListener(null);
    view7f0906a2 = null;
  }
}
