/*
 * Looks up the name, calorie and row views of one suggested-dish row by id and stores them on the
 * row holder, then clears them on unbind; a missing view makes findRequiredViewAsType throw, and
 * the quoted field name appears in that error.
 */
package com.callelia.fitness.business.dietmanage.dietplan.models;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class DietPlanSuggestModel$DietPlanSuggestHolder$ItemViewHolder_ViewBinding implements Unbinder {
  private DietPlanSuggestModel.DietPlanSuggestHolder.ItemViewHolder target;

  @UiThread
  public DietPlanSuggestModel$DietPlanSuggestHolder$ItemViewHolder_ViewBinding(DietPlanSuggestModel.DietPlanSuggestHolder.ItemViewHolder target, View source) {
    this.target = target;

    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_textview, "field 'mNameTv'", TextView.class);
    target.mCalsTv = Utils.findRequiredViewAsType(source, R.id.cals_textview, "field 'mCalsTv'", TextView.class);
    target.mItemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'mItemLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DietPlanSuggestModel.DietPlanSuggestHolder.ItemViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of doing nothing, so each
    // binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNameTv = null;
    target.mCalsTv = null;
    target.mItemLayout = null;
  }
}
