/*
 * Puts the views of a WeightTrendActivity's layout into the activity's fields and sends clicks on
 * two of them to the activity's onClick. The constructor looks up each view by resource id.
 * ButterKnife's required lookups throw when an id is missing or the view has the wrong type, so a
 * layout lacking any of these ids fails at bind time. The two clickable views are kept in fields
 * so that unbind can detach their listeners. unbind works once: it clears target, and any later
 * call throws.
 */
package com.callelia.fitness.qingplus.mine.bodyfile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.drarebex.senssuncloud.R;
import com.callelia.fitness.business.weightmanage.linechart.LineChartHorizontalScrollView;
import com.callelia.fitness.business.weightmanage.linechart.WeightGraphView;

public class WeightTrendActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null is the marker that the bindings were already
   * cleared.
   */
  private WeightTrendActivity target;

  /**
   * Held only so unbind can remove the click listener from the record button, which has no field
   * on the activity.
   */
  private View view2131300858;

  /**
   * Same view as target.weightGraph, kept here so unbind can still reach it after the activity's
   * field is nulled.
   */
  private View view2131300846;

  @UiThread
  public WeightTrendActivity_ViewBinding(WeightTrendActivity target) {
    // The window's decor view is the search root, so the activity's content must already be set
    // when this runs, or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WeightTrendActivity_ViewBinding(final WeightTrendActivity target, View source) {
    this.target = target;

    View view;
    target.lineChartGraphLayout = Utils.findRequiredViewAsType(source, R.id.weight_graph_layout, "field 'lineChartGraphLayout'", LineChartHorizontalScrollView.class);
    // weight_graph is both a field and a click source, so it is found once as a plain View and
    // then cast, rather than looked up twice.
    view = Utils.findRequiredView(source, R.id.weight_graph, "field 'weightGraph' and method 'onClick'");
    target.weightGraph = Utils.castView(view, R.id.weight_graph, "field 'weightGraph'", WeightGraphView.class);
    view2131300846 = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession, so a fast
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners call the same onClick, so the activity has to tell the graph and the
        // record button apart by p0's id.
        target.onClick(p0);
      }
    });
    target.mLastMonthLcTv = Utils.findRequiredViewAsType(source, R.id.last_month_linechart_tv, "field 'mLastMonthLcTv'", TextView.class);
    target.mPreMonthLcTv = Utils.findRequiredViewAsType(source, R.id.pre_month_linechart_tv, "field 'mPreMonthLcTv'", TextView.class);
    target.tabsLayout = Utils.findRequiredViewAsType(source, R.id.tabs_layout, "field 'tabsLayout'", SegmentTabLayout.class);
    target.mTrendLayout = Utils.findRequiredViewAsType(source, R.id.trend_layout, "field 'mTrendLayout'", LinearLayout.class);
    target.mMaxWeightTexView = Utils.findRequiredViewAsType(source, R.id.max_weight_textview, "field 'mMaxWeightTexView'", TextView.class);
    target.mMinWeightTexView = Utils.findRequiredViewAsType(source, R.id.min_weight_textview, "field 'mMinWeightTexView'", TextView.class);
    target.mMaxWeightDateTexView = Utils.findRequiredViewAsType(source, R.id.max_weight_date_textview, "field 'mMaxWeightDateTexView'", TextView.class);
    target.mMinWeightDateTexView = Utils.findRequiredViewAsType(source, R.id.min_weight_date_textview, "field 'mMinWeightDateTexView'", TextView.class);
    target.mTipsTexView = Utils.findRequiredViewAsType(source, R.id.tips_textview, "field 'mTipsTexView'", TextView.class);
    target.mWeightBottomLayout = Utils.findRequiredViewAsType(source, R.id.weight_bottom_layout, "field 'mWeightBottomLayout'", LinearLayout.class);
    target.mBottomWeightTitleTextView = Utils.findRequiredViewAsType(source, R.id.bottom_weight_title_textview, "field 'mBottomWeightTitleTextView'", TextView.class);
    target.mBottomWeightNameTextView = Utils.findRequiredViewAsType(source, R.id.bottom_weight_name_textview, "field 'mBottomWeightNameTextView'", TextView.class);
    target.mBottomWeightTimeTextView = Utils.findRequiredViewAsType(source, R.id.bottom_weight_time_textview, "field 'mBottomWeightTimeTextView'", TextView.class);
    target.mBottomWeightTextView = Utils.findRequiredViewAsType(source, R.id.bottom_weight_textview, "field 'mBottomWeightTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.weight_trend_record_button, "method 'onClick'");
    view2131300858 = view;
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
    WeightTrendActivity target = this.target;
    // A second unbind fails fast instead of silently nulling fields on an activity that is no
    // longer held.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lineChartGraphLayout = null;
    target.weightGraph = null;
    target.mLastMonthLcTv = null;
    target.mPreMonthLcTv = null;
    target.tabsLayout = null;
    target.mTrendLayout = null;
    target.mMaxWeightTexView = null;
    target.mMinWeightTexView = null;
    target.mMaxWeightDateTexView = null;
    target.mMinWeightDateTexView = null;
    target.mTipsTexView = null;
    target.mWeightBottomLayout = null;
    target.mBottomWeightTitleTextView = null;
    target.mBottomWeightNameTextView = null;
    target.mBottomWeightTimeTextView = null;
    target.mBottomWeightTextView = null;

    // Removing the listeners stops these views from holding anonymous listeners that reference the
    // activity.
    view2131300846.setOnClickListener(null);
    view2131300846 = null;
    view2131300858.setOnClickListener(null);
    view2131300858 = null;
  }
}
