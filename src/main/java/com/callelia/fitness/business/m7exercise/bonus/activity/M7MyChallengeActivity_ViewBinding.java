/*
 * Looks up the twelve views of the current-challenge screen by id under the source view and stores
 * each one in the matching activity field, checking its class. Unbind clears the same twelve
 * fields. The one-argument constructor uses the window's decor view as the source, so the
 * activity's content must already be set. No click listeners are bound here, because the activity
 * sets its own.
 */
package com.callelia.fitness.business.m7exercise.bonus.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;
import com.callelia.fitness.business.m7exercise.bonus.view.ChallengeProgressBar;

public class M7MyChallengeActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs; a null value afterwards marks the bindings as cleared.
   */
  private M7MyChallengeActivity target;

  @UiThread
  public M7MyChallengeActivity_ViewBinding(M7MyChallengeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public M7MyChallengeActivity_ViewBinding(M7MyChallengeActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing under source or the
    // view has another class. A layout change that drops or retypes one of these ids therefore
    // breaks construction.
    target.mDataLayout = Utils.findRequiredViewAsType(source, R.id.m7_my_challenge_data_layout, "field 'mDataLayout'", LinearLayout.class);
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.m7_my_challenge_empty_layout, "field 'mEmptyLayout'", RelativeLayout.class);
    target.mNameTextview = Utils.findRequiredViewAsType(source, R.id.m7_my_challenge_name_textview, "field 'mNameTextview'", TextView.class);
    target.mDayTextview = Utils.findRequiredViewAsType(source, R.id.m7_my_challenge_day_textview, "field 'mDayTextview'", TextView.class);
    target.mTotalDayTextview = Utils.findRequiredViewAsType(source, R.id.m7_my_challenge_totalday_textview, "field 'mTotalDayTextview'", TextView.class);
    // The view with this id must be a ChallengeProgressBar, because the activity passes the
    // challenge data to it.
    target.mProgressLayout = Utils.findRequiredViewAsType(source, R.id.m7_my_challenge_progress_layout, "field 'mProgressLayout'", ChallengeProgressBar.class);
    target.mAmountTextview = Utils.findRequiredViewAsType(source, R.id.m7_my_challenge_amount_textview, "field 'mAmountTextview'", TextView.class);
    target.timeText = Utils.findRequiredViewAsType(source, R.id.m7_my_challenge_start_time_textview, "field 'timeText'", TextView.class);
    target.userImageView = Utils.findRequiredViewAsType(source, R.id.m7_my_challenge_user_pic, "field 'userImageView'", ImageView.class);
    target.winnerInfoLayout = Utils.findRequiredViewAsType(source, R.id.m7_my_challenge_user_image_layout, "field 'winnerInfoLayout'", RelativeLayout.class);
    target.vsHintTextView = Utils.findRequiredViewAsType(source, R.id.m7_my_challenge_user_vs_text, "field 'vsHintTextView'", TextView.class);
    target.challengeImageView = Utils.findRequiredViewAsType(source, R.id.m7_my_challenge_pic, "field 'challengeImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    M7MyChallengeActivity target = this.target;
    // A second unbind call throws here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null drops the activity's references to these views once bindings are
    // cleared.
    target.mDataLayout = null;
    target.mEmptyLayout = null;
    target.mNameTextview = null;
    target.mDayTextview = null;
    target.mTotalDayTextview = null;
    target.mProgressLayout = null;
    target.mAmountTextview = null;
    target.timeText = null;
    target.userImageView = null;
    target.winnerInfoLayout = null;
    target.vsHintTextView = null;
    target.challengeImageView = null;
  }
}
