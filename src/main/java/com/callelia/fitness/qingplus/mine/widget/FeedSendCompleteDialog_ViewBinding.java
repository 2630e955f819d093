/*
 * Binds the FeedSendCompleteDialog view fields by resource id and clears them again on unbind. The
 * one-argument constructor uses the dialog window's decor view as the root to search.
 * findRequiredViewAsType fails at bind time if a view is missing or has the wrong type, and the
 * quoted field name is used in that error message. After unbind, the dialog's view fields are null
 * until a new binding fills them.
 */
package com.callelia.fitness.qingplus.mine.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class FeedSendCompleteDialog_ViewBinding implements Unbinder {
  private FeedSendCompleteDialog target;

  @UiThread
  public FeedSendCompleteDialog_ViewBinding(FeedSendCompleteDialog target) {
    // Needs the dialog's window to exist, since the search root is its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedSendCompleteDialog_ViewBinding(FeedSendCompleteDialog target, View source) {
    // The target is kept only so that unbind can reach and clear its fields.
    this.target = target;

    target.textSendSuccess = Utils.findRequiredViewAsType(source, R.id.text_send_success, "field 'textSendSuccess'", TextView.class);
    target.textShareWechat = Utils.findRequiredViewAsType(source, R.id.text_share_wechat, "field 'textShareWechat'", TextView.class);
    target.textShareFriend = Utils.findRequiredViewAsType(source, R.id.text_share_friend, "field 'textShareFriend'", TextView.class);
    target.textShareQq = Utils.findRequiredViewAsType(source, R.id.text_share_qq, "field 'textShareQq'", TextView.class);
    target.textShareQzone = Utils.findRequiredViewAsType(source, R.id.text_share_qzone, "field 'textShareQzone'", TextView.class);
    target.textShareWeibo = Utils.findRequiredViewAsType(source, R.id.text_share_weibo, "field 'textShareWeibo'", TextView.class);
    target.imgClose = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'imgClose'", ImageView.class);
    target.gridLayout = Utils.findRequiredViewAsType(source, R.id.grid_layout, "field 'gridLayout'", TableLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedSendCompleteDialog target = this.target;
    // Each binding can be released only once; a repeat call throws, which is why the dialog nulls
    // its Unbinder after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so even this binding no longer points at the
    // dialog once unbind starts.
    this.target = null;

    target.textSendSuccess = null;
    target.textShareWechat = null;
    target.textShareFriend = null;
    target.textShareQq = null;
    target.textShareQzone = null;
    target.textShareWeibo = null;
    target.imgClose = null;
    target.gridLayout = null;
  }
}
