/*
 * Binds the views of a ChallengeMainTitleModel.ModelHolder with Butter Knife. The constructor
 * fills the holder's two text fields and its image field from the source view, and unbind sets
 * them back to null. Unbind may run only once.
 */
package com.callelia.fitness.business.challenge.models;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class ChallengeMainTitleModel$ModelHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled in the constructor; it becomes null after unbind, and unbind
   * relies on that.
   */
  private ChallengeMainTitleModel.ModelHolder target;

  @UiThread
  public ChallengeMainTitleModel$ModelHolder_ViewBinding(ChallengeMainTitleModel.ModelHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is missing from the source view or the view
    // has a different type, so all three views must be present in the layout.
    target.challenge_main_title_count_tv = Utils.findRequiredViewAsType(source, R.id.challenge_main_title_count_tv, "field 'challenge_main_title_count_tv'", TextView.class);
    target.challenge_main_title_percent_tv = Utils.findRequiredViewAsType(source, R.id.challenge_main_title_percent_tv, "field 'challenge_main_title_percent_tv'", TextView.class);
    target.challenge_main_title_question_iv = Utils.findRequiredViewAsType(source, R.id.challenge_main_title_question_iv, "field 'challenge_main_title_question_iv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChallengeMainTitleModel.ModelHolder target = this.target;
    // A second call finds the target already null and throws, because the target is cleared before
    // the fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.challenge_main_title_count_tv = null;
    target.challenge_main_title_percent_tv = null;
    target.challenge_main_title_question_iv = null;
  }
}
