/*
 * Connects BodyTrendDataFragment's annotated view fields and its click handler to the views of an
 * inflated layout. The constructor looks up each required view by id, casts it to the field's
 * type, and gives the graph view a debouncing click listener that forwards to target.onClick.
 * unbind sets every one of those fields to null and removes the listener, and may run only once.
 */
package com.callelia.fitness.business.mydevice.fatscale.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;
import com.callelia.fitness.business.weightmanage.linechart.LineChartHorizontalScrollView;
import com.callelia.fitness.business.weightmanage.linechart.WeightGraphView;

public class BodyTrendDataFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind. It is null afterwards, which marks the bindings as cleared.
   */
  private BodyTrendDataFragment target;

  /**
   * Keeps the graph view so unbind can remove its click listener.
   */
  private View view2131296649;

  @UiThread
  public BodyTrendDataFragment_ViewBinding(final BodyTrendDataFragment target, View source) {
    this.target = target;

    View view;
    // Fails with an exception that names the field when the id is absent or the view has a
    // different type.
    target.lineChartGraphLayout = Utils.findRequiredViewAsType(source, R.id.body_trend_data_graph_layout, "field 'lineChartGraphLayout'", LineChartHorizontalScrollView.class);
    target.body_trend_data_empty_layout = Utils.findRequiredViewAsType(source, R.id.body_trend_data_empty_layout, "field 'body_trend_data_empty_layout'", LinearLayout.class);
    // The graph view is looked up once and used both for the field and for the click listener; the
    // description string names both.
    view = Utils.findRequiredView(source, R.id.body_trend_data_graph, "field 'weightGraph' and method 'onClick'");
    target.weightGraph = Utils.castView(view, R.id.body_trend_data_graph, "field 'weightGraph'", WeightGraphView.class);
    view2131296649 = view;
    // The debouncing listener ignores further clicks until it is re-enabled on the main thread, so
    // quick double taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mLastMonthLcTv = Utils.findRequiredViewAsType(source, R.id.last_month_linechart_tv, "field 'mLastMonthLcTv'", TextView.class);
    target.mPreMonthLcTv = Utils.findRequiredViewAsType(source, R.id.pre_month_linechart_tv, "field 'mPreMonthLcTv'", TextView.class);
    target.body_trend_data_value_tv = Utils.findRequiredViewAsType(source, R.id.body_trend_data_value_tv, "field 'body_trend_data_value_tv'", TextView.class);
    target.body_trend_data_day_value_tv = Utils.findRequiredViewAsType(source, R.id.body_trend_data_day_value_tv, "field 'body_trend_data_day_value_tv'", TextView.class);
    target.body_trend_data_change_value_tv = Utils.findRequiredViewAsType(source, R.id.body_trend_data_change_value_tv, "field 'body_trend_data_change_value_tv'", TextView.class);
    target.body_trend_data_change_name_tv = Utils.findRequiredViewAsType(source, R.id.body_trend_data_change_name_tv, "field 'body_trend_data_change_name_tv'", TextView.class);
    target.body_trend_data_max_value_tv = Utils.findRequiredViewAsType(source, R.id.body_trend_data_max_value_tv, "field 'body_trend_data_max_value_tv'", TextView.class);
    target.body_trend_data_max_name_tv = Utils.findRequiredViewAsType(source, R.id.body_trend_data_max_name_tv, "field 'body_trend_data_max_name_tv'", TextView.class);
    target.body_trend_data_min_value_tv = Utils.findRequiredViewAsType(source, R.id.body_trend_data_min_value_tv, "field 'body_trend_data_min_value_tv'", TextView.class);
    target.body_trend_data_min_name_tv = Utils.findRequiredViewAsType(source, R.id.body_trend_data_min_name_tv, "field 'body_trend_data_min_name_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BodyTrendDataFragment target = this.target;
    // A second call throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lineChartGraphLayout = null;
    target.body_trend_data_empty_layout = null;
    target.weightGraph = null;
    target.mLastMonthLcTv = null;
    target.mPreMonthLcTv = null;
    target.body_trend_data_value_tv = null;
    target.body_trend_data_day_value_tv = null;
    target.body_trend_data_change_value_tv = null;
    target.body_trend_data_change_name_tv = null;
    target.body_trend_data_max_value_tv = null;
    target.body_trend_data_max_name_tv = null;
    target.body_trend_data_min_value_tv = null;
    target.body_trend_data_min_name_tv = null;

    // Detaching the listener stops the view from calling back into a fragment whose fields are now
    // null.
    view2131296649.setOnClickListener(null);
    view2131296649 = null;
  }
}
