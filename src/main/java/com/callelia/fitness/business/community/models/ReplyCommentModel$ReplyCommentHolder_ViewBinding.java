/*
 * Copies the eight views of a reply-comment row into the holder's fields when it is constructed,
 * and clears them again in unbind. Each lookup goes through Butter Knife's Utils, which fails with
 * the quoted field name if the layout lacks the id or the view has another type. The binding keeps
 * the holder until unbind, and unbind may run only once.
 */
package com.callelia.fitness.business.community.models;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;
import com.callelia.fitness.view.ProfileImageView;

public class ReplyCommentModel$ReplyCommentHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled. Unbind sets it to null so that a second unbind can be
   * detected.
   */
  private ReplyCommentModel.ReplyCommentHolder target;

  @UiThread
  public ReplyCommentModel$ReplyCommentHolder_ViewBinding(ReplyCommentModel.ReplyCommentHolder target, View view) {
    this.target = target;

    // Each id is searched for within the given view, so all eight ids must exist in the row layout
    // that this view was inflated from.
    target.reply_comment_root_layout = Utils.findRequiredViewAsType(view, R.id.reply_comment_root_layout, "field 'reply_comment_root_layout'", LinearLayout.class);
    target.reply_comment_useravatar_image = Utils.findRequiredViewAsType(view, R.id.reply_comment_useravatar_image, "field 'reply_comment_useravatar_image'", ProfileImageView.class);
    target.reply_comment_username_text = Utils.findRequiredViewAsType(view, R.id.reply_comment_username_text, "field 'reply_comment_username_text'", TextView.class);
    target.reply_comment_time_text = Utils.findRequiredViewAsType(view, R.id.reply_comment_time_text, "field 'reply_comment_time_text'", TextView.class);
    target.reply_comment_content_text = Utils.findRequiredViewAsType(view, R.id.reply_comment_content_text, "field 'reply_comment_content_text'", TextView.class);
    target.reply_comment_praise_layout = Utils.findRequiredViewAsType(view, R.id.reply_comment_praise_layout, "field 'reply_comment_praise_layout'", RelativeLayout.class);
    target.reply_comment_praise_image = Utils.findRequiredViewAsType(view, R.id.reply_comment_praise_image, "field 'reply_comment_praise_image'", ImageView.class);
    target.reply_comment_praise_text = Utils.findRequiredViewAsType(view, R.id.reply_comment_praise_text, "field 'reply_comment_praise_text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReplyCommentModel.ReplyCommentHolder target = this.target;
    // A second call throws, because the first call already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the views, so they are not kept after
    // unbinding.
    target.reply_comment_root_layout = null;
    target.reply_comment_useravatar_image = null;
    target.reply_comment_username_text = null;
    target.reply_comment_time_text = null;
    target.reply_comment_content_text = null;
    target.reply_comment_praise_layout = null;
    target.reply_comment_praise_image = null;
    target.reply_comment_praise_text = null;
  }
}
