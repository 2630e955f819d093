// Generated code from Butter Knife. Do not modify!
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
import com.drarebex.senssuncloud.R;
import com.drarebex.senssuncloud.widget.HorizontalProgressBarWithNumber;
import com.hjq.bar.TitleBar;
import com.hjq.widget.NoScrollViewPager;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds SportActivity's fields to views found under a source view and routes both arrow clicks to
 * onViewClicked. unbind undoes both and may run only once.
 */
public class SportActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind clears it. A second unbind finds null and throws.
   */
  private SportActivity target;

  /**
   * The left and right arrow views are kept so unbind can remove their click listeners.
   */
  private View view2131624340;

  private View view2131624342;

  @UiThread
  public SportActivity_ViewBinding(SportActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SportActivity_ViewBinding(final SportActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with the quoted field name when the id is missing under source or has
    // another type. A layout change therefore shows up here, not later as a null field.
    target.tbTitle = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'tbTitle'", TitleBar.class);
    target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", HorizontalProgressBarWithNumber.class);
    target.textView1 = Utils.findRequiredViewAsType(source, R.id.textView1, "field 'textView1'", TextView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.textView19 = Utils.findRequiredViewAsType(source, R.id.textView19, "field 'textView19'", TextView.class);
    target.tvStep = Utils.findRequiredViewAsType(source, R.id.tv_step, "field 'tvStep'", TextView.class);
    target.tvStepTargetDif = Utils.findRequiredViewAsType(source, R.id.tv_step_target_dif, "field 'tvStepTargetDif'", TextView.class);
    target.textView11 = Utils.findRequiredViewAsType(source, R.id.textView11, "field 'textView11'", TextView.class);
    target.tvKcal = Utils.findRequiredViewAsType(source, R.id.tv_kcal, "field 'tvKcal'", TextView.class);
    target.tvKcalUnit = Utils.findRequiredViewAsType(source, R.id.tv_kcal_unit, "field 'tvKcalUnit'", TextView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
    target.tvMileage = Utils.findRequiredViewAsType(source, R.id.tv_mileage, "field 'tvMileage'", TextView.class);
    target.tvMileageUnit = Utils.findRequiredViewAsType(source, R.id.tv_mileage_unit, "field 'tvMileageUnit'", TextView.class);
    // Each arrow is looked up once as a plain view. The same view is then cast for the field and
    // kept for its listener.
    view = Utils.findRequiredView(source, R.id.icon_page_left, "field 'iconPageLeft' and method 'onViewClicked'");
    target.iconPageLeft = Utils.castView(view, R.id.icon_page_left, "field 'iconPageLeft'", ImageView.class);
    view2131624340 = view;
    // A debouncing listener ignores a click that comes before the previous one has been handled,
    // so quick taps reach onViewClicked once. Both arrows share that handler, which tells them
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.constraintLayout2 = Utils.findRequiredViewAsType(source, R.id.constraintLayout2, "field 'constraintLayout2'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.icon_page_right, "field 'iconPageRight' and method 'onViewClicked'");
    target.iconPageRight = Utils.castView(view, R.id.icon_page_right, "field 'iconPageRight'", ImageView.class);
    view2131624342 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", NoScrollViewPager.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.imageView7 = Utils.findRequiredViewAsType(source, R.id.imageView7, "field 'imageView7'", ImageView.class);
    target.tvDateLong = Utils.findRequiredViewAsType(source, R.id.tv_date_long, "field 'tvDateLong'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SportActivity target = this.target;
    // target is cleared first, so a repeated unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is set back to null, so later use of the views sees null.
    target.tbTitle = null;
    target.pb = null;
    target.textView1 = null;
    target.textView = null;
    target.textView19 = null;
    target.tvStep = null;
    target.tvStepTargetDif = null;
    target.textView11 = null;
    target.tvKcal = null;
    target.tvKcalUnit = null;
    target.linearLayout = null;
    target.tvMileage = null;
    target.tvMileageUnit = null;
    target.iconPageLeft = null;
    target.constraintLayout2 = null;
    target.iconPageRight = null;
    target.viewPager = null;
    target.tvDate = null;
    target.imageView7 = null;
    target.tvDateLong = null;

    // The listeners are removed from the kept arrows so they stop calling into this activity.
    view2131624340.setOnClickListener(null);
    view2131624340 = null;
    view2131624342.setOnClickListener(null);
    view2131624342 = null;
  }
}
