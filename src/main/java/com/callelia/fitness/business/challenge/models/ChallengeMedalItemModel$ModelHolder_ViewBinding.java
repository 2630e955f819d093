/*
 * Binds a ChallengeMedalItemModel.ModelHolder to its row: the constructor looks up the three views
 * by id in the inflated source and stores them in the holder, and unbind clears them and drops the
 * holder again. Each binding object can be unbound only once.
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

/**
 * Fills the holder's view fields from an inflated row and clears them again on unbind.
 */
public class ChallengeMedalItemModel$ModelHolder_ViewBinding implements Unbinder {
  private ChallengeMedalItemModel.ModelHolder target;

  @UiThread
  public ChallengeMedalItemModel$ModelHolder_ViewBinding(ChallengeMedalItemModel.ModelHolder target, View source) {
    this.target = target;

    // findRequiredView fails with an exception naming the field when the id is absent; the AsType
    // variants also fail if the view has another class.
    target.challenge_medal_item_layout = Utils.findRequiredView(source, R.id.challenge_medal_item_layout, "field 'challenge_medal_item_layout'");
    target.challenge_medal_item_icon_iv = Utils.findRequiredViewAsType(source, R.id.challenge_medal_item_icon_iv, "field 'challenge_medal_item_icon_iv'", ImageView.class);
    target.challenge_medal_item_name_tv = Utils.findRequiredViewAsType(source, R.id.challenge_medal_item_name_tv, "field 'challenge_medal_item_name_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChallengeMedalItemModel.ModelHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views so that a second unbind hits the check above.
    this.target = null;

    target.challenge_medal_item_layout = null;
    target.challenge_medal_item_icon_iv = null;
    target.challenge_medal_item_name_tv = null;
  }
}
