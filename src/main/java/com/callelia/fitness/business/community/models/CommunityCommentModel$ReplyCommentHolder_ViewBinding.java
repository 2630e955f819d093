/*
 * Binds the nine view fields of a comment row holder to views found by id in the row, and clears
 * them again on unbind. The constructor fills every field at once. findRequiredViewAsType throws
 * an exception naming the field when a view is missing or has another type. unbind may run only
 * once per binding: it drops the holder reference first and then nulls each field, so the holder
 * no longer keeps the views.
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

public class CommunityCommentModel$ReplyCommentHolder_ViewBinding implements Unbinder {
  private CommunityCommentModel.ReplyCommentHolder target;

  @UiThread
  public CommunityCommentModel$ReplyCommentHolder_ViewBinding(
      CommunityCommentModel.ReplyCommentHolder target, View source) {
    this.target = target;

    target.comment_item_root_layout = Utils.findRequiredViewAsType(source, R.id.comment_item_root_layout, "field 'comment_item_root_layout'", RelativeLayout.class);
    target.comment_toppic_img = Utils.findRequiredViewAsType(source, R.id.comment_toppic_img, "field 'comment_toppic_img'", ProfileImageView.class);
    // The field reply_comment_username_text is bound from the comment_username_text id, matching
    // the annotation on the holder.
    target.reply_comment_username_text = Utils.findRequiredViewAsType(source, R.id.comment_username_text, "field 'reply_comment_username_text'", TextView.class);
    target.comment_time_text = Utils.findRequiredViewAsType(source, R.id.comment_time_text, "field 'comment_time_text'", TextView.class);
    target.comment_content_text = Utils.findRequiredViewAsType(source, R.id.comment_content_text, "field 'comment_content_text'", TextView.class);
    target.praise_layout = Utils.findRequiredViewAsType(source, R.id.praise_layout, "field 'praise_layout'", RelativeLayout.class);
    target.praise_img = Utils.findRequiredViewAsType(source, R.id.praise_img, "field 'praise_img'", ImageView.class);
    target.praise_text = Utils.findRequiredViewAsType(source, R.id.praise_text, "field 'praise_text'", TextView.class);
    target.commentCommentLayout = Utils.findRequiredViewAsType(source, R.id.comment_comment_layout, "field 'commentCommentLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityCommentModel.ReplyCommentHolder target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.comment_item_root_layout = null;
    target.comment_toppic_img = null;
    target.reply_comment_username_text = null;
    target.comment_time_text = null;
    target.comment_content_text = null;
    target.praise_layout = null;
    target.praise_img = null;
    target.praise_text = null;
    target.commentCommentLayout = null;
  }
}
