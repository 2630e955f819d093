/*
 * Looks up the title and amount text views of a SportPlanEffectModel row and stores them on its
 * holder. unbind clears both fields and may run only once per binding.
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
 * Finds the title and amount of the award card.
 */
public class SportPlanEffectModel$ViewHolder_ViewBinding implements Unbinder {
  private SportPlanEffectModel.ViewHolder target;

  @UiThread
  public SportPlanEffectModel$ViewHolder_ViewBinding(SportPlanEffectModel.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field name if the id is absent or the view is not a
    // TextView.
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.textAmount = Utils.findRequiredViewAsType(source, R.id.text_amount, "field 'textAmount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SportPlanEffectModel.ViewHolder target = this.target;
    // A second unbind throws here, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTitle = null;
    target.textAmount = null;
  }
}
