/*
 * Binds LoginActivity's background image, root layout, SMS login inputs, code and login buttons,
 * WeChat button and agreement checkbox to views found in a view tree. Clicks on the code text, the
 * login button, the WeChat image and the agreement layout all go to the activity's single onClick.
 * unbind clears the fields and detaches these four listeners.
 */
package com.callelia.fitness.business.auth;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value marks the bindings as already
   * cleared.
   */
  private LoginActivity target;

  private View view2131299898;

  private View view2131299895;

  private View view2131300826;

  private View view2131296507;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws on a missing id or a wrong view type. The exception stops binding
   * at that view, and the fields bound before it remain set.
   */
  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.login_bg_iv = Utils.findRequiredViewAsType(source, R.id.login_bg_iv, "field 'login_bg_iv'", ImageView.class);
    target.login_root_layout = Utils.findRequiredViewAsType(source, R.id.login_root_layout, "field 'login_root_layout'", LinearLayout.class);
    target.smscode_login_mobile_edittext = Utils.findRequiredViewAsType(source, R.id.smscode_login_mobile_edittext, "field 'smscode_login_mobile_edittext'", EditText.class);
    target.smscode_login_code_edittext = Utils.findRequiredViewAsType(source, R.id.smscode_login_code_edittext, "field 'smscode_login_code_edittext'", EditText.class);
    // The code text is both a field and a click source, so it is found once and cast, and the same
    // object gets the listener.
    view = Utils.findRequiredView(source, R.id.smscode_login_code_text, "field 'smscode_login_code_text' and method 'onClick'");
    target.smscode_login_code_text = Utils.castView(view, R.id.smscode_login_code_text, "field 'smscode_login_code_text'", TextView.class);
    view2131299898 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.smscode_login_button, "field 'smscode_login_button' and method 'onClick'");
    target.smscode_login_button = Utils.castView(view, R.id.smscode_login_button, "field 'smscode_login_button'", Button.class);
    view2131299895 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The WeChat button is an ImageView, and the cast checks that type.
    view = Utils.findRequiredView(source, R.id.wechat_login_button, "field 'wechat_login_button' and method 'onClick'");
    target.wechat_login_button = Utils.castView(view, R.id.wechat_login_button, "field 'wechat_login_button'", ImageView.class);
    view2131300826 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The checkbox is bound only as a field and gets no listener here.
    target.checkbox_accept = Utils.findRequiredViewAsType(source, R.id.checkbox_accept, "field 'checkbox_accept'", CheckBox.class);
    // The agreement layout gets a listener but has no activity field, so view2131296507 is its
    // only reference.
    view = Utils.findRequiredView(source, R.id.agreement_accept_layout, "method 'onClick'");
    view2131296507 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same onClick, which must switch on the view id.
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // Clearing target first makes a repeated unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.login_bg_iv = null;
    target.login_root_layout = null;
    target.smscode_login_mobile_edittext = null;
    target.smscode_login_code_edittext = null;
    target.smscode_login_code_text = null;
    target.smscode_login_button = null;
    target.wechat_login_button = null;
    target.checkbox_accept = null;

    // Removes each of the four listeners, so the views drop their references to the activity.
    view2131299898.setOnClickListener(null);
    view2131299898 = null;
    view2131299895.setOnClickListener(null);
    view2131299895 = null;
    view2131300826.setOnClickListener(null);
    view2131300826 = null;
    view2131296507.setOnClickListener(null);
    view2131296507 = null;
  }
}
