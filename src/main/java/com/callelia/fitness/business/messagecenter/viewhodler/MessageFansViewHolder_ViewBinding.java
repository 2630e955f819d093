/*
 * Connects a MessageFansViewHolder to the views inside its row layout and releases them later. The
 * constructor looks up each of the eight views by resource id with a required, type-checked lookup
 * and stores it in the matching holder field. unbind sets those same fields back to null.
 */
package com.callelia.fitness.business.messagecenter.viewhodler;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;
import com.callelia.fitness.view.ProfileImageView;

/**
 * Keeps the holder from construction until unbind; a null target means the bindings have been
 * released.
 */
public class MessageFansViewHolder_ViewBinding implements Unbinder {
  private MessageFansViewHolder target;

  @UiThread
  public MessageFansViewHolder_ViewBinding(MessageFansViewHolder target, View source) {
    this.target = target;

    // Each lookup passes the field's name in its description string, so a missing or wrongly typed
    // view is reported against that field.
    target.userTarentoImg = Utils.findRequiredViewAsType(source, R.id.tarentoType_img, "field 'userTarentoImg'", ProfileImageView.class);
    target.redImageView = Utils.findRequiredViewAsType(source, R.id.message_red_iv, "field 'redImageView'", ImageView.class);
    target.nameText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'nameText'", TextView.class);
    target.contentText = Utils.findRequiredViewAsType(source, R.id.content_text, "field 'contentText'", TextView.class);
    target.timeText = Utils.findRequiredViewAsType(source, R.id.time_text, "field 'timeText'", TextView.class);
    target.confirm_text = Utils.findRequiredViewAsType(source, R.id.confirm_text, "field 'confirm_text'", TextView.class);
    target.follow_text = Utils.findRequiredViewAsType(source, R.id.follow_text, "field 'follow_text'", TextView.class);
    target.follow_layout = Utils.findRequiredViewAsType(source, R.id.follow_layout, "field 'follow_layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageFansViewHolder target = this.target;
    // A second unbind call fails with IllegalStateException instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userTarentoImg = null;
    target.redImageView = null;
    target.nameText = null;
    target.contentText = null;
    target.timeText = null;
    target.confirm_text = null;
    target.follow_text = null;
    target.follow_layout = null;
  }
}
