/*
 * Connects a ChallengeHistoryTitleModel.ModelHolder to the three count views of an inflated
 * header. The constructor finds each view by id in source and stores it in the holder, and unbind
 * nulls the fields again. Keeping target until the first unbind lets the fields be cleared exactly
 * once, and a second call throws.
 */
package com.callelia.fitness.business.challenge.models;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class ChallengeHistoryTitleModel$ModelHolder_ViewBinding implements Unbinder {
  private ChallengeHistoryTitleModel.ModelHolder target;

  @UiThread
  public ChallengeHistoryTitleModel$ModelHolder_ViewBinding(
      ChallengeHistoryTitleModel.ModelHolder target, View source) {
    this.target = target;

    // A missing or wrongly typed view makes the lookup throw, and the error names the field; the
    // next two lookups work the same way.
    target.challenge_history_title_count_tv = Utils.findRequiredViewAsType(source, R.id.challenge_history_title_count_tv, "field 'challenge_history_title_count_tv'", TextView.class);
    target.challenge_history_title_success_tv = Utils.findRequiredViewAsType(source, R.id.challenge_history_title_success_tv, "field 'challenge_history_title_success_tv'", TextView.class);
    target.challenge_history_title_fail_tv = Utils.findRequiredViewAsType(source, R.id.challenge_history_title_fail_tv, "field 'challenge_history_title_fail_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChallengeHistoryTitleModel.ModelHolder target = this.target;
    // Rejects a repeated unbind, because target was nulled by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.challenge_history_title_count_tv = null;
    target.challenge_history_title_success_tv = null;
    target.challenge_history_title_fail_tv = null;
  }
}
