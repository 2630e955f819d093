/*
 * Connects the eight annotated view fields of MobileBindingActivity to views looked up by id under
 * a root view, and clears them again on unbind. The one-argument constructor uses the activity
 * window's decor view as that root. Each lookup is required, so a missing id or a view of the
 * wrong type fails at bind time, with the quoted field name in the error. unbind works once: it
 * drops the target first and throws IllegalStateException on a second call.
 */
package com.callelia.fitness.business.auth;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class MobileBindingActivity_ViewBinding implements Unbinder {
  private MobileBindingActivity target;

  @UiThread
  public MobileBindingActivity_ViewBinding(MobileBindingActivity target) {
    // The decor view spans the whole window, so any view in the inflated layout can be found under
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MobileBindingActivity_ViewBinding(MobileBindingActivity target, View source) {
    this.target = target;

    target.mMobileEditText = Utils.findRequiredViewAsType(source, R.id.mobile_register_mobile_edittext, "field 'mMobileEditText'", EditText.class);
    target.mPasswordEditText = Utils.findRequiredViewAsType(source, R.id.mobile_register_password_edittext, "field 'mPasswordEditText'", EditText.class);
    target.mCodeEditText = Utils.findRequiredViewAsType(source, R.id.mobile_register_code_edittext, "field 'mCodeEditText'", EditText.class);
    target.mCodeTextview = Utils.findRequiredViewAsType(source, R.id.mobile_register_code_text, "field 'mCodeTextview'", TextView.class);
    target.mRegisterButton = Utils.findRequiredViewAsType(source, R.id.mobile_register_register_button, "field 'mRegisterButton'", Button.class);
    target.mBackButton = Utils.findRequiredViewAsType(source, R.id.mobile_register_back_button, "field 'mBackButton'", TextView.class);
    target.mJumpButton = Utils.findRequiredViewAsType(source, R.id.mobile_register_jump_button, "field 'mJumpButton'", TextView.class);
    target.mobile_register_agreement_layout = Utils.findRequiredViewAsType(source, R.id.mobile_register_agreement_layout, "field 'mobile_register_agreement_layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MobileBindingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so a repeated call fails fast instead of
    // nulling fields twice.
    this.target = null;

    target.mMobileEditText = null;
    target.mPasswordEditText = null;
    target.mCodeEditText = null;
    target.mCodeTextview = null;
    target.mRegisterButton = null;
    target.mBackButton = null;
    target.mJumpButton = null;
    target.mobile_register_agreement_layout = null;
  }
}
