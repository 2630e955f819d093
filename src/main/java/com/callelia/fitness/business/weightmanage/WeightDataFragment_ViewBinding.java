/*
 * Binds the views of a WeightDataFragment's layout to its fields and forwards two views' clicks to
 * its onClick. The constructor looks up each required view in source by id, checks its type and
 * assigns it to target; the weight graph and the record button also get a debouncing listener that
 * calls target.onClick. The two view fields keep those clickable views so that unbind can detach
 * their listeners later. unbind is meant to run once after the constructor: it nulls every field
 * it set, and a second call throws.
 */
package com.callelia.fitness.business.weightmanage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.drarebex.senssuncloud.R;
import com.callelia.fitness.business.weightmanage.linechart.LineChartHorizontalScrollView;
import com.callelia.fitness.business.weightmanage.linechart.WeightGraphView;
import com.callelia.fitness.view.VerticalScrollView;

public class WeightDataFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are being filled; it stays set until unbind, where null marks the
   * bindings as cleared.
   */
  private WeightDataFragment target;

  /**
   * Weight graph view, kept only so unbind can remove the click listener set on it.
   */
  private View view2131300846;

  /**
   * Record button, kept only so unbind can remove its click listener.
   */
  private View view2131300851;

  @UiThread
  public WeightDataFragment_ViewBinding(final WeightDataFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is not in the layout or the view is not the given
    // class, and the quoted text names the field in that error.
    target.lineChartGraphLayout = Utils.findRequiredViewAsType(source, R.id.weight_graph_layout, "field 'lineChartGraphLayout'", LineChartHorizontalScrollView.class);
    target.verticalScrollView = Utils.findRequiredViewAsType(source, R.id.weight_scroll_view, "field 'verticalScrollView'", VerticalScrollView.class);
    // Fetched as a plain View first because the same instance both fills the field and receives
    // the listener; the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.weight_graph, "field 'weightGraph' and method 'onClick'");
    target.weightGraph = Utils.castView(view, R.id.weight_graph, "field 'weightGraph'", WeightGraphView.class);
    view2131300846 = view;
    // Debouncing ignores repeated clicks that arrive before it re-enables itself, so a double tap
    // reaches target.onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLastMonthLcTv = Utils.findRequiredViewAsType(source, R.id.last_month_linechart_tv, "field 'mLastMonthLcTv'", TextView.class);
    target.mPreMonthLcTv = Utils.findRequiredViewAsType(source, R.id.pre_month_linechart_tv, "field 'mPreMonthLcTv'", TextView.class);
    target.mCurrentWeightLayout = Utils.findRequiredViewAsType(source, R.id.current_weight_layout, "field 'mCurrentWeightLayout'", LinearLayout.class);
    target.mCurrentWeightTextView = Utils.findRequiredViewAsType(source, R.id.current_weight_textview, "field 'mCurrentWeightTextView'", TextView.class);
    target.mCurrentWeightLineView = Utils.findRequiredViewAsType(source, R.id.current_weight_line_view, "field 'mCurrentWeightLineView'", LinearLayout.class);
    target.mInitWeightTextView = Utils.findRequiredViewAsType(source, R.id.init_weight_textview, "field 'mInitWeightTextView'", TextView.class);
    target.mTargetWeightTextView = Utils.findRequiredViewAsType(source, R.id.target_weight_textview, "field 'mTargetWeightTextView'", TextView.class);
    // No class is given here, so the field receives the view as a plain View with no cast.
    target.mWeightProgressView = Utils.findRequiredView(source, R.id.weight_color_progress_view, "field 'mWeightProgressView'");
    view = Utils.findRequiredView(source, R.id.weight_record_btn, "field 'weight_record_btn' and method 'onClick'");
    target.weight_record_btn = Utils.castView(view, R.id.weight_record_btn, "field 'weight_record_btn'", Button.class);
    view2131300851 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
  }

  @Override
  @CallSuper
  public void unbind() {
    WeightDataFragment target = this.target;
    // Guards against a second unbind, which would otherwise run against an already cleared
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later call fails the check above.
    this.target = null;

    target.lineChartGraphLayout = null;
    target.verticalScrollView = null;
    target.weightGraph = null;
    target.mLastMonthLcTv = null;
    target.mPreMonthLcTv = null;
    target.mCurrentWeightLayout = null;
    target.mCurrentWeightTextView = null;
    target.mCurrentWeightLineView = null;
    target.mInitWeightTextView = null;
    target.mTargetWeightTextView = null;
    target.mWeightProgressView = null;
    target.weight_record_btn = null;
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

    // The anonymous listeners capture target, so removing them stops the views from keeping the
    // fragment reachable after unbind.
    view2131300846.setOnClickListener(null);
    view2131300846 = null;
    view2131300851.setOnClickListener(null);
    view2131300851 = null;
  }
}
