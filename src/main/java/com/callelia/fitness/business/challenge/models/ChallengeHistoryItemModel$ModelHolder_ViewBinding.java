/*
 * Connects a ChallengeHistoryItemModel.ModelHolder to the views of one inflated history row. The
 * constructor looks up six views in source by id and stores each one, cast to its expected widget
 * type, in the matching holder field. unbind sets those fields back to null. The target reference
 * is the only state: the constructor sets it and the first unbind clears it, so an instance can be
 * unbound just once.
 */
package com.callelia.fitness.business.challenge.models;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class ChallengeHistoryItemModel$ModelHolder_ViewBinding implements Unbinder {
  private ChallengeHistoryItemModel.ModelHolder target;

  @UiThread
  public ChallengeHistoryItemModel$ModelHolder_ViewBinding(ChallengeHistoryItemModel.ModelHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if source has no view with this id or the view is of another
    // type, and the quoted field name appears in that error; each later line behaves the same way.
    target.challenge_history_item_layout = Utils.findRequiredViewAsType(source, R.id.challenge_history_item_layout, "field 'challenge_history_item_layout'", RelativeLayout.class);
    target.challenge_history_item_avatar_iv = Utils.findRequiredViewAsType(source, R.id.challenge_history_item_avatar_iv, "field 'challenge_history_item_avatar_iv'", ImageView.class);
    target.challenge_history_item_name_tv = Utils.findRequiredViewAsType(source, R.id.challenge_history_item_name_tv, "field 'challenge_history_item_name_tv'", TextView.class);
    target.challenge_history_item_time_tv = Utils.findRequiredViewAsType(source, R.id.challenge_history_item_time_tv, "field 'challenge_history_item_time_tv'", TextView.class);
    target.challenge_history_item_success_iv = Utils.findRequiredViewAsType(source, R.id.challenge_history_item_success_iv, "field 'challenge_history_item_success_iv'", ImageView.class);
    target.challenge_history_item_fail_tv = Utils.findRequiredViewAsType(source, R.id.challenge_history_item_fail_tv, "field 'challenge_history_item_fail_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChallengeHistoryItemModel.ModelHolder target = this.target;
    // A second unbind finds target already null and fails here rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so any later call is caught by the check above.
    this.target = null;

    target.challenge_history_item_layout = null;
    target.challenge_history_item_avatar_iv = null;
    target.challenge_history_item_name_tv = null;
    target.challenge_history_item_time_tv = null;
    target.challenge_history_item_success_iv = null;
    target.challenge_history_item_fail_tv = null;
  }
}
