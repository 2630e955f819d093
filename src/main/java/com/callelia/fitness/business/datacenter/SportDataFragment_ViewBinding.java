/*
 * Connects SportDataFragment to its layout: the constructor looks up each bound view by ID and
 * stores it in the matching fragment field, and unbind releases them. Each lookup throws if the
 * view is missing or has another type, and the quoted description names the field. The graph view
 * also gets a debounced click listener that forwards to the fragment's onClick. unbind may run
 * only once, because a second call finds target null and throws.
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

public class SportDataFragment_ViewBinding implements Unbinder {
  private SportDataFragment target;

  /**
   * Held only so unbind can remove the click listener set in the constructor.
   */
  private View weightGraphView;

  @UiThread
  public SportDataFragment_ViewBinding(final SportDataFragment target, View source) {
    this.target = target;

    target.verticalScrollView = Utils.findRequiredViewAsType(source, R.id.sport_scroll_view, "field 'verticalScrollView'", VerticalScrollView.class);
    target.lineChartGraphLayout = Utils.findRequiredViewAsType(source, R.id.weight_graph_layout, "field 'lineChartGraphLayout'", KcalLineChartHorizontalScrollView.class);
    View view;
    // The same view fills the weightGraph field and receives clicks, so it is looked up once and
    // then cast.
    view = Utils.findRequiredView(source, R.id.weight_graph, "field 'weightGraph' and method 'onClick'");
    target.weightGraph = Utils.castView(view, R.id.weight_graph, "field 'weightGraph'", KcalGraphView.class);
    weightGraphView = view;
    // DebouncingOnClickListener ignores further clicks for a short moment after one is handled, so
    // rapid taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mLastMonthLcTv = Utils.findRequiredViewAsType(source, R.id.last_month_linechart_tv, "field 'mLastMonthLcTv'", TextView.class);
    target.mPreMonthLcTv = Utils.findRequiredViewAsType(source, R.id.pre_month_linechart_tv, "field 'mPreMonthLcTv'", TextView.class);
    target.mSportDayTextView = Utils.findRequiredViewAsType(source, R.id.sport_day_textview, "field 'mSportDayTextView'", TextView.class);
    target.mSportTimesTextView = Utils.findRequiredViewAsType(source, R.id.sport_times_textview, "field 'mSportTimesTextView'", TextView.class);
    target.mSportCalsTextView = Utils.findRequiredViewAsType(source, R.id.sport_cals_textview, "field 'mSportCalsTextView'", TextView.class);
    target.tabsLayout = Utils.findRequiredViewAsType(source, R.id.tabs_layout, "field 'tabsLayout'", SegmentTabLayout.class);
    target.mDateTitleTextView = Utils.findRequiredViewAsType(source, R.id.date_title_textview, "field 'mDateTitleTextView'", TextView.class);
    target.dataDetailView = Utils.findRequiredViewAsType(source, R.id.sportDataDetailView, "field 'dataDetailView'", DataCenterDetailDataView.class);
    target.mTipsTextView = Utils.findRequiredViewAsType(source, R.id.tips_textview, "field 'mTipsTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SportDataFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the fragment's references to the views, so they can be
    // released while the fragment object lives on.
    target.verticalScrollView = null;
    target.lineChartGraphLayout = null;
    target.weightGraph = null;
    target.mLastMonthLcTv = null;
    target.mPreMonthLcTv = null;
    target.mSportDayTextView = null;
    target.mSportTimesTextView = null;
    target.mSportCalsTextView = null;
    target.tabsLayout = null;
    target.mDateTitleTextView = null;
    target.dataDetailView = null;
    target.mTipsTextView = null;

    // Clearing the listener removes the view's reference back to the fragment through target.
    weightGraphView.setOnClickListener(null);
    weightGraphView = null;
  }
}
