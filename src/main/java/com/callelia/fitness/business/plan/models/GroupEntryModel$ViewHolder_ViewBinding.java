/*
 * Finds the seven views of a group entry card under a root view, stores them in the matching
 * fields of GroupEntryModel.ViewHolder, and clears those fields again on unbind. The lookups go
 * through findRequiredViewAsType, which fails when a view is missing or of the wrong type and puts
 * the quoted field name in its message.
 */
package com.callelia.fitness.business.plan.models;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;
import com.callelia.fitness.view.RoundedImageView;

public class GroupEntryModel$ViewHolder_ViewBinding implements Unbinder {
  private GroupEntryModel.ViewHolder target;

  @UiThread
  public GroupEntryModel$ViewHolder_ViewBinding(GroupEntryModel.ViewHolder target, View source) {
    this.target = target;

    target.avatarLevel1 = Utils.findRequiredViewAsType(source, R.id.avatar_level1, "field 'avatarLevel1'", RoundedImageView.class);
    target.avatarLevel2 = Utils.findRequiredViewAsType(source, R.id.avatar_level2, "field 'avatarLevel2'", RoundedImageView.class);
    target.avatarLevel3 = Utils.findRequiredViewAsType(source, R.id.avatar_level3, "field 'avatarLevel3'", RoundedImageView.class);
    // tv_title is taken from the com.alveren.stcore resources, not from the app's own R.
    target.titleTv = Utils.findRequiredViewAsType(source, com.alveren.stcore.R.id.tv_title, "field 'titleTv'", TextView.class);
    target.subTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_subTitle, "field 'subTitleTv'", TextView.class);
    target.joinBtn = Utils.findRequiredViewAsType(source, R.id.btn_join, "field 'joinBtn'", TextView.class);
    target.btnClose = Utils.findRequiredViewAsType(source, R.id.btn_close, "field 'btnClose'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupEntryModel.ViewHolder target = this.target;
    // unbind works only once: a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields marks the binding as spent, so a later call fails at the
    // check above.
    this.target = null;

    target.avatarLevel1 = null;
    target.avatarLevel2 = null;
    target.avatarLevel3 = null;
    target.titleTv = null;
    target.subTitleTv = null;
    target.joinBtn = null;
    target.btnClose = null;
  }
}
