/*
 * Fills the eight view fields of YKChallengeItemOpenedModel.ModelHolder from an inflated row view,
 * and clears them again on unbind. The constructor looks up each field by its resource id through
 * Utils.findRequiredViewAsType, which fails when a view is missing or has a different type. It
 * keeps a reference to the holder so that unbind can null those same fields.
 */
package com.callelia.fitness.qingplus.vipserve.yuekang.model;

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

public class YKChallengeItemOpenedModel$ModelHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by the first unbind; null afterwards marks the bindings as
   * released.
   */
  private YKChallengeItemOpenedModel.ModelHolder target;

  @UiThread
  public YKChallengeItemOpenedModel$ModelHolder_ViewBinding(YKChallengeItemOpenedModel.ModelHolder target,
      View source) {
    this.target = target;

    // The string names the field for the error that is raised when the lookup fails. Each lookup
    // below uses the id from the matching @BindView in ModelHolder.
    target.yuekang_challenge_item_opened_layout = Utils.findRequiredViewAsType(source, R.id.yuekang_challenge_item_opened_layout, "field 'yuekang_challenge_item_opened_layout'", RelativeLayout.class);
    target.yuekang_challenge_item_opened_avatar_iv = Utils.findRequiredViewAsType(source, R.id.yuekang_challenge_item_opened_avatar_iv, "field 'yuekang_challenge_item_opened_avatar_iv'", ImageView.class);
    target.yuekang_challenge_item_opened_nam_tv = Utils.findRequiredViewAsType(source, R.id.yuekang_challenge_item_opened_nam_tv, "field 'yuekang_challenge_item_opened_nam_tv'", TextView.class);
    target.yuekang_challenge_item_check_day_tv = Utils.findRequiredViewAsType(source, R.id.yuekang_challenge_item_check_day_tv, "field 'yuekang_challenge_item_check_day_tv'", TextView.class);
    target.yuekang_challenge_item_day_divider_tv = Utils.findRequiredViewAsType(source, R.id.yuekang_challenge_item_day_divider_tv, "field 'yuekang_challenge_item_day_divider_tv'", TextView.class);
    target.yuekang_challenge_item_lose_day_tv = Utils.findRequiredViewAsType(source, R.id.yuekang_challenge_item_lose_day_tv, "field 'yuekang_challenge_item_lose_day_tv'", TextView.class);
    target.yuekang_challenge_item_checkin_btn = Utils.findRequiredViewAsType(source, R.id.yuekang_challenge_item_checkin_btn, "field 'yuekang_challenge_item_checkin_btn'", Button.class);
    target.yuekang_challenge_item_checked_iv = Utils.findRequiredViewAsType(source, R.id.yuekang_challenge_item_checked_iv, "field 'yuekang_challenge_item_checked_iv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YKChallengeItemOpenedModel.ModelHolder target = this.target;
    // unbind works only once: a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the holder is no longer reachable
    // from this object.
    this.target = null;

    target.yuekang_challenge_item_opened_layout = null;
    target.yuekang_challenge_item_opened_avatar_iv = null;
    target.yuekang_challenge_item_opened_nam_tv = null;
    target.yuekang_challenge_item_check_day_tv = null;
    target.yuekang_challenge_item_day_divider_tv = null;
    target.yuekang_challenge_item_lose_day_tv = null;
    target.yuekang_challenge_item_checkin_btn = null;
    target.yuekang_challenge_item_checked_iv = null;
  }
}
