/*
 * Connects a BodyRangeDetailActivity to its views. The constructor looks up each @BindView field
 * by id and attaches click listeners that send both the help and the delete view to onViewClicked;
 * unbind undoes all of it. The one-argument constructor uses the window's decor view as the root,
 * so the content view must already be set. Every lookup is required: a missing view or wrong type
 * throws at bind time, naming the field or method. unbind works once, and a second call throws.
 */
package com.drarebex.senssuncloud.ui.activity.bodyrange;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;
import com.drarebex.senssuncloud.widget.RangeView4;

public class BodyRangeDetailActivity_ViewBinding implements Unbinder {
  private BodyRangeDetailActivity target;

  /**
   * Kept so unbind can detach the help view's click listener.
   */
  private View view2131297932;

  /**
   * Kept so unbind can detach the delete view's click listener.
   */
  private View view2131298276;

  @UiThread
  public BodyRangeDetailActivity_ViewBinding(BodyRangeDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BodyRangeDetailActivity_ViewBinding(final BodyRangeDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each call finds the view and casts it to the given class; the quoted text only labels the
    // error.
    target.waistNum = Utils.findRequiredViewAsType(source, R.id.waistNum, "field 'waistNum'", TextView.class);
    target.hipNum = Utils.findRequiredViewAsType(source, R.id.hipNum, "field 'hipNum'", TextView.class);
    target.bustNum = Utils.findRequiredViewAsType(source, R.id.bustNum, "field 'bustNum'", TextView.class);
    target.armNum = Utils.findRequiredViewAsType(source, R.id.armNum, "field 'armNum'", TextView.class);
    target.thighNum = Utils.findRequiredViewAsType(source, R.id.thighNum, "field 'thighNum'", TextView.class);
    target.calfNum = Utils.findRequiredViewAsType(source, R.id.calfNum, "field 'calfNum'", TextView.class);
    target.WaistStandard = Utils.findRequiredViewAsType(source, R.id.WaistStandard, "field 'WaistStandard'", TextView.class);
    target.HipStandard = Utils.findRequiredViewAsType(source, R.id.HipStandard, "field 'HipStandard'", TextView.class);
    target.BustStandard = Utils.findRequiredViewAsType(source, R.id.BustStandard, "field 'BustStandard'", TextView.class);
    target.ArmStandard = Utils.findRequiredViewAsType(source, R.id.ArmStandard, "field 'ArmStandard'", TextView.class);
    target.ThighStandard = Utils.findRequiredViewAsType(source, R.id.ThighStandard, "field 'ThighStandard'", TextView.class);
    target.CalfStandard = Utils.findRequiredViewAsType(source, R.id.CalfStandard, "field 'CalfStandard'", TextView.class);
    target.bodyRangePercent = Utils.findRequiredViewAsType(source, R.id.bodyRangePercent, "field 'bodyRangePercent'", TextView.class);
    target.bodyRangeLevel = Utils.findRequiredViewAsType(source, R.id.bodyRangeLevel, "field 'bodyRangeLevel'", TextView.class);
    target.bodyRangeLayout = Utils.findRequiredViewAsType(source, R.id.bodyRangeLayout, "field 'bodyRangeLayout'", LinearLayout.class);
    target.bodyRangeAnalyze = Utils.findRequiredViewAsType(source, R.id.bodyRangeAnalyze, "field 'bodyRangeAnalyze'", TextView.class);
    target.range = Utils.findRequiredViewAsType(source, R.id.range, "field 'range'", RangeView4.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    view = Utils.findRequiredView(source, R.id.hrvHelp, "method 'onViewClicked'");
    view2131297932 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The delete view goes to the same handler, which tells the two apart by view id.
    view = Utils.findRequiredView(source, R.id.ll_delete_body_range, "method 'onViewClicked'");
    view2131298276 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BodyRangeDetailActivity target = this.target;
    // The target reference is cleared before the fields, so a second unbind throws here instead of
    // touching already-nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to its views.
    target.waistNum = null;
    target.hipNum = null;
    target.bustNum = null;
    target.armNum = null;
    target.thighNum = null;
    target.calfNum = null;
    target.WaistStandard = null;
    target.HipStandard = null;
    target.BustStandard = null;
    target.ArmStandard = null;
    target.ThighStandard = null;
    target.CalfStandard = null;
    target.bodyRangePercent = null;
    target.bodyRangeLevel = null;
    target.bodyRangeLayout = null;
    target.bodyRangeAnalyze = null;
    target.range = null;
    target.date = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which refer
    // back to the activity.
    view2131297932.setOnClickListener(null);
    view2131297932 = null;
    view2131298276.setOnClickListener(null);
    view2131298276 = null;
  }
}
