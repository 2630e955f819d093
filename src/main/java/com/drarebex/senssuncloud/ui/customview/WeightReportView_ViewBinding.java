/*
 * Resolves WeightReportView's annotated child fields from a source view by id, and fails if any
 * child is missing or has the wrong type. unbind clears them again. The single-argument
 * constructor uses the view itself as the source, which matches how WeightReportView inflates its
 * layout into itself. No listeners are attached here, so unbind only has to null the fields.
 */
package com.drarebex.senssuncloud.ui.customview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;
import com.drarebex.senssuncloud.widget.BMIView;

public class WeightReportView_ViewBinding implements Unbinder {
  private WeightReportView target;

  @UiThread
  public WeightReportView_ViewBinding(WeightReportView target) {
    // Used when the view is its own root, so the lookups search the view's own children.
    this(target, target);
  }

  @UiThread
  public WeightReportView_ViewBinding(WeightReportView target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or the view is not of the stated class. The quoted
    // field name identifies which binding failed.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvWeight1 = Utils.findRequiredViewAsType(source, R.id.tv_weight1, "field 'tvWeight1'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    target.llWeight = Utils.findRequiredViewAsType(source, R.id.ll_weight, "field 'llWeight'", LinearLayout.class);
    target.tvSt = Utils.findRequiredViewAsType(source, R.id.tv_st, "field 'tvSt'", TextView.class);
    target.tvLb = Utils.findRequiredViewAsType(source, R.id.tv_lb, "field 'tvLb'", TextView.class);
    target.llWeightSt = Utils.findRequiredViewAsType(source, R.id.ll_weight_st, "field 'llWeightSt'", LinearLayout.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.bmiView = Utils.findRequiredViewAsType(source, R.id.bmiView, "field 'bmiView'", BMIView.class);
    target.tvStr = Utils.findRequiredViewAsType(source, R.id.tv_str, "field 'tvStr'", TextView.class);
    target.tvBmiTip = Utils.findRequiredViewAsType(source, R.id.tv_bmi_tip, "field 'tvBmiTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is taken into a local and the field is nulled before the views are cleared. A
    // second unbind therefore throws instead of silently doing nothing.
    WeightReportView target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Nulling every bound field drops the target's references to its child views once the binding
    // is released.
    target.tvTime = null;
    target.tvWeight1 = null;
    target.tvUnit = null;
    target.llWeight = null;
    target.tvSt = null;
    target.tvLb = null;
    target.llWeightSt = null;
    target.tvTip = null;
    target.bmiView = null;
    target.tvStr = null;
    target.tvBmiTip = null;
  }
}
