/*
 * Binding helper for M7CompletePopWindow. The constructor looks up the six views the dialog's
 * setters use and stores them in its fields, and unbind() clears those fields and its own target.
 * It binds no click handlers; those come from the dialog's setOnClickListener.
 */
package com.callelia.fitness.business.m7exercise.view.popwindow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class M7CompletePopWindow_ViewBinding implements Unbinder {
  private M7CompletePopWindow target;

  @UiThread
  public M7CompletePopWindow_ViewBinding(M7CompletePopWindow target) {
    // Without a source view, the dialog window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public M7CompletePopWindow_ViewBinding(M7CompletePopWindow target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has the wrong type, so the layout must
    // offer an ImageView close button and five TextViews.
    target.dismissBtn = Utils.findRequiredViewAsType(source, R.id.dismiss_btn, "field 'dismissBtn'", ImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.m7ExerciseRewardMoneyText = Utils.findRequiredViewAsType(source, R.id.m7_exercise_reward_money_text, "field 'm7ExerciseRewardMoneyText'", TextView.class);
    target.m7ExerciseRewardButton = Utils.findRequiredViewAsType(source, R.id.m7_exercise_reward_button, "field 'm7ExerciseRewardButton'", TextView.class);
    target.getM7ExerciseRewardMoneyDecimalText = Utils.findRequiredViewAsType(source, R.id.m7_exercise_reward_money_decimal_text, "field 'getM7ExerciseRewardMoneyDecimalText'", TextView.class);
    target.regretText = Utils.findRequiredViewAsType(source, R.id.regret_text, "field 'regretText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    M7CompletePopWindow target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any dialog setter that touches these fields fails on null.
    target.dismissBtn = null;
    target.titleText = null;
    target.m7ExerciseRewardMoneyText = null;
    target.m7ExerciseRewardButton = null;
    target.getM7ExerciseRewardMoneyDecimalText = null;
    target.regretText = null;
  }
}
