/*
 * Fills the seven view fields of the prize-challenge header holder from an inflated layout. The
 * constructor looks up each id in source and stores the typed view in the matching holder field.
 * unbind later sets those fields to null. The binding keeps the holder only between these two
 * calls, so unbind works once.
 */
package com.callelia.fitness.business.plan.models;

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

public class MyPrizeChallengeHeaderModel$MyPrizeChallengeHeaderHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind uses it to detect a second call.
   */
  private MyPrizeChallengeHeaderModel.MyPrizeChallengeHeaderHolder target;

  @UiThread
  public MyPrizeChallengeHeaderModel$MyPrizeChallengeHeaderHolder_ViewBinding(MyPrizeChallengeHeaderModel.MyPrizeChallengeHeaderHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field name if the id is missing from source or
    // the view has a different type.
    target.challenge_my_redpackage_layout = Utils.findRequiredViewAsType(source, R.id.challenge_my_redpackage_layout, "field 'challenge_my_redpackage_layout'", LinearLayout.class);
    target.challenge_my_redpackage_num_text = Utils.findRequiredViewAsType(source, R.id.challenge_my_redpackage_num_text, "field 'challenge_my_redpackage_num_text'", TextView.class);
    target.challenge_my_cash_pledge_text = Utils.findRequiredViewAsType(source, R.id.challenge_my_cash_pledge_text, "field 'challenge_my_cash_pledge_text'", TextView.class);
    target.challenge_total_cash_text = Utils.findRequiredViewAsType(source, R.id.challenge_total_cash_text, "field 'challenge_total_cash_text'", TextView.class);
    target.challenge_awards_user_image = Utils.findRequiredViewAsType(source, R.id.challenge_awards_user_image, "field 'challenge_awards_user_image'", ImageView.class);
    target.challenge_awards_content_text = Utils.findRequiredViewAsType(source, R.id.challenge_awards_content_text, "field 'challenge_awards_content_text'", TextView.class);
    target.challenge_avatar_user_layout = Utils.findRequiredViewAsType(source, R.id.challenge_avatar_user_layout, "field 'challenge_avatar_user_layout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPrizeChallengeHeaderModel.MyPrizeChallengeHeaderHolder target = this.target;
    // A second unbind finds target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped first, so the binding no longer holds the holder whatever happens
    // after.
    this.target = null;

    target.challenge_my_redpackage_layout = null;
    target.challenge_my_redpackage_num_text = null;
    target.challenge_my_cash_pledge_text = null;
    target.challenge_total_cash_text = null;
    target.challenge_awards_user_image = null;
    target.challenge_awards_content_text = null;
    target.challenge_avatar_user_layout = null;
  }
}
