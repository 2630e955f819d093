/*
 * Fills the eight view fields of a ChallengeItemOpenedModel.ModelHolder from an inflated item
 * view, and clears them again later. The constructor looks up each view by its resource id under
 * the given root view and casts it to the field's declared type. It also keeps the holder so that
 * unbind can later null those same eight fields. A binding is single-use: after unbind the stored
 * holder is gone, and a second unbind fails.
 */
package com.callelia.fitness.business.challenge.models;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class ChallengeItemOpenedModel$ModelHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private ChallengeItemOpenedModel.ModelHolder target;

  @UiThread
  public ChallengeItemOpenedModel$ModelHolder_ViewBinding(ChallengeItemOpenedModel.ModelHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: a missing id, or a view of another class, fails at once with an
    // error that quotes the field name given here.
    target.challenge_item_opened_layout = Utils.findRequiredViewAsType(source, R.id.challenge_item_opened_layout, "field 'challenge_item_opened_layout'", RelativeLayout.class);
    target.challenge_item_opened_avatar_iv = Utils.findRequiredViewAsType(source, R.id.challenge_item_opened_avatar_iv, "field 'challenge_item_opened_avatar_iv'", ImageView.class);
    target.challenge_item_opened_nam_tv = Utils.findRequiredViewAsType(source, R.id.challenge_item_opened_nam_tv, "field 'challenge_item_opened_nam_tv'", TextView.class);
    target.challenge_item_check_day_tv = Utils.findRequiredViewAsType(source, R.id.challenge_item_check_day_tv, "field 'challenge_item_check_day_tv'", TextView.class);
    target.challenge_item_day_divider_tv = Utils.findRequiredViewAsType(source, R.id.challenge_item_day_divider_tv, "field 'challenge_item_day_divider_tv'", TextView.class);
    target.challenge_item_lose_day_tv = Utils.findRequiredViewAsType(source, R.id.challenge_item_lose_day_tv, "field 'challenge_item_lose_day_tv'", TextView.class);
    target.challenge_item_checkin_btn = Utils.findRequiredViewAsType(source, R.id.challenge_item_checkin_btn, "field 'challenge_item_checkin_btn'", Button.class);
    target.challenge_item_checked_tv = Utils.findRequiredViewAsType(source, R.id.challenge_item_checked_tv, "field 'challenge_item_checked_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChallengeItemOpenedModel.ModelHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The holder is cleared before the fields are nulled, so a second call hits the check above
    // instead of quietly repeating the work.
    this.target = null;

    target.challenge_item_opened_layout = null;
    target.challenge_item_opened_avatar_iv = null;
    target.challenge_item_opened_nam_tv = null;
    target.challenge_item_check_day_tv = null;
    target.challenge_item_day_divider_tv = null;
    target.challenge_item_lose_day_tv = null;
    target.challenge_item_checkin_btn = null;
    target.challenge_item_checked_tv = null;
  }
}
