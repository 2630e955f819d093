/*
 * Fills UpgradeChallengeDialog's five view fields (close icon, content text, cancel and confirm
 * buttons and header image) from a view hierarchy. unbind nulls them again and throws if it has
 * already run. No listeners are attached here, because the dialog registers its own clicks after
 * binding.
 */
package com.callelia.fitness.qingplus.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class UpgradeChallengeDialog_ViewBinding implements Unbinder {
  private UpgradeChallengeDialog target;

  @UiThread
  public UpgradeChallengeDialog_ViewBinding(UpgradeChallengeDialog target) {
    // Uses the window's decor view as the search root, which finds the ids only after the dialog's
    // content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpgradeChallengeDialog_ViewBinding(UpgradeChallengeDialog target, View source) {
    this.target = target;

    target.btnClose = Utils.findRequiredViewAsType(source, R.id.btn_close, "field 'btnClose'", ImageView.class);
    target.textContent = Utils.findRequiredViewAsType(source, R.id.text_content, "field 'textContent'", TextView.class);
    target.btnCancle = Utils.findRequiredViewAsType(source, R.id.btn_cancle, "field 'btnCancle'", TextView.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", TextView.class);
    target.imgHeader = Utils.findRequiredViewAsType(source, R.id.img_header, "field 'imgHeader'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpgradeChallengeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnClose = null;
    target.textContent = null;
    target.btnCancle = null;
    target.btnConfirm = null;
    target.imgHeader = null;
  }
}
