/*
 * Fills the period card holder's text and button fields from the inflated view, and clears them on
 * unbind.
 */
package com.callelia.fitness.business.plan.models;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

/**
 * Finds the period text and its button.
 */
public class PlanMenstrualModel$ViewHolder_ViewBinding implements Unbinder {
  private PlanMenstrualModel.ViewHolder target;

  @UiThread
  public PlanMenstrualModel$ViewHolder_ViewBinding(PlanMenstrualModel.ViewHolder target, View source) {
    this.target = target;

    // Both ids must exist as TextViews, or ButterKnife throws while the holder is being built.
    target.textState = Utils.findRequiredViewAsType(source, R.id.text_state, "field 'textState'", TextView.class);
    target.btnRecord = Utils.findRequiredViewAsType(source, R.id.btn_record, "field 'btnRecord'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlanMenstrualModel.ViewHolder target = this.target;
    // A binding that is already spent throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textState = null;
    target.btnRecord = null;
  }
}
