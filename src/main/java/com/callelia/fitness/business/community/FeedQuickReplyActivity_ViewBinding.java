/*
 * Binds the send button, edit text, root layout and send-bar layout of FeedQuickReplyActivity by
 * id, and nulls them on unbind. The activity reads commentSendLayout's top when the keyboard
 * appears and closes on rootLayout clicks, so the layout must contain both.
 */
package com.callelia.fitness.business.community;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class FeedQuickReplyActivity_ViewBinding implements Unbinder {
  private FeedQuickReplyActivity target;

  @UiThread
  public FeedQuickReplyActivity_ViewBinding(FeedQuickReplyActivity target) {
    // With no source view, lookups run under the activity's window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedQuickReplyActivity_ViewBinding(FeedQuickReplyActivity target, View source) {
    this.target = target;

    // Each required lookup throws if its id is missing or the view is of another class, naming the
    // field in the message.
    target.commentSendBtn = Utils.findRequiredViewAsType(source, R.id.comment_send_btn, "field 'commentSendBtn'", TextView.class);
    target.commentEdit = Utils.findRequiredViewAsType(source, R.id.comment_edit, "field 'commentEdit'", EditText.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", RelativeLayout.class);
    target.commentSendLayout = Utils.findRequiredViewAsType(source, R.id.comment_send_layout, "field 'commentSendLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedQuickReplyActivity target = this.target;
    // A second call throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commentSendBtn = null;
    target.commentEdit = null;
    target.rootLayout = null;
    target.commentSendLayout = null;
  }
}
