/*
 * Binds CancelAccountActivity's checkbox, layouts, QR image view and cancel button to views found
 * in a view tree, and routes clicks on the cancel button and the QR save button to the activity's
 * onClick. unbind clears the fields and listeners that the constructor set.
 */
package com.callelia.fitness.business.auth;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class CancelAccountActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind, and doubles as the already-cleared marker.
   */
  private CancelAccountActivity target;

  private View view2131296867;

  private View view2131299373;

  @UiThread
  public CancelAccountActivity_ViewBinding(CancelAccountActivity target) {
    // Searches from the window's decor view, so the content view must be set beforehand.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CancelAccountActivity_ViewBinding(final CancelAccountActivity target, View source) {
    this.target = target;

    View view;
    target.agreement_accept_layout = Utils.findRequiredViewAsType(source, R.id.agreement_accept_layout, "field 'agreement_accept_layout'", LinearLayout.class);
    target.checkbox_accept = Utils.findRequiredViewAsType(source, R.id.checkbox_accept, "field 'checkbox_accept'", CheckBox.class);
    target.cancel_account_kefu_layout = Utils.findRequiredViewAsType(source, R.id.cancel_account_kefu_layout, "field 'cancel_account_kefu_layout'", LinearLayout.class);
    target.qiye_wechat_qrcode_iv = Utils.findRequiredViewAsType(source, R.id.qiye_wechat_qrcode_iv, "field 'qiye_wechat_qrcode_iv'", ImageView.class);
    // The cancel button is looked up once, then stored as a Button field and given the listener.
    view = Utils.findRequiredView(source, R.id.cancel_account_button, "field 'cancel_account_button' and method 'onClick'");
    target.cancel_account_button = Utils.castView(view, R.id.cancel_account_button, "field 'cancel_account_button'", Button.class);
    view2131296867 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The save button has no activity field, so view2131299373 is its only reference for unbind.
    view = Utils.findRequiredView(source, R.id.qiye_wechat_qrcode_save_btn, "method 'onClick'");
    view2131299373 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CancelAccountActivity target = this.target;
    // A second unbind throws because the field is cleared before any other work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.agreement_accept_layout = null;
    target.checkbox_accept = null;
    target.cancel_account_kefu_layout = null;
    target.qiye_wechat_qrcode_iv = null;
    target.cancel_account_button = null;

    // Detaches both listeners, so the views no longer keep the activity reachable through them.
    view2131296867.setOnClickListener(null);
    view2131296867 = null;
    view2131299373.setOnClickListener(null);
    view2131299373 = null;
  }
}
