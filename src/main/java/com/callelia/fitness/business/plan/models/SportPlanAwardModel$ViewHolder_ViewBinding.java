/*
 * Connects the five views of a sport-plan award card to the fields of
 * SportPlanAwardModel.ViewHolder. The constructor finds each view under the source view by id, and
 * unbind nulls those fields. Binding must come before unbind, and unbind may run only once,
 * because a second call finds target already null and throws.
 */
package com.callelia.fitness.business.plan.models;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class SportPlanAwardModel$ViewHolder_ViewBinding implements Unbinder {
  private SportPlanAwardModel.ViewHolder target;

  @UiThread
  public SportPlanAwardModel$ViewHolder_ViewBinding(SportPlanAwardModel.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the requested class, and names
    // the field in its message.
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.layoutShare = Utils.findRequiredViewAsType(source, R.id.layout_share, "field 'layoutShare'", FrameLayout.class);
    target.textAmount = Utils.findRequiredViewAsType(source, R.id.text_amount, "field 'textAmount'", TextView.class);
    target.textUnit = Utils.findRequiredViewAsType(source, R.id.text_unit, "field 'textUnit'", TextView.class);
    target.imgEmpty = Utils.findRequiredViewAsType(source, R.id.img_empty, "field 'imgEmpty'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SportPlanAwardModel.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTitle = null;
    target.layoutShare = null;
    target.textAmount = null;
    target.textUnit = null;
    target.imgEmpty = null;
  }
}
