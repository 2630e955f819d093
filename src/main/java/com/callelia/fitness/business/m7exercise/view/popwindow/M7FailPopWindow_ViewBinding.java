/*
 * Binding helper for M7FailPopWindow. The constructor assigns the five views its setters use, and
 * unbind() nulls them and its target; no click handlers are bound here.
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

public class M7FailPopWindow_ViewBinding implements Unbinder {
  private M7FailPopWindow target;

  @UiThread
  public M7FailPopWindow_ViewBinding(M7FailPopWindow target) {
    // Falls back to the dialog window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public M7FailPopWindow_ViewBinding(M7FailPopWindow target, View source) {
    this.target = target;

    // Each required lookup throws when the id is missing or the view has another type, and the
    // message names the field.
    target.dismissBtn = Utils.findRequiredViewAsType(source, R.id.dismiss_btn, "field 'dismissBtn'", ImageView.class);
    target.continuousExerciseDayText = Utils.findRequiredViewAsType(source, R.id.continuous_exercise_day_text, "field 'continuousExerciseDayText'", TextView.class);
    target.startAginButton = Utils.findRequiredViewAsType(source, R.id.start_agin_button, "field 'startAginButton'", TextView.class);
    target.shareToFriendButton = Utils.findRequiredViewAsType(source, R.id.share_to_friend_button, "field 'shareToFriendButton'", TextView.class);
    target.finishDayText = Utils.findRequiredViewAsType(source, R.id.finish_day_text, "field 'finishDayText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    M7FailPopWindow target = this.target;
    // Unbinding twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the views; a setter called afterwards hits a null field.
    target.dismissBtn = null;
    target.continuousExerciseDayText = null;
    target.startAginButton = null;
    target.shareToFriendButton = null;
    target.finishDayText = null;
  }
}
