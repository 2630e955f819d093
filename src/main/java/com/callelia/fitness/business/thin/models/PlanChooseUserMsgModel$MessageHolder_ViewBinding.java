/*
 * Finds the sender icon and message text views in a user-message row and writes them into the
 * holder's fields, then sets them back to null on unbind. Construction must run on the UI thread.
 * Each instance can be unbound only once.
 */
package com.callelia.fitness.business.thin.models;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;
import com.callelia.fitness.view.ProfileImageView;

public class PlanChooseUserMsgModel$MessageHolder_ViewBinding implements Unbinder {
  private PlanChooseUserMsgModel.MessageHolder target;

  @UiThread
  public PlanChooseUserMsgModel$MessageHolder_ViewBinding(PlanChooseUserMsgModel.MessageHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // quoted field name appears in that error.
    target.senderIcon = Utils.findRequiredViewAsType(source, R.id.chat_sender_icon, "field 'senderIcon'", ProfileImageView.class);
    target.messageContent = Utils.findRequiredViewAsType(source, R.id.chat_sender_content, "field 'messageContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlanChooseUserMsgModel.MessageHolder target = this.target;
    // target doubles as the bound flag: null means unbind has already run, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.senderIcon = null;
    target.messageContent = null;
  }
}
