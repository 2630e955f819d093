/*
 * Attaches the eight overlay and content views of a paid-video card holder to their ids in an
 * inflated layout, and detaches them again. The constructor must run before the holder is bound;
 * unbind is allowed once per binding.
 */
package com.callelia.fitness.business.plan.models;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class SportPlanPaidVideoModel$ViewHolder_ViewBinding implements Unbinder {
  private SportPlanPaidVideoModel.ViewHolder target;

  @UiThread
  public SportPlanPaidVideoModel$ViewHolder_ViewBinding(SportPlanPaidVideoModel.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredView throws if the id is absent from the layout, naming the field in the
    // message.
    target.viewPaidFlag = Utils.findRequiredView(source, R.id.view_paid_flag, "field 'viewPaidFlag'");
    // The AsType variant also checks that the found view is of the given class before assigning
    // it.
    target.imgView = Utils.findRequiredViewAsType(source, R.id.img_view, "field 'imgView'", ImageView.class);
    target.textDay = Utils.findRequiredViewAsType(source, R.id.text_day, "field 'textDay'", TextView.class);
    target.viewStatusBg = Utils.findRequiredView(source, R.id.view_status_bg, "field 'viewStatusBg'");
    target.viewLock = Utils.findRequiredView(source, R.id.view_lock, "field 'viewLock'");
    target.imgLock = Utils.findRequiredViewAsType(source, R.id.img_lock, "field 'imgLock'", ImageView.class);
    target.textStatus = Utils.findRequiredViewAsType(source, R.id.text_status, "field 'textStatus'", TextView.class);
    target.viewChecked = Utils.findRequiredView(source, R.id.view_checked, "field 'viewChecked'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SportPlanPaidVideoModel.ViewHolder target = this.target;
    // A second unbind throws, because target is cleared before the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the holder drop its references to the layout's views.
    target.viewPaidFlag = null;
    target.imgView = null;
    target.textDay = null;
    target.viewStatusBg = null;
    target.viewLock = null;
    target.imgLock = null;
    target.textStatus = null;
    target.viewChecked = null;
  }
}
