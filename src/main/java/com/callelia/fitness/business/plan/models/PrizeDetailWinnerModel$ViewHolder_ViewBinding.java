/*
 * Puts the winner holder's title view and winner-line container into its fields by id from the
 * root view, and sets them to null on unbind. The holder is kept until then, so a second unbind
 * throws.
 */
package com.callelia.fitness.business.plan.models;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

/**
 * Finds the title and the container of the winner lines.
 */
public class PrizeDetailWinnerModel$ViewHolder_ViewBinding implements Unbinder {
  private PrizeDetailWinnerModel.ViewHolder target;

  @UiThread
  public PrizeDetailWinnerModel$ViewHolder_ViewBinding(PrizeDetailWinnerModel.ViewHolder target, View source) {
    this.target = target;

    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    // This view must be a LinearLayout in the layout, or the lookup throws naming layoutWinners.
    target.layoutWinners = Utils.findRequiredViewAsType(source, R.id.layout_winners, "field 'layoutWinners'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrizeDetailWinnerModel.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTitle = null;
    target.layoutWinners = null;
  }
}
