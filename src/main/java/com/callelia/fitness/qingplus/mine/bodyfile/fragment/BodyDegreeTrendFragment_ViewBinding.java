/*
 * Binds the views of BodyDegreeTrendFragment's inflated layout into the fragment's fields, wires
 * its two click targets, and releases everything on unbind. The constructor looks up each view by
 * id in source and checks it against the field's type. It keeps the two clickable views in its own
 * fields so unbind can detach their listeners. Clicks on the weight graph and on the record button
 * both reach target.onClick with the clicked view, so the fragment has to tell them apart by id.
 * unbind may succeed only once per instance, because it clears target before anything else.
 */
package com.callelia.fitness.qingplus.mine.bodyfile.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.drarebex.senssuncloud.R;
import com.callelia.fitness.business.weightmanage.linechart.LineChartHorizontalScrollView;
import com.callelia.fitness.business.weightmanage.linechart.WeightGraphView;

public class BodyDegreeTrendFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value is how unbind detects that bindings
   * were already cleared.
   */
  private BodyDegreeTrendFragment target;

  /**
   * Kept only so unbind can remove the listener set on it; the listener captures target, so
   * leaving it attached would keep the fragment reachable from the view.
   */
  private View weightGraphClickView;

  private View recordButtonClickView;

  /**
   * Must run on the UI thread. Every lookup is required: a missing id or a view of another type
   * makes the Utils call throw, and the quoted string names the field in that error.
   */
  @UiThread
  public BodyDegreeTrendFragment_ViewBinding(final BodyDegreeTrendFragment target, View source) {
    this.target = target;

    View view;
    target.lineChartGraphLayout = Utils.findRequiredViewAsType(source, R.id.weight_graph_layout, "field 'lineChartGraphLayout'", LineChartHorizontalScrollView.class);
    // Fetched as a plain View first because this view needs both a typed field and a click
    // listener; castView then applies the same type check as findRequiredViewAsType.
    view = Utils.findRequiredView(source, R.id.weight_graph, "field 'weightGraph' and method 'onClick'");
    target.weightGraph = Utils.castView(view, R.id.weight_graph, "field 'weightGraph'", WeightGraphView.class);
    weightGraphClickView = view;
    // ButterKnife's debouncing listener drops clicks that arrive before the current one has been
    // handled, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLastMonthLcTv = Utils.findRequiredViewAsType(source, R.id.last_month_linechart_tv, "field 'mLastMonthLcTv'", TextView.class);
    target.mPreMonthLcTv = Utils.findRequiredViewAsType(source, R.id.pre_month_linechart_tv, "field 'mPreMonthLcTv'", TextView.class);
    target.tabsLayout = Utils.findRequiredViewAsType(source, R.id.tabs_layout, "field 'tabsLayout'", SegmentTabLayout.class);
    // Field names are used exactly as the fragment declares them, underscores included; renaming a
    // field there requires the same change here.
    target.body_trend_data_empty_layout = Utils.findRequiredViewAsType(source, R.id.body_trend_data_empty_layout, "field 'body_trend_data_empty_layout'", LinearLayout.class);
    target.mTrendLayout = Utils.findRequiredViewAsType(source, R.id.trend_layout, "field 'mTrendLayout'", LinearLayout.class);
    target.mNearTrendTextView = Utils.findRequiredViewAsType(source, R.id.near_trend_tv, "field 'mNearTrendTextView'", TextView.class);
    target.mMaxWeightTexView = Utils.findRequiredViewAsType(source, R.id.max_weight_textview, "field 'mMaxWeightTexView'", TextView.class);
    target.mMinWeightTexView = Utils.findRequiredViewAsType(source, R.id.min_weight_textview, "field 'mMinWeightTexView'", TextView.class);
    target.mMaxWeightDateTexView = Utils.findRequiredViewAsType(source, R.id.max_weight_date_textview, "field 'mMaxWeightDateTexView'", TextView.class);
    target.mMinWeightDateTexView = Utils.findRequiredViewAsType(source, R.id.min_weight_date_textview, "field 'mMinWeightDateTexView'", TextView.class);
    target.mTipsTexView = Utils.findRequiredViewAsType(source, R.id.tips_textview, "field 'mTipsTexView'", TextView.class);
    target.mWeightBottomLayout = Utils.findRequiredViewAsType(source, R.id.weight_bottom_layout, "field 'mWeightBottomLayout'", LinearLayout.class);
    target.mBottomWeightTitleTextView = Utils.findRequiredViewAsType(source, R.id.bottom_weight_title_textview, "field 'mBottomWeightTitleTextView'", TextView.class);
    target.mBottomWeightIconImageView = Utils.findRequiredViewAsType(source, R.id.bottom_weight_icon_iv, "field 'mBottomWeightIconImageView'", ImageView.class);
    target.mBottomWeightNameTextView = Utils.findRequiredViewAsType(source, R.id.bottom_weight_name_textview, "field 'mBottomWeightNameTextView'", TextView.class);
    target.mBottomWeightTimeTextView = Utils.findRequiredViewAsType(source, R.id.bottom_weight_time_textview, "field 'mBottomWeightTimeTextView'", TextView.class);
    target.mBottomWeightTextView = Utils.findRequiredViewAsType(source, R.id.bottom_weight_textview, "field 'mBottomWeightTextView'", TextView.class);
    // Same two-step pattern as the weight graph: a required lookup, a cast to TextView, and a
    // stored reference for unbind.
    view = Utils.findRequiredView(source, R.id.body_degree_trend_record_button, "field 'body_degree_trend_record_button' and method 'onClick'");
    target.body_degree_trend_record_button = Utils.castView(view, R.id.body_degree_trend_record_button, "field 'body_degree_trend_record_button'", TextView.class);
    recordButtonClickView = view;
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
    BodyDegreeTrendFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field stops the fragment from referencing views of a layout that is
    // being torn down.
    target.lineChartGraphLayout = null;
    target.weightGraph = null;
    target.mLastMonthLcTv = null;
    target.mPreMonthLcTv = null;
    target.tabsLayout = null;
    target.body_trend_data_empty_layout = null;
    target.mTrendLayout = null;
    target.mNearTrendTextView = null;
    target.mMaxWeightTexView = null;
    target.mMinWeightTexView = null;
    target.mMaxWeightDateTexView = null;
    target.mMinWeightDateTexView = null;
    target.mTipsTexView = null;
    target.mWeightBottomLayout = null;
    target.mBottomWeightTitleTextView = null;
    target.mBottomWeightIconImageView = null;
    target.mBottomWeightNameTextView = null;
    target.mBottomWeightTimeTextView = null;
    target.mBottomWeightTextView = null;
    target.body_degree_trend_record_button = null;

    // Listeners are removed before the stored references are dropped; in the reverse order the
    // views would be lost and the listeners would stay attached.
    weightGraphClickView.setOnClickListener(null);
    weightGraphClickView = null;
    recordButtonClickView.setOnClickListener(null);
    recordButtonClickView = null;
  }
}
