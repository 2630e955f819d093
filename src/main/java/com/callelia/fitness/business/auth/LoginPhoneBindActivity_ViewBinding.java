/*
 * Assigns LoginPhoneBindActivity's six bound fields by looking each id up in the source view,
 * failing if any is missing or of the wrong type. No click listeners are set here; the activity
 * wires its own in init. unbind nulls every field and the target, so a second call throws.
 */
package com.callelia.fitness.business.auth;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class LoginPhoneBindActivity_ViewBinding implements Unbinder {
  private LoginPhoneBindActivity target;

  @UiThread
  public LoginPhoneBindActivity_ViewBinding(LoginPhoneBindActivity target) {
    // Without an explicit source, views are looked up in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginPhoneBindActivity_ViewBinding(LoginPhoneBindActivity target, View source) {
    this.target = target;

    target.login_bg_iv = Utils.findRequiredViewAsType(source, R.id.login_bg_iv, "field 'login_bg_iv'", ImageView.class);
    target.login_root_layout = Utils.findRequiredViewAsType(source, R.id.login_root_layout, "field 'login_root_layout'", LinearLayout.class);
    target.mMobileEditText = Utils.findRequiredViewAsType(source, R.id.smscode_login_mobile_edittext, "field 'mMobileEditText'", EditText.class);
    target.mCodeEditText = Utils.findRequiredViewAsType(source, R.id.smscode_login_code_edittext, "field 'mCodeEditText'", EditText.class);
    target.mCodeTextview = Utils.findRequiredViewAsType(source, R.id.smscode_login_code_text, "field 'mCodeTextview'", TextView.class);
    target.mRegisterButton = Utils.findRequiredViewAsType(source, R.id.login_bind_phone_button, "field 'mRegisterButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginPhoneBindActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.login_bg_iv = null;
    target.login_root_layout = null;
    target.mMobileEditText = null;
    target.mCodeEditText = null;
    // After this the countdown and error handler see a null mCodeTextview, which is why they check
    // it before use.
    target.mCodeTextview = null;
    target.mRegisterButton = null;
  }
}
