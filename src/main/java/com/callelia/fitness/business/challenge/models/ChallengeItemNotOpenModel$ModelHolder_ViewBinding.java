/*
 * Fills the view fields of ChallengeItemNotOpenModel.ModelHolder from an inflated view and clears
 * them again. The constructor looks up each of the five views by id in the source view and casts
 * it to the field's type, and unbind sets the same five fields back to null. unbind can run only
 * once per instance, because it drops its target reference as it starts.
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

public class ChallengeItemNotOpenModel$ModelHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this instance fills. It becomes null once unbind has run, which is how a
   * repeated unbind is detected.
   */
  private ChallengeItemNotOpenModel.ModelHolder target;

  @UiThread
  public ChallengeItemNotOpenModel$ModelHolder_ViewBinding(ChallengeItemNotOpenModel.ModelHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the quoted field if the id is missing from
    // the layout or the view has another type, so the layout must contain all five ids with
    // matching view types.
    target.challenge_history_notopen_layout = Utils.findRequiredViewAsType(source, R.id.challenge_history_notopen_layout, "field 'challenge_history_notopen_layout'", RelativeLayout.class);
    target.challenge_history_notopen_bg_iv = Utils.findRequiredViewAsType(source, R.id.challenge_history_notopen_bg_iv, "field 'challenge_history_notopen_bg_iv'", ImageView.class);
    target.challenge_history_notopen_title_tv = Utils.findRequiredViewAsType(source, R.id.challenge_history_notopen_title_tv, "field 'challenge_history_notopen_title_tv'", TextView.class);
    target.challenge_history_notopen_desc_tv = Utils.findRequiredViewAsType(source, R.id.challenge_history_notopen_desc_tv, "field 'challenge_history_notopen_desc_tv'", TextView.class);
    target.challenge_history_notopen_num_tv = Utils.findRequiredViewAsType(source, R.id.challenge_history_notopen_num_tv, "field 'challenge_history_notopen_num_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChallengeItemNotOpenModel.ModelHolder target = this.target;
    // A second call throws here rather than quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the views be garbage-collected even while the holder
    // object itself is still referenced.
    target.challenge_history_notopen_layout = null;
    target.challenge_history_notopen_bg_iv = null;
    target.challenge_history_notopen_title_tv = null;
    target.challenge_history_notopen_desc_tv = null;
    target.challenge_history_notopen_num_tv = null;
  }
}
