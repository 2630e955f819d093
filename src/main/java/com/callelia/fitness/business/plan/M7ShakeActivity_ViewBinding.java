/*
 * Binds the views of M7ShakeActivity from a root view into the activity's fields and routes three
 * clickable views to its single onClick method. The one-argument constructor uses the window's
 * decor view as that root, so it only works once the activity's content view has been set. The
 * clickable views are also kept in this object's own fields so that unbind can later remove their
 * listeners. unbind reverses everything and may be called only once per binding.
 */
package com.callelia.fitness.business.plan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class M7ShakeActivity_ViewBinding implements Unbinder {
  private M7ShakeActivity target;

  /**
   * Holds the hand-background view so unbind can remove its click listener; the same view is also
   * stored in the activity's m7_shake_hand_bg field.
   */
  private View view2131298529;

  /**
   * Holds the send-feed text view for listener removal in unbind.
   */
  private View view2131300235;

  /**
   * Holds the back button, which has no field on the activity and is bound only for its click
   * handler.
   */
  private View view2131298526;

  @UiThread
  public M7ShakeActivity_ViewBinding(M7ShakeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public M7ShakeActivity_ViewBinding(final M7ShakeActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view has the wrong
    // type, and the quoted text names the field in that error message.
    target.m7_shake_title_button = Utils.findRequiredViewAsType(source, R.id.m7_shake_title_button, "field 'm7_shake_title_button'", TextView.class);
    target.m7_shake_before_layout = Utils.findRequiredViewAsType(source, R.id.m7_shake_before_layout, "field 'm7_shake_before_layout'", LinearLayout.class);
    // This lookup is split from the cast because the same view serves both a field and a click
    // handler, and the message names both uses.
    view = Utils.findRequiredView(source, R.id.m7_shake_hand_bg, "field 'm7_shake_hand_bg' and method 'onClick'");
    target.m7_shake_hand_bg = Utils.castView(view, R.id.m7_shake_hand_bg, "field 'm7_shake_hand_bg'", ImageView.class);
    view2131298529 = view;
    // The debouncing listener suppresses rapid repeat taps. All three listeners call the same
    // target.onClick, so the activity must tell the views apart by their ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.m7_shake_after_layout = Utils.findRequiredViewAsType(source, R.id.m7_shake_after_layout, "field 'm7_shake_after_layout'", RelativeLayout.class);
    target.m7_shake_redbag_nomal_reward_layout = Utils.findRequiredViewAsType(source, R.id.m7_shake_redbag_nomal_reward_layout, "field 'm7_shake_redbag_nomal_reward_layout'", RelativeLayout.class);
    target.m7_shake_reward_money_text = Utils.findRequiredViewAsType(source, R.id.m7_shake_reward_money_text, "field 'm7_shake_reward_money_text'", TextView.class);
    target.m7_shake_reward_greet_text = Utils.findRequiredViewAsType(source, R.id.m7_shake_reward_greet_text, "field 'm7_shake_reward_greet_text'", TextView.class);
    target.m7_shake_reward_result_text = Utils.findRequiredViewAsType(source, R.id.m7_shake_reward_result_text, "field 'm7_shake_reward_result_text'", TextView.class);
    target.m7_shake_reward_explain_text = Utils.findRequiredViewAsType(source, R.id.m7_shake_reward_explain_text, "field 'm7_shake_reward_explain_text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_send_feed, "field 'textSendFeed' and method 'onClick'");
    target.textSendFeed = Utils.castView(view, R.id.text_send_feed, "field 'textSendFeed'", TextView.class);
    view2131300235 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back button is looked up without a cast because only its click is needed.
    view = Utils.findRequiredView(source, R.id.m7_shake_back_button, "method 'onClick'");
    view2131298526 = view;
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
    M7ShakeActivity target = this.target;
    // A second unbind call, or a call after the target was cleared, fails here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.m7_shake_title_button = null;
    target.m7_shake_before_layout = null;
    target.m7_shake_hand_bg = null;
    target.m7_shake_after_layout = null;
    target.m7_shake_redbag_nomal_reward_layout = null;
    target.m7_shake_reward_money_text = null;
    target.m7_shake_reward_greet_text = null;
    target.m7_shake_reward_result_text = null;
    target.m7_shake_reward_explain_text = null;
    target.textSendFeed = null;

    // Listeners are removed so the views no longer hold the anonymous listeners, which capture the
    // activity.
    view2131298529.setOnClickListener(null);
    view2131298529 = null;
    view2131300235.setOnClickListener(null);
    view2131300235 = null;
    view2131298526.setOnClickListener(null);
    view2131298526 = null;
  }
}
