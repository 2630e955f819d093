/*
 * Connects the five views of a PlanMenstrualLessonModel.Holder to the inflated row and disconnects
 * them again. The constructor looks up each view by id and casts it to the field's type: one
 * image, three text views and the layout that takes clicks. unbind nulls the same five fields, so
 * the holder stops referencing the old view tree.
 */
package com.callelia.fitness.business.plan.models;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;
import com.callelia.fitness.view.RoundedImageView;

public class PlanMenstrualLessonModel$Holder_ViewBinding implements Unbinder {
  private PlanMenstrualLessonModel.Holder target;

  @UiThread
  public PlanMenstrualLessonModel$Holder_ViewBinding(PlanMenstrualLessonModel.Holder target,
      View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a wrong view type fails here with the quoted
    // field name rather than later, inside bind.
    target.myChallengePlanImage = Utils.findRequiredViewAsType(source, R.id.my_challenge_plan_image, "field 'myChallengePlanImage'", RoundedImageView.class);
    target.myChallengePlanTitle = Utils.findRequiredViewAsType(source, R.id.my_challenge_plan_title, "field 'myChallengePlanTitle'", TextView.class);
    target.myChallengePlanDesc = Utils.findRequiredViewAsType(source, R.id.my_challenge_plan_desc, "field 'myChallengePlanDesc'", TextView.class);
    target.myChallengePlanProgress = Utils.findRequiredViewAsType(source, R.id.my_challenge_plan_progress, "field 'myChallengePlanProgress'", TextView.class);
    target.myChallengePlanLayout = Utils.findRequiredViewAsType(source, R.id.my_challenge_plan_layout, "field 'myChallengePlanLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlanMenstrualLessonModel.Holder target = this.target;
    // Each binding can be cleared once; target is nulled just below, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myChallengePlanImage = null;
    target.myChallengePlanTitle = null;
    target.myChallengePlanDesc = null;
    target.myChallengePlanProgress = null;
    target.myChallengePlanLayout = null;
  }
}
