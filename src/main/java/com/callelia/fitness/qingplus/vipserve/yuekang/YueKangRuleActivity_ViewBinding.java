/*
 * Wires the two views of YueKangRuleActivity into its fields by id, then clears them on unbind.
 * The constructor looks up each view under the given root view and fails if either one is missing,
 * and unbind() may run only once per binding.
 */
package com.callelia.fitness.qingplus.vipserve.yuekang;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class YueKangRuleActivity_ViewBinding implements Unbinder {
  private YueKangRuleActivity target;

  @UiThread
  public YueKangRuleActivity_ViewBinding(YueKangRuleActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YueKangRuleActivity_ViewBinding(YueKangRuleActivity target, View source) {
    this.target = target;

    target.qiye_wechat_qrcode_iv = Utils.findRequiredViewAsType(source, R.id.qiye_wechat_qrcode_iv, "field 'qiye_wechat_qrcode_iv'", ImageView.class);
    target.qiye_wechat_qrcode_save_btn = Utils.findRequiredViewAsType(source, R.id.qiye_wechat_qrcode_save_btn, "field 'qiye_wechat_qrcode_save_btn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YueKangRuleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind() hit the check above and throw, rather than
    // clearing the fields twice.
    this.target = null;

    target.qiye_wechat_qrcode_iv = null;
    target.qiye_wechat_qrcode_save_btn = null;
  }
}
