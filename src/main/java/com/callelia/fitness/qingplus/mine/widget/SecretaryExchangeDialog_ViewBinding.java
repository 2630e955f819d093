/*
 * Binds the SecretaryExchangeDialog title, content, confirm and close views by resource id, and
 * nulls them again on unbind. The one-argument constructor searches the dialog window's decor
 * view. Any required view that is missing or has the wrong type fails at bind time.
 */
package com.callelia.fitness.qingplus.mine.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class SecretaryExchangeDialog_ViewBinding implements Unbinder {
  private SecretaryExchangeDialog target;

  @UiThread
  public SecretaryExchangeDialog_ViewBinding(SecretaryExchangeDialog target) {
    // Only works once the dialog has a window, since its decor view is the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SecretaryExchangeDialog_ViewBinding(SecretaryExchangeDialog target, View source) {
    this.target = target;

    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.textContent = Utils.findRequiredViewAsType(source, R.id.text_content, "field 'textContent'", TextView.class);
    target.textConfirm = Utils.findRequiredViewAsType(source, R.id.text_confirm, "field 'textConfirm'", TextView.class);
    target.imgClose = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'imgClose'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SecretaryExchangeDialog target = this.target;
    // Each binding can be released once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTitle = null;
    target.textContent = null;
    target.textConfirm = null;
    target.imgClose = null;
  }
}
