/*
 * Binds the sleep screen's layout views to SleepActivity's fields and sends clicks on the left and
 * right page icons to the activity's onViewClicked. The constructor looks up each view once, so
 * every listed id must exist in the layout with the declared type, or the constructor throws. The
 * two icon views are kept in their own fields because unbind needs them to detach the listeners
 * the constructor attached. unbind undoes the constructor and can succeed only once per binding
 * object.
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
import com.drarebex.senssuncloud.widget.HalfProgressView;

public class SleepActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already cleared.
   */
  private SleepActivity target;

  /**
   * The left page icon, held only so unbind can remove its click listener.
   */
  private View view7f0906a1;

  /**
   * The right page icon, held for the same reason as the left one.
   */
  private View view7f0906a2;

  @UiThread
  public SleepActivity_ViewBinding(SleepActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SleepActivity_ViewBinding(final SleepActivity target, View source) {
    this.target = target;

    // Each lookup searches source by id and checks the given class; the quoted text names the
    // field in the error thrown when the view is missing or has another type.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", NoScrollViewPager.class);
    target.halfProgressView1 = Utils.findRequiredViewAsType(source, R.id.halfProgressView1, "field 'halfProgressView1'", HalfProgressView.class);
    target.halfProgressView2 = Utils.findRequiredViewAsType(source, R.id.halfProgressView2, "field 'halfProgressView2'", HalfProgressView.class);
    target.halfProgressView3 = Utils.findRequiredViewAsType(source, R.id.halfProgressView3, "field 'halfProgressView3'", HalfProgressView.class);
    target.tbTitle = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'tbTitle'", TitleBar.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
    target.imageView7 = Utils.findRequiredViewAsType(source, R.id.imageView7, "field 'imageView7'", ImageView.class);
    target.textView19 = Utils.findRequiredViewAsType(source, R.id.textView19, "field 'textView19'", TextView.class);
    target.tvDateLong = Utils.findRequiredViewAsType(source, R.id.tv_date_long, "field 'tvDateLong'", TextView.class);
    target.tvSleepHour = Utils.findRequiredViewAsType(source, R.id.tv_sleep_hour, "field 'tvSleepHour'", TextView.class);
    target.textView11 = Utils.findRequiredViewAsType(source, R.id.textView11, "field 'textView11'", TextView.class);
    target.tvSleepMinute = Utils.findRequiredViewAsType(source, R.id.tv_sleep_minute, "field 'tvSleepMinute'", TextView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    // view6 is bound as a plain View, so no type check beyond View applies to it.
    target.view6 = Utils.findRequiredView(source, R.id.view6, "field 'view6'");
    target.textView20 = Utils.findRequiredViewAsType(source, R.id.textView20, "field 'textView20'", TextView.class);
    target.linearLayout1 = Utils.findRequiredViewAsType(source, R.id.linearLayout1, "field 'linearLayout1'", LinearLayout.class);
    target.linearLayout2 = Utils.findRequiredViewAsType(source, R.id.linearLayout2, "field 'linearLayout2'", LinearLayout.class);
    target.linearLayout3 = Utils.findRequiredViewAsType(source, R.id.linearLayout3, "field 'linearLayout3'", LinearLayout.class);
    target.constraintLayout2 = Utils.findRequiredViewAsType(source, R.id.constraintLayout2, "field 'constraintLayout2'", ConstraintLayout.class);
    target.tvDeepNum = Utils.findRequiredViewAsType(source, R.id.tv_deep_num, "field 'tvDeepNum'", TextView.class);
    target.tvLighNum = Utils.findRequiredViewAsType(source, R.id.tv_ligh_num, "field 'tvLighNum'", TextView.class);
    target.tvAwakeNum = Utils.findRequiredViewAsType(source, R.id.tv_awake_num, "field 'tvAwakeNum'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.icon_page_left, "method 'onViewClicked'");
    view7f0906a1 = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier click from any such
    // listener is still pending, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Both icons call the same method and pass the clicked view as its argument.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_page_right, "method 'onViewClicked'");
    view7f0906a2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local and cleared first, so a second unbind call hits the null
    // check and throws instead of clearing again.
    SleepActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to the views; any later use of
    // these fields in the activity sees null.
    target.viewPager = null;
    target.halfProgressView1 = null;
    target.halfProgressView2 = null;
    target.halfProgressView3 = null;
    target.tbTitle = null;
    target.tvDate = null;
    target.linearLayout = null;
    target.imageView7 = null;
    target.textView19 = null;
    target.tvDateLong = null;
    target.tvSleepHour = null;
    target.textView11 = null;
    target.tvSleepMinute = null;
    target.textView = null;
    target.view6 = null;
    target.textView20 = null;
    target.linearLayout1 = null;
    target.linearLayout2 = null;
    target.linearLayout3 = null;
    target.constraintLayout2 = null;
    target.tvDeepNum = null;
    target.tvLighNum = null;
    target.tvAwakeNum = null;

    // Listeners are removed before the view references are dropped, because each anonymous
    // listener holds the activity as its target.
    view7f0906a1.setOnClickListener(null);
    view7f0906a1 = null;
    view7f0906a2.setOnClickListener(null);
    view7f0906a2 = null;
  }
}
