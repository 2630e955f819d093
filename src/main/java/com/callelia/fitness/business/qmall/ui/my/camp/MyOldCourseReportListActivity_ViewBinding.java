/*
 * Wires the report list activity to its layout. It looks up the list and two title text views
 * under a root view, assigns them to the activity's fields, and sends clicks on the back and
 * right-title views to the activity's onClick through debouncing listeners. unbind clears those
 * fields and listeners and may run only once.
 */
package com.callelia.fitness.business.qmall.ui.my.camp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;
import com.callelia.fitness.view.xlistview.XListView;

public class MyOldCourseReportListActivity_ViewBinding implements Unbinder {
  private MyOldCourseReportListActivity target;

  /**
   * Kept so unbind can remove the click listener from the back view.
   */
  private View view2131296573;

  /**
   * Kept so unbind can remove the click listener from the right-title view.
   */
  private View view2131300371;

  @UiThread
  public MyOldCourseReportListActivity_ViewBinding(MyOldCourseReportListActivity target) {
    // With no root given, views are searched under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOldCourseReportListActivity_ViewBinding(final MyOldCourseReportListActivity target,
      View source) {
    this.target = target;

    View view;
    target.mListView = Utils.findRequiredViewAsType(source, R.id.act_beauty_report_listView, "field 'mListView'", XListView.class);
    view = Utils.findRequiredView(source, R.id.back_tv, "field 'mBackTv' and method 'onClick'");
    target.mBackTv = Utils.castView(view, R.id.back_tv, "field 'mBackTv'", TextView.class);
    view2131296573 = view;
    // ButterKnife's DebouncingOnClickListener drops a click that comes right after another, so a
    // double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_right, "field 'mRightTv' and method 'onClick'");
    target.mRightTv = Utils.castView(view, R.id.title_right, "field 'mRightTv'", TextView.class);
    view2131300371 = view;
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
    MyOldCourseReportListActivity target = this.target;
    // A second unbind fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.mBackTv = null;
    target.mRightTv = null;

    view2131296573.setOnClickListener(null);
    view2131296573 = null;
    view2131300371.setOnClickListener(null);
    view2131300371 = null;
  }
}
