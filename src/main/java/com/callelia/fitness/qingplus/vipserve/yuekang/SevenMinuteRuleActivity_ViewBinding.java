/*
 * Fills the activity's image view and save button fields by looking them up by id in a given root
 * view, and sets them back to null on unbind. The one-argument constructor uses the window's decor
 * view as that root.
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

public class SevenMinuteRuleActivity_ViewBinding implements Unbinder {
  private SevenMinuteRuleActivity target;

  @UiThread
  public SevenMinuteRuleActivity_ViewBinding(SevenMinuteRuleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SevenMinuteRuleActivity_ViewBinding(SevenMinuteRuleActivity target, View source) {
    this.target = target;

    // A view that is missing, or of the wrong type, raises an error naming the field.
    target.qiye_wechat_qrcode_iv = Utils.findRequiredViewAsType(source, R.id.qiye_wechat_qrcode_iv, "field 'qiye_wechat_qrcode_iv'", ImageView.class);
    target.qiye_wechat_qrcode_save_btn = Utils.findRequiredViewAsType(source, R.id.qiye_wechat_qrcode_save_btn, "field 'qiye_wechat_qrcode_save_btn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SevenMinuteRuleActivity target = this.target;
    // unbind can succeed only once; a second call raises because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qiye_wechat_qrcode_iv = null;
    target.qiye_wechat_qrcode_save_btn = null;
  }
}
