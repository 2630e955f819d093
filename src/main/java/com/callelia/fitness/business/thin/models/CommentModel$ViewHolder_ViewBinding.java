/*
 * ButterKnife view binding for CommentModel's holder. The constructor looks up the five comment
 * views by id in source and stores them on the holder, and unbind clears them once.
 * findRequiredViewAsType fails when an id is missing or the view has another type, and names the
 * field in its message.
 */
package com.callelia.fitness.business.thin.models;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

/**
 * Fills the comment holder's view fields from the bound layout and clears them again on unbind.
 */
public class CommentModel$ViewHolder_ViewBinding implements Unbinder {
  private CommentModel.ViewHolder target;

  @UiThread
  public CommentModel$ViewHolder_ViewBinding(CommentModel.ViewHolder target, View source) {
    this.target = target;
    target.avatarImg = Utils.findRequiredViewAsType(source, R.id.comment_avatar_img, "field 'avatarImg'", ImageView.class);
    target.nameText = Utils.findRequiredViewAsType(source, R.id.comment_name_text, "field 'nameText'", TextView.class);
    target.timeText = Utils.findRequiredViewAsType(source, R.id.comment_time_text, "field 'timeText'", TextView.class);
    target.contentText = Utils.findRequiredViewAsType(source, R.id.comment_content_text, "field 'contentText'", TextView.class);
    target.praiseText = Utils.findRequiredViewAsType(source, R.id.comment_praise_text, "field 'praiseText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentModel.ViewHolder target = this.target;
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind reaches the check above.
    this.target = null;
    target.avatarImg = null;
    target.nameText = null;
    target.timeText = null;
    target.contentText = null;
    target.praiseText = null;
  }
}
