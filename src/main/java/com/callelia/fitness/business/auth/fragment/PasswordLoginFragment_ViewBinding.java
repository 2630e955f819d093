/*
 * Connects PasswordLoginFragment's annotated fields and onClick to the inflated layout, and
 * disconnects them again. The constructor looks up each required view by id, casts it to the field
 * type, and attaches debouncing click listeners that forward to target.onClick. unbind() clears
 * those fields and listeners.
 */
package com.callelia.fitness.business.auth.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class PasswordLoginFragment_ViewBinding implements Unbinder {
  private PasswordLoginFragment target;

  /**
   * The clickable views are kept so that unbind can remove their listeners.
   */
  private View view2131299102;

  private View view2131299103;

  @UiThread
  public PasswordLoginFragment_ViewBinding(final PasswordLoginFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view has a
    // different type, so a layout change fails at bind time.
    target.password_login_mobile_putlayout = Utils.findRequiredViewAsType(source, R.id.password_login_mobile_putlayout, "field 'password_login_mobile_putlayout'", TextInputLayout.class);
    target.password_login_mobile_edittext = Utils.findRequiredViewAsType(source, R.id.password_login_mobile_edittext, "field 'password_login_mobile_edittext'", EditText.class);
    target.password_login_password_edittext = Utils.findRequiredViewAsType(source, R.id.password_login_password_edittext, "field 'password_login_password_edittext'", EditText.class);
    view = Utils.findRequiredView(source, R.id.password_login_button, "field 'password_login_button' and method 'onClick'");
    target.password_login_button = Utils.castView(view, R.id.password_login_button, "field 'password_login_button'", Button.class);
    view2131299102 = view;
    // DebouncingOnClickListener drops a click that arrives right after another one, which keeps a
    // double tap from starting two logins.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.password_login_forget_text, "method 'onClick'");
    view2131299103 = view;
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
    PasswordLoginFragment target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.password_login_mobile_putlayout = null;
    target.password_login_mobile_edittext = null;
    target.password_login_password_edittext = null;
    target.password_login_button = null;

    view2131299102.setOnClickListener(null);
    view2131299102 = null;
    view2131299103.setOnClickListener(null);
    view2131299103 = null;
  }
}
