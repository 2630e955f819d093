/*
 * Connects the curve activity to its layout: the constructor finds each view by id in a root view
 * and stores it in the activity's field. The add-entry area is both stored and given a click
 * listener that calls onClick. unbind clears the fields and that listener. It can run only once,
 * because a second call throws.
 */
package com.drarebex.senssuncloud.ui.activity.bodyrange;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;
import com.drarebex.senssuncloud.widget.BodyRangeLineChartView;
import com.drarebex.senssuncloud.widget.BodyRangeMHorizontalScrollView;
import com.drarebex.senssuncloud.widget.RadioGroup;

public class BodyRangeCurveActivity_ViewBinding implements Unbinder {
  private BodyRangeCurveActivity target;
  
  /**
   * Held apart from the activity field so unbind can still remove its listener after the field is
   * nulled.
   */
  private View addBodyRangeView;
  
  @UiThread
  public BodyRangeCurveActivity_ViewBinding(BodyRangeCurveActivity target) {
    // Without a root view, the activity window's decor view is searched for the ids.
    this(target, target.getWindow().getDecorView());
  }
  
  @UiThread
  public BodyRangeCurveActivity_ViewBinding(final BodyRangeCurveActivity target, View source) {
    this.target = target;
    
    View view;
    target.bodyRangeRadioGroup = Utils.findRequiredViewAsType(source, R.id.bodyRangeRadioGroup, "field 'bodyRangeRadioGroup'", RadioGroup.class);
    target.mLineChartView = Utils.findRequiredViewAsType(source, R.id.mLineChartView, "field 'mLineChartView'", BodyRangeLineChartView.class);
    target.LineChartLayout = Utils.findRequiredViewAsType(source, R.id.LineChartLayout, "field 'LineChartLayout'", RelativeLayout.class);
    // One lookup serves both the field and the click binding. castView then checks the type, and
    // both descriptions show up in the error if the id is missing.
    view = Utils.findRequiredView(source, R.id.addBodyRange, "field 'addBodyRange' and method 'onClick'");
    target.addBodyRange = Utils.castView(view, R.id.addBodyRange, "field 'addBodyRange'", LinearLayout.class);
    addBodyRangeView = view;
    // The debouncing listener lets only one of several quick clicks reach onClick, so a fast
    // double tap opens the add screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.dateView = Utils.findRequiredViewAsType(source, R.id.date, "field 'dateView'", TextView.class);
    target.dataDate = Utils.findRequiredViewAsType(source, R.id.dataDate, "field 'dataDate'", TextView.class);
    target.minData = Utils.findRequiredViewAsType(source, R.id.minData, "field 'minData'", TextView.class);
    target.maxData = Utils.findRequiredViewAsType(source, R.id.maxData, "field 'maxData'", TextView.class);
    target.bodyRangeTrend = Utils.findRequiredViewAsType(source, R.id.bodyRangeTrend, "field 'bodyRangeTrend'", TextView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.mScrollView, "field 'mScrollView'", BodyRangeMHorizontalScrollView.class);
  }
  
  @Override
  @CallSuper
  public void unbind() {
    BodyRangeCurveActivity target = this.target;
    // Nulling the target first makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    
    target.bodyRangeRadioGroup = null;
    target.mLineChartView = null;
    target.LineChartLayout = null;
    target.addBodyRange = null;
    target.dateView = null;
    target.dataDate = null;
    target.minData = null;
    target.maxData = null;
    target.bodyRangeTrend = null;
    target.mScrollView = null;
    
    // Dropping the listener removes its reference to the activity, so the views no longer hold the
    // activity.
    addBodyRangeView.setOnClickListener(null);
    addBodyRangeView = null;
  }
}
