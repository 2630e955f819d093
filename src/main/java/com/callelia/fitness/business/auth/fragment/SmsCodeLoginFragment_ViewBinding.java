/*
 * Connects SmsCodeLoginFragment to its layout. The constructor looks up four required views by id,
 * casts them into the fragment's fields, and routes clicks on the code label and the submit button
 * to the fragment's single onClick. unbind may run only once; it nulls those fields and detaches
 * both click listeners.
 */
package com.callelia.fitness.business.auth.fragment;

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

public class SmsCodeLoginFragment_ViewBinding implements Unbinder {
  private SmsCodeLoginFragment target;

  /**
   * The two clickable views are kept here so that unbind can remove their listeners.
   */
  private View smscodeLoginCodeTextView;

  private View smscodeLoginButtonView;

  @UiThread
  public SmsCodeLoginFragment_ViewBinding(final SmsCodeLoginFragment target, View source) {
    this.target = target;

    View view;
    target.smscode_login_mobile_edittext = Utils.findRequiredViewAsType(source, R.id.smscode_login_mobile_edittext, "field 'smscode_login_mobile_edittext'", EditText.class);
    target.smscode_login_code_edittext = Utils.findRequiredViewAsType(source, R.id.smscode_login_code_edittext, "field 'smscode_login_code_edittext'", EditText.class);
    // findRequiredView fails with an exception naming the field and method if the layout lacks
    // this id, so a missing view shows up at bind time.
    view = Utils.findRequiredView(source, R.id.smscode_login_code_text, "field 'smscode_login_code_text' and method 'onClick'");
    target.smscode_login_code_text = Utils.castView(view, R.id.smscode_login_code_text, "field 'smscode_login_code_text'", TextView.class);
    smscodeLoginCodeTextView = view;
    // DebouncingOnClickListener collapses rapid repeated taps into one onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.smscode_login_button, "field 'smscode_login_button' and method 'onClick'");
    target.smscode_login_button = Utils.castView(view, R.id.smscode_login_button, "field 'smscode_login_button'", Button.class);
    smscodeLoginButtonView = view;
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
    SmsCodeLoginFragment target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smscode_login_mobile_edittext = null;
    target.smscode_login_code_edittext = null;
    target.smscode_login_code_text = null;
    target.smscode_login_button = null;

    smscodeLoginCodeTextView.setOnClickListener(null);
    smscodeLoginCodeTextView = null;
    smscodeLoginButtonView.setOnClickListener(null);
    smscodeLoginButtonView = null;
  }
}
