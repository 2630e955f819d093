/*
 * Butter Knife view binding for the challenge history row holder. The constructor looks up each
 * view in the row layout by id, casts it to the field's type and stores it in the holder. unbind
 * clears the same ten fields. The holder's view fields can be used only between construction and
 * unbind. A second unbind throws.
 */
package com.callelia.fitness.business.m7exercise.bonus.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;
import com.callelia.fitness.business.m7exercise.bonus.view.ChallengeProgressBar;

public class M7MyChallengeHistoryFragment$MyChallengeItemHolder_ViewBinding implements Unbinder {
  private M7MyChallengeHistoryFragment.MyChallengeItemHolder target;

  @UiThread
  public M7MyChallengeHistoryFragment$MyChallengeItemHolder_ViewBinding(
      M7MyChallengeHistoryFragment.MyChallengeItemHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception when the id is missing from the layout or the
    // view has a different type. The quoted field name goes into that exception's message, so a
    // layout edit that drops or retypes one of these ids breaks row creation at once.
    target.mNameTextview = Utils.findRequiredViewAsType(source, R.id.adapter_my_challenge_name_textview, "field 'mNameTextview'", TextView.class);
    target.mProgressLayout = Utils.findRequiredViewAsType(source, R.id.adapter_my_challenge_progress_layout, "field 'mProgressLayout'", ChallengeProgressBar.class);
    target.mAmountHintTextview = Utils.findRequiredViewAsType(source, R.id.adapter_my_challenge_amount_hint_text, "field 'mAmountHintTextview'", TextView.class);
    target.mAmountTextview = Utils.findRequiredViewAsType(source, R.id.adapter_my_challenge_amount_textview, "field 'mAmountTextview'", TextView.class);
    target.mDateTextview = Utils.findRequiredViewAsType(source, R.id.adapter_my_challenge_date_textview, "field 'mDateTextview'", TextView.class);
    target.userImageView = Utils.findRequiredViewAsType(source, R.id.m7_my_challenge_user_pic, "field 'userImageView'", ImageView.class);
    target.winnerInfoLayout = Utils.findRequiredViewAsType(source, R.id.m7_my_challenge_user_image_layout, "field 'winnerInfoLayout'", RelativeLayout.class);
    target.vsHintTextView = Utils.findRequiredViewAsType(source, R.id.m7_my_challenge_user_vs_text, "field 'vsHintTextView'", TextView.class);
    target.challengeImageView = Utils.findRequiredViewAsType(source, R.id.m7_my_challenge_pic, "field 'challengeImageView'", ImageView.class);
    target.mStatusTextview = Utils.findRequiredViewAsType(source, R.id.adapter_my_challenge_status_textview, "field 'mStatusTextview'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    M7MyChallengeHistoryFragment.MyChallengeItemHolder target = this.target;
    // The null check makes unbind one-shot: after the first call target is null, so a repeated
    // call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row's views. Any holder code that
    // runs after unbind, such as initData or bindWinnerInfo, would then hit a
    // NullPointerException.
    target.mNameTextview = null;
    target.mProgressLayout = null;
    target.mAmountHintTextview = null;
    target.mAmountTextview = null;
    target.mDateTextview = null;
    target.userImageView = null;
    target.winnerInfoLayout = null;
    target.vsHintTextView = null;
    target.challengeImageView = null;
    target.mStatusTextview = null;
  }
}
