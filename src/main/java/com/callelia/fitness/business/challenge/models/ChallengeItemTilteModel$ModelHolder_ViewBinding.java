/*
 * Generated view binding for the title row holder: it fills the holder's image and text fields
 * from the item view and nulls them on unbind. It fails if either view is missing or is of another
 * type.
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

public class ChallengeItemTilteModel$ModelHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; it becomes null once unbound.
   */
  private ChallengeItemTilteModel.ModelHolder target;

  @UiThread
  public ChallengeItemTilteModel$ModelHolder_ViewBinding(ChallengeItemTilteModel.ModelHolder target,
      View source) {
    this.target = target;

    target.challenge_item_title_iv = Utils.findRequiredViewAsType(source, R.id.challenge_item_title_iv, "field 'challenge_item_title_iv'", ImageView.class);
    target.challenge_item_title_tv = Utils.findRequiredViewAsType(source, R.id.challenge_item_title_tv, "field 'challenge_item_title_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChallengeItemTilteModel.ModelHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored holder is nulled first, so a repeated unbind fails at the check above.
    this.target = null;

    target.challenge_item_title_iv = null;
    target.challenge_item_title_tv = null;
  }
}
