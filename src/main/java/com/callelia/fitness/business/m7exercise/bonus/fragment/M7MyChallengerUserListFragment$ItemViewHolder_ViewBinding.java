/*
 * Butter Knife view binding for the challenger list row holder. The constructor assigns the row's
 * avatar ImageView and name TextView by id, and unbind clears both fields and the target. A second
 * unbind throws IllegalStateException.
 */
package com.callelia.fitness.business.m7exercise.bonus.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class M7MyChallengerUserListFragment$ItemViewHolder_ViewBinding implements Unbinder {
  private M7MyChallengerUserListFragment.ItemViewHolder target;

  @UiThread
  public M7MyChallengerUserListFragment$ItemViewHolder_ViewBinding(
      M7MyChallengerUserListFragment.ItemViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of another type makes this lookup throw, with the quoted field name
    // in the message.
    target.userImage = Utils.findRequiredViewAsType(source, R.id.user_image, "field 'userImage'", ImageView.class);
    target.nameText = Utils.findRequiredViewAsType(source, R.id.name_text, "field 'nameText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    M7MyChallengerUserListFragment.ItemViewHolder target = this.target;
    // After a successful unbind, target is null, so this check rejects any repeated call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userImage = null;
    target.nameText = null;
  }
}
