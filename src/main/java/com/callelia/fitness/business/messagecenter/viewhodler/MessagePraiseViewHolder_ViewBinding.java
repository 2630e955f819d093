/*
 * Connects a MessagePraiseViewHolder to the seven views in its row layout through required,
 * type-checked id lookups in the constructor. unbind sets the same fields back to null and
 * releases the holder.
 */
package com.callelia.fitness.business.messagecenter.viewhodler;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;
import com.callelia.fitness.view.ProfileImageView;

/**
 * Keeps the holder until unbind; a null target means the bindings have already been released.
 */
public class MessagePraiseViewHolder_ViewBinding implements Unbinder {
  private MessagePraiseViewHolder target;

  @UiThread
  public MessagePraiseViewHolder_ViewBinding(MessagePraiseViewHolder target, View source) {
    this.target = target;

    // The description string names the target field, so a missing view or one of the wrong type is
    // reported against it.
    target.userTarentoImg = Utils.findRequiredViewAsType(source, R.id.tarentoType_img, "field 'userTarentoImg'", ProfileImageView.class);
    target.redImageView = Utils.findRequiredViewAsType(source, R.id.message_red_iv, "field 'redImageView'", ImageView.class);
    target.nameText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'nameText'", TextView.class);
    target.timeText = Utils.findRequiredViewAsType(source, R.id.time_text, "field 'timeText'", TextView.class);
    target.contentText = Utils.findRequiredViewAsType(source, R.id.content_text, "field 'contentText'", TextView.class);
    target.commentContentText = Utils.findRequiredViewAsType(source, R.id.comment_content_text, "field 'commentContentText'", TextView.class);
    target.thumbnailImageView = Utils.findRequiredViewAsType(source, R.id.img_imageview, "field 'thumbnailImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessagePraiseViewHolder target = this.target;
    // Calling unbind twice throws IllegalStateException instead of clearing nothing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userTarentoImg = null;
    target.redImageView = null;
    target.nameText = null;
    target.timeText = null;
    target.contentText = null;
    target.commentContentText = null;
    target.thumbnailImageView = null;
  }
}
