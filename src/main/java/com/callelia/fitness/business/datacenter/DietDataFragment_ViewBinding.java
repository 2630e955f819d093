/*
 * Connects DietDataFragment's annotated fields to views in a given root through ButterKnife and
 * sends clicks on the weight graph to the fragment's onClick. The constructor looks up each
 * required view by id and type and fails if one is missing or of the wrong class. Calling unbind
 * once afterwards clears those fields and the click listener.
 */
package com.callelia.fitness.business.datacenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.drarebex.senssuncloud.R;
import com.callelia.fitness.business.datacenter.linechart.KcalGraphView;
import com.callelia.fitness.business.datacenter.linechart.KcalLineChartHorizontalScrollView;
import com.callelia.fitness.view.VerticalScrollView;

/**
 * Holds the fragment until unbind; a null value marks the bindings as already cleared.
 */
public class DietDataFragment_ViewBinding implements Unbinder {
  private DietDataFragment target;

  /**
   * The weight graph view, kept so unbind can remove its click listener.
   */
  private View view2131300846;

  @UiThread
  public DietDataFragment_ViewBinding(final DietDataFragment target, View source) {
    this.target = target;

    View view;
    target.verticalScrollView = Utils.findRequiredViewAsType(source, R.id.diet_scroll_view, "field 'verticalScrollView'", VerticalScrollView.class);
    target.lineChartGraphLayout = Utils.findRequiredViewAsType(source, R.id.weight_graph_layout, "field 'lineChartGraphLayout'", KcalLineChartHorizontalScrollView.class);
    // Looked up as a plain view first because it serves both the weightGraph field and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.weight_graph, "field 'weightGraph' and method 'onClick'");
    target.weightGraph = Utils.castView(view, R.id.weight_graph, "field 'weightGraph'", KcalGraphView.class);
    view2131300846 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession before forwarding one
    // to the fragment's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLastMonthLcTv = Utils.findRequiredViewAsType(source, R.id.last_month_linechart_tv, "field 'mLastMonthLcTv'", TextView.class);
    target.mPreMonthLcTv = Utils.findRequiredViewAsType(source, R.id.pre_month_linechart_tv, "field 'mPreMonthLcTv'", TextView.class);
    target.mDietDayTextView = Utils.findRequiredViewAsType(source, R.id.diet_day_textview, "field 'mDietDayTextView'", TextView.class);
    target.mDietCalsTextView = Utils.findRequiredViewAsType(source, R.id.day_cals_textview, "field 'mDietCalsTextView'", TextView.class);
    target.tabsLayout = Utils.findRequiredViewAsType(source, R.id.tabs_layout, "field 'tabsLayout'", SegmentTabLayout.class);
    target.mDateTitleTextView = Utils.findRequiredViewAsType(source, R.id.date_title_textview, "field 'mDateTitleTextView'", TextView.class);
    target.dataDetailView = Utils.findRequiredViewAsType(source, R.id.sportDataDetailView, "field 'dataDetailView'", DataCenterDetailDataView.class);
    target.mTipsTextView = Utils.findRequiredViewAsType(source, R.id.tips_textview, "field 'mTipsTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DietDataFragment target = this.target;
    // A second unbind throws rather than running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.verticalScrollView = null;
    target.lineChartGraphLayout = null;
    target.weightGraph = null;
    target.mLastMonthLcTv = null;
    target.mPreMonthLcTv = null;
    target.mDietDayTextView = null;
    target.mDietCalsTextView = null;
    target.tabsLayout = null;
    target.mDateTitleTextView = null;
    target.dataDetailView = null;
    target.mTipsTextView = null;

    // Removing the listener drops the anonymous class's reference to the fragment.
    view2131300846.setOnClickListener(null);
    view2131300846 = null;
  }
}
