/*
 * Binds PartnerCommentActivity's edit box and send button by id, and routes send-button clicks to
 * the activity's onClick through a DebouncingOnClickListener. unbind nulls both fields, removes
 * the click listener, drops the stored button view, and throws if called a second time.
 */
package com.callelia.fitness.business.partner;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class PartnerCommentActivity_ViewBinding implements Unbinder {
  private PartnerCommentActivity target;

  /**
   * Kept so unbind can remove the listener from the same view after the target's fields are
   * nulled.
   */
  private View commentSendBtnView;

  @UiThread
  public PartnerCommentActivity_ViewBinding(PartnerCommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PartnerCommentActivity_ViewBinding(final PartnerCommentActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler, so the message names both uses if
    // the view is missing.
    view = Utils.findRequiredView(source, R.id.comment_send_btn, "field 'commentSendBtn' and method 'onClick'");
    target.commentSendBtn = Utils.castView(view, R.id.comment_send_btn, "field 'commentSendBtn'", Button.class);
    commentSendBtnView = view;
    // DebouncingOnClickListener ignores a click that follows too closely on the previous one, so a
    // quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.commentEdit = Utils.findRequiredViewAsType(source, R.id.comment_edit, "field 'commentEdit'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PartnerCommentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commentSendBtn = null;
    target.commentEdit = null;

    commentSendBtnView.setOnClickListener(null);
    commentSendBtnView = null;
  }
}
