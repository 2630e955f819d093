/*
 * Connects LoginDialogActivity's views to its fields and click handler. The constructor looks up
 * the root layout and three buttons in the source view, failing if any is missing or of the wrong
 * type. It routes every button click to the activity's single onClick, which switches on the view
 * id. unbind releases the field and listeners and may run only once.
 */
package com.callelia.fitness.business.auth;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class LoginDialogActivity_ViewBinding implements Unbinder {
  private LoginDialogActivity target;

  /**
   * The button views are kept only so unbind can detach their listeners.
   */
  private View view2131298338;

  private View view2131298340;

  private View view2131298339;

  @UiThread
  public LoginDialogActivity_ViewBinding(LoginDialogActivity target) {
    // Without an explicit source, views are searched in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginDialogActivity_ViewBinding(final LoginDialogActivity target, View source) {
    this.target = target;

    View view;
    target.mRootLayout = Utils.findRequiredViewAsType(source, R.id.login_dialog_root_layout, "field 'mRootLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.login_dialog_close_button, "method 'onClick'");
    view2131298338 = view;
    // ButterKnife's debouncing listener drops a click that arrives right after one was already
    // handled, so rapid taps do not launch screens twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_dialog_regist_button, "method 'onClick'");
    view2131298340 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_dialog_login_button, "method 'onClick'");
    view2131298339 = view;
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
    LoginDialogActivity target = this.target;
    // A second unbind throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootLayout = null;

    view2131298338.setOnClickListener(null);
    view2131298338 = null;
    view2131298340.setOnClickListener(null);
    view2131298340 = null;
    view2131298339.setOnClickListener(null);
    view2131298339 = null;
  }
}
