/*
 * Connects a PlanChooseSysMsgModel.MessageHolder to its inflated view. The constructor looks up
 * three views by id and stores them in the holder's fields, and unbind clears those fields again.
 * Each binding can be cleared only once.
 */
package com.callelia.fitness.business.thin.models;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class PlanChooseSysMsgModel$MessageHolder_ViewBinding implements Unbinder {
  private PlanChooseSysMsgModel.MessageHolder target;

  @UiThread
  public PlanChooseSysMsgModel$MessageHolder_ViewBinding(PlanChooseSysMsgModel.MessageHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is absent from
    // source or the view has another class, so a layout mismatch surfaces when the holder is
    // bound.
    target.senderIcon = Utils.findRequiredViewAsType(source, R.id.chat_sender_icon, "field 'senderIcon'", ImageView.class);
    target.messageContent = Utils.findRequiredViewAsType(source, R.id.chat_sender_content, "field 'messageContent'", TextView.class);
    target.ll_content_container = Utils.findRequiredViewAsType(source, R.id.siri_chat_sender_content_layout, "field 'll_content_container'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlanChooseSysMsgModel.MessageHolder target = this.target;
    // A second call throws, because target was set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.senderIcon = null;
    target.messageContent = null;
    target.ll_content_container = null;
  }
}
