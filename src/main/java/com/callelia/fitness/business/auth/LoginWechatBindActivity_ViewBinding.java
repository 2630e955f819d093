/*
 * Looks up the activity's background image, root layout and bind button in a view tree, routes
 * button clicks to the activity's onClick through a debouncing listener, and clears all of it
 * again in unbind.
 */
package com.callelia.fitness.business.auth;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class LoginWechatBindActivity_ViewBinding implements Unbinder {
  private LoginWechatBindActivity target;

  private View loginWechatBindButtonView;

  @UiThread
  public LoginWechatBindActivity_ViewBinding(LoginWechatBindActivity target) {
    // With only the activity given, its window's decor view is the tree searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginWechatBindActivity_ViewBinding(final LoginWechatBindActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw with a message naming the field when the id is missing or has the
    // wrong view type.
    target.login_bg_iv = Utils.findRequiredViewAsType(source, R.id.login_bg_iv, "field 'login_bg_iv'", ImageView.class);
    target.login_root_layout = Utils.findRequiredViewAsType(source, R.id.login_root_layout, "field 'login_root_layout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.login_wechat_bind_button, "method 'onClick'");
    // Kept so unbind can detach the listener later.
    loginWechatBindButtonView = view;
    // The debouncing listener drops clicks that arrive too close together, so one tap starts one
    // WeChat authorization.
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
    LoginWechatBindActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.login_bg_iv = null;
    target.login_root_layout = null;

    // Detaching the listener drops the click listener's reference to the activity.
    loginWechatBindButtonView.setOnClickListener(null);
    loginWechatBindButtonView = null;
  }
}
