/*
 * Connects RegisterLoginActivity to its layout. The constructor looks up the tab layout and view
 * pager and stores them in the activity's fields. It then sets click listeners on the agreement
 * and policy text views so that their clicks reach the activity's onClick. unbind reverses all of
 * this, and it can run only once.
 */
package com.callelia.fitness.business.auth;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.drarebex.senssuncloud.R;

public class RegisterLoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind finds it null and throws.
   */
  private RegisterLoginActivity target;

  private View view2131299504;

  private View view2131299505;

  @UiThread
  public RegisterLoginActivity_ViewBinding(RegisterLoginActivity target) {
    // With no explicit root, the search runs over the activity window's decor view, so the
    // activity's content must already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterLoginActivity_ViewBinding(final RegisterLoginActivity target, View source) {
    this.target = target;

    View view;
    target.register_login_tabs = Utils.findRequiredViewAsType(source, R.id.register_login_tabs, "field 'register_login_tabs'", CommonTabLayout.class);
    target.register_login_viewpager = Utils.findRequiredViewAsType(source, R.id.register_login_viewpager, "field 'register_login_viewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.register_login_agreement_text, "method 'onClick'");
    view2131299504 = view;
    // DebouncingOnClickListener ignores a click that follows another too closely, so a quick
    // double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_login_policy_text, "method 'onClick'");
    view2131299505 = view;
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
    RegisterLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.register_login_tabs = null;
    target.register_login_viewpager = null;

    // Detaching the listeners removes the views' links back to the activity through the forwarding
    // listener objects.
    view2131299504.setOnClickListener(null);
    view2131299504 = null;
    view2131299505.setOnClickListener(null);
    view2131299505 = null;
  }
}
