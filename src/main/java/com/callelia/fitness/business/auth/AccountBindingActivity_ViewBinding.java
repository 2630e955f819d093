/*
 * Looks up the account-binding screen's user id text and its mobile, WeChat, QQ and Weibo rows
 * inside a view tree, stores them in AccountBindingActivity's fields, and sends taps on the four
 * rows, their bind texts and the logout button to the activity's single onClick method. The
 * constructor does all lookups and listener setup at once, and unbind undoes them. The target
 * field and the viewNNN fields are the only state, and they are valid only between those two
 * calls.
 */
package com.callelia.fitness.business.auth;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

/**
 * One instance serves one activity instance, and unbind may be called at most once per instance.
 */
public class AccountBindingActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind. A null value is the marker that the bindings were
   * already cleared.
   */
  private AccountBindingActivity target;

  /**
   * Each viewNNN field keeps a view that received a click listener, so that unbind can detach the
   * listener even from views that have no field on the activity.
   */
  private View view2131296341;

  private View view2131296339;

  private View view2131296352;

  private View view2131296350;

  private View view2131296345;

  private View view2131296343;

  private View view2131296356;

  private View view2131296354;

  private View view2131296338;

  @UiThread
  public AccountBindingActivity_ViewBinding(AccountBindingActivity target) {
    // Searches the whole window through its decor view, so the activity's content view must
    // already be set when this runs, or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The lookups run in order. The first missing id, or a view of the wrong type, ends the
   * constructor with an exception whose message includes the quoted field description, so fields
   * bound before it stay set.
   */
  @UiThread
  public AccountBindingActivity_ViewBinding(final AccountBindingActivity target, View source) {
    this.target = target;

    View view;
    target.account_bind_userid_text = Utils.findRequiredViewAsType(source, R.id.account_bind_userid_text, "field 'account_bind_userid_text'", TextView.class);
    // Views that need both a field and a listener are found once as a plain View, then cast
    // separately, so the same object gets the listener and is stored in the activity field.
    view = Utils.findRequiredView(source, R.id.account_bind_mobile_layout, "field 'account_bind_mobile_layout' and method 'onClick'");
    target.account_bind_mobile_layout = Utils.castView(view, R.id.account_bind_mobile_layout, "field 'account_bind_mobile_layout'", RelativeLayout.class);
    view2131296341 = view;
    // The debouncing listener drops a second tap that arrives while an earlier tap is still being
    // handled, so a quick double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All nine listeners call the same method, so target.onClick must tell the sources apart
        // by view id.
        target.onClick(p0);
      }
    });
    target.account_bind_mobile_text = Utils.findRequiredViewAsType(source, R.id.account_bind_mobile_text, "field 'account_bind_mobile_text'", TextView.class);
    target.account_bind_mobile_binded = Utils.findRequiredViewAsType(source, R.id.account_bind_mobile_binded, "field 'account_bind_mobile_binded'", TextView.class);
    view = Utils.findRequiredView(source, R.id.account_bind_mobile_bind, "field 'account_bind_mobile_bind' and method 'onClick'");
    target.account_bind_mobile_bind = Utils.castView(view, R.id.account_bind_mobile_bind, "field 'account_bind_mobile_bind'", TextView.class);
    view2131296339 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.account_bind_wechat_layout, "field 'account_bind_wechat_layout' and method 'onClick'");
    target.account_bind_wechat_layout = Utils.castView(view, R.id.account_bind_wechat_layout, "field 'account_bind_wechat_layout'", RelativeLayout.class);
    view2131296352 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.account_bind_wechat_text = Utils.findRequiredViewAsType(source, R.id.account_bind_wechat_text, "field 'account_bind_wechat_text'", TextView.class);
    target.account_bind_wechat_binded = Utils.findRequiredViewAsType(source, R.id.account_bind_wechat_binded, "field 'account_bind_wechat_binded'", TextView.class);
    view = Utils.findRequiredView(source, R.id.account_bind_wechat_bind, "field 'account_bind_wechat_bind' and method 'onClick'");
    target.account_bind_wechat_bind = Utils.castView(view, R.id.account_bind_wechat_bind, "field 'account_bind_wechat_bind'", TextView.class);
    view2131296350 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.account_bind_qq_layout, "field 'account_bind_qq_layout' and method 'onClick'");
    target.account_bind_qq_layout = Utils.castView(view, R.id.account_bind_qq_layout, "field 'account_bind_qq_layout'", RelativeLayout.class);
    view2131296345 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.account_bind_qq_text = Utils.findRequiredViewAsType(source, R.id.account_bind_qq_text, "field 'account_bind_qq_text'", TextView.class);
    target.account_bind_qq_binded = Utils.findRequiredViewAsType(source, R.id.account_bind_qq_binded, "field 'account_bind_qq_binded'", TextView.class);
    view = Utils.findRequiredView(source, R.id.account_bind_qq_bind, "field 'account_bind_qq_bind' and method 'onClick'");
    target.account_bind_qq_bind = Utils.castView(view, R.id.account_bind_qq_bind, "field 'account_bind_qq_bind'", TextView.class);
    view2131296343 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.account_bind_weibo_layout, "field 'account_bind_weibo_layout' and method 'onClick'");
    target.account_bind_weibo_layout = Utils.castView(view, R.id.account_bind_weibo_layout, "field 'account_bind_weibo_layout'", RelativeLayout.class);
    view2131296356 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.account_bind_weibo_text = Utils.findRequiredViewAsType(source, R.id.account_bind_weibo_text, "field 'account_bind_weibo_text'", TextView.class);
    target.account_bind_weibo_binded = Utils.findRequiredViewAsType(source, R.id.account_bind_weibo_binded, "field 'account_bind_weibo_binded'", TextView.class);
    view = Utils.findRequiredView(source, R.id.account_bind_weibo_bind, "field 'account_bind_weibo_bind' and method 'onClick'");
    target.account_bind_weibo_bind = Utils.castView(view, R.id.account_bind_weibo_bind, "field 'account_bind_weibo_bind'", TextView.class);
    view2131296354 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The logout button is bound only for clicks and has no activity field. Only view2131296338
    // keeps a reference to it.
    view = Utils.findRequiredView(source, R.id.account_bind_logout_button, "method 'onClick'");
    view2131296338 = view;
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
    // Copies target into a local and clears the field before any other work, so a second unbind
    // call throws instead of clearing an activity again.
    AccountBindingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field the constructor set, so the activity no longer refers to the old view
    // tree.
    target.account_bind_userid_text = null;
    target.account_bind_mobile_layout = null;
    target.account_bind_mobile_text = null;
    target.account_bind_mobile_binded = null;
    target.account_bind_mobile_bind = null;
    target.account_bind_wechat_layout = null;
    target.account_bind_wechat_text = null;
    target.account_bind_wechat_binded = null;
    target.account_bind_wechat_bind = null;
    target.account_bind_qq_layout = null;
    target.account_bind_qq_text = null;
    target.account_bind_qq_binded = null;
    target.account_bind_qq_bind = null;
    target.account_bind_weibo_layout = null;
    target.account_bind_weibo_text = null;
    target.account_bind_weibo_binded = null;
    target.account_bind_weibo_bind = null;

    // Removing each listener breaks the link from the views back to the activity through the
    // anonymous listener classes. Calling unbind before the constructor has finished would fail
    // here with a NullPointerException.
    view2131296341.setOnClickListener(null);
    view2131296341 = null;
    view2131296339.setOnClickListener(null);
    view2131296339 = null;
    view2131296352.setOnClickListener(null);
    view2131296352 = null;
    view2131296350.setOnClickListener(null);
    view2131296350 = null;
    view2131296345.setOnClickListener(null);
    view2131296345 = null;
    view2131296343.setOnClickListener(null);
    view2131296343 = null;
    view2131296356.setOnClickListener(null);
    view2131296356 = null;
    view2131296354.setOnClickListener(null);
    view2131296354 = null;
    view2131296338.setOnClickListener(null);
    view2131296338 = null;
  }
}
