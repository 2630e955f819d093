/*
 * Binds the views of a SocialLoginFragment with Butter Knife. The constructor looks up each
 * required view under `source`, casts it into a field of the target, and forwards clicks on the
 * Weibo, WeChat, QQ and arrow views to the single `target.onClick`. `unbind` undoes that work. It
 * must follow the constructor and may run only once per binding.
 */
package com.callelia.fitness.business.auth.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class SocialLoginFragment_ViewBinding implements Unbinder {
  private SocialLoginFragment target;

  /**
   * References to the clickable views, kept apart from the target's fields so `unbind` can still
   * detach their listeners after those fields are nulled.
   */
  private View weiboButtonView;
  private View webChatButtonView;
  private View qqButtonView;

  private View socialLoginWayArrowLayoutView;

  @UiThread
  public SocialLoginFragment_ViewBinding(final SocialLoginFragment target, View source) {
    this.target = target;

    View view;
    // `findRequiredView` throws if the id is absent from the layout; the description string names
    // the field and the method so the failure message says what was expected.
    view = Utils.findRequiredView(source, R.id.social_login_weibo_button, "field 'mWeiboButton' and method 'onClick'");
    target.mWeiboButton = Utils.castView(view, R.id.social_login_weibo_button, "field 'mWeiboButton'", Button.class);
    weiboButtonView = view;
    // The debouncing listener filters rapid repeated clicks before calling `doClick`. All four
    // listeners call the same `onClick`, which must tell the views apart by the `View` it
    // receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.social_login_webchat_button, "field 'mWebChatButton' and method 'onClick'");
    target.mWebChatButton = Utils.castView(view, R.id.social_login_webchat_button, "field 'mWebChatButton'", RelativeLayout.class);
    webChatButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.social_login_qq_button, "field 'mQQButton' and method 'onClick'");
    target.mQQButton = Utils.castView(view, R.id.social_login_qq_button, "field 'mQQButton'", Button.class);
    qqButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.social_login_way_arrow_layout, "field 'social_login_way_arrow_layout' and method 'onClick'");
    target.social_login_way_arrow_layout = Utils.castView(view, R.id.social_login_way_arrow_layout, "field 'social_login_way_arrow_layout'", LinearLayout.class);
    socialLoginWayArrowLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These two views get no listener, so they are only looked up and cast in one step.
    target.social_login_way_content_layout = Utils.findRequiredViewAsType(source, R.id.social_login_way_content_layout, "field 'social_login_way_content_layout'", RelativeLayout.class);
    target.mLoginWayText = Utils.findRequiredViewAsType(source, R.id.social_login_way_text, "field 'mLoginWayText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SocialLoginFragment target = this.target;
    // A second call to `unbind` throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWeiboButton = null;
    target.mWebChatButton = null;
    target.mQQButton = null;
    target.social_login_way_arrow_layout = null;
    target.social_login_way_content_layout = null;
    target.mLoginWayText = null;

    // Listeners are removed because each anonymous listener captures the fragment; left attached,
    // the views would keep it reachable.
    weiboButtonView.setOnClickListener(null);
    weiboButtonView = null;
    webChatButtonView.setOnClickListener(null);
    webChatButtonView = null;
    qqButtonView.setOnClickListener(null);
    qqButtonView = null;
    socialLoginWayArrowLayoutView.setOnClickListener(null);
    socialLoginWayArrowLayoutView = null;
  }
}
