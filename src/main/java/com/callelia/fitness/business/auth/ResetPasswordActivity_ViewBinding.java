/*
 * Connects ResetPasswordActivity to its layout. The three input fields are looked up as typed
 * views. The code label and the confirm button are stored in fields and given click listeners,
 * while the back button gets a listener only. Each listener forwards to the activity's single
 * onClick, which branches on the view id. unbind nulls the five fields and clears the three
 * listeners, and it may run only once.
 */
package com.callelia.fitness.business.auth;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class ResetPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses it to detect bindings that were already
   * cleared.
   */
  private ResetPasswordActivity target;

  private View view2131299544;

  private View view2131299542;

  private View view2131299541;

  @UiThread
  public ResetPasswordActivity_ViewBinding(ResetPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetPasswordActivity_ViewBinding(final ResetPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.mMobileEditText = Utils.findRequiredViewAsType(source, R.id.reset_password_mobile_edittext, "field 'mMobileEditText'", EditText.class);
    target.mPasswordEditText = Utils.findRequiredViewAsType(source, R.id.reset_password_password_edittext, "field 'mPasswordEditText'", EditText.class);
    target.mCodeEditText = Utils.findRequiredViewAsType(source, R.id.reset_password_code_edittext, "field 'mCodeEditText'", EditText.class);
    // One lookup serves both the field and the listener. castView then checks that the same view
    // is a TextView and fails with the field description if it is not.
    view = Utils.findRequiredView(source, R.id.reset_password_code_text, "field 'mCodeTextview' and method 'onClick'");
    target.mCodeTextview = Utils.castView(view, R.id.reset_password_code_text, "field 'mCodeTextview'", TextView.class);
    view2131299544 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reset_password_button, "field 'mConfirmButton' and method 'onClick'");
    target.mConfirmButton = Utils.castView(view, R.id.reset_password_button, "field 'mConfirmButton'", Button.class);
    view2131299542 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back button has no field in the activity, so its View is kept only here, for unbind to
    // detach.
    view = Utils.findRequiredView(source, R.id.reset_password_back_button, "method 'onClick'");
    view2131299541 = view;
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
    ResetPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMobileEditText = null;
    target.mPasswordEditText = null;
    target.mCodeEditText = null;
    target.mCodeTextview = null;
    target.mConfirmButton = null;

    // Clearing the listeners removes the views' links back to the activity through the forwarding
    // listeners.
    view2131299544.setOnClickListener(null);
    view2131299544 = null;
    view2131299542.setOnClickListener(null);
    view2131299542 = null;
    view2131299541.setOnClickListener(null);
    view2131299541 = null;
  }
}
