/*
 * Fills the view fields of the plan row's holder from an inflated view and clears them again on
 * unbind. The constructor looks up each id and casts the view to the field's type. unbind drops
 * the holder reference and nulls every field, so the holder no longer points at any view, and a
 * binding can be unbound only once.
 */
package com.callelia.fitness.business.plan.models;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.view.RoundedImageView;
import com.drarebex.senssuncloud.R;

/**
 * Finds the views of the prize challenge plan row.
 */
public class MyPrizeChallengePlanModel$Holder_ViewBinding implements Unbinder {
  private MyPrizeChallengePlanModel.Holder target;

  @UiThread
  public MyPrizeChallengePlanModel$Holder_ViewBinding(MyPrizeChallengePlanModel.Holder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the inflated layout or the view has
    // another type; the quoted field name goes into that error message.
    target.myChallengePlanImage = Utils.findRequiredViewAsType(source, R.id.my_challenge_plan_image, "field 'myChallengePlanImage'", RoundedImageView.class);
    target.myChallengePlanTitle = Utils.findRequiredViewAsType(source, R.id.my_challenge_plan_title, "field 'myChallengePlanTitle'", TextView.class);
    target.myChallengePlanDesc = Utils.findRequiredViewAsType(source, R.id.my_challenge_plan_desc, "field 'myChallengePlanDesc'", TextView.class);
    target.myChallengePlanProgress = Utils.findRequiredViewAsType(source, R.id.my_challenge_plan_progress, "field 'myChallengePlanProgress'", TextView.class);
    target.myChallengePlanStatus = Utils.findRequiredViewAsType(source, R.id.my_challenge_plan_status, "field 'myChallengePlanStatus'", TextView.class);
    target.myChallengePlanLayout = Utils.findRequiredViewAsType(source, R.id.my_challenge_plan_layout, "field 'myChallengePlanLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPrizeChallengePlanModel.Holder target = this.target;
    // A second unbind throws here instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myChallengePlanImage = null;
    target.myChallengePlanTitle = null;
    target.myChallengePlanDesc = null;
    target.myChallengePlanProgress = null;
    target.myChallengePlanStatus = null;
    target.myChallengePlanLayout = null;
  }
}
