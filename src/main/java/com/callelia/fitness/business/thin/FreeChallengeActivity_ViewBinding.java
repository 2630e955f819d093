/*
 * Connects a FreeChallengeActivity to its layout. The constructor looks up each required view
 * under a root view and stores it in the matching activity field. It also attaches a debouncing
 * click listener to five views, and each listener forwards the click to the activity's single
 * onClick. Those five views are kept in this object's fields so unbind can detach their listeners
 * later. unbind may succeed only once: it nulls the activity's view fields, and a second call
 * throws IllegalStateException.
 */
package com.callelia.fitness.business.thin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class FreeChallengeActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. The constructor sets it, and unbind clears it; unbind's null check uses
   * it to detect a repeated call.
   */
  private FreeChallengeActivity target;

  /**
   * Holds the sign_btn view so unbind can remove its listener. The four View fields below do the
   * same for get_red_package_btn, more_change_textview, title_left and title_right_text.
   */
  private View view2131299853;

  private View view2131297746;

  private View view2131298863;

  private View view2131300367;

  private View view2131300377;

  @UiThread
  public FreeChallengeActivity_ViewBinding(FreeChallengeActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole window content. The
    // layout must already be inflated, or the required-view lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FreeChallengeActivity_ViewBinding(final FreeChallengeActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws if the id is absent or the view is not of the given
    // class. The quoted text names the field in that error message.
    target.mFirstDayIcon = Utils.findRequiredViewAsType(source, R.id.first_day_icon, "field 'mFirstDayIcon'", ImageView.class);
    target.mFirstDaySignIcon = Utils.findRequiredViewAsType(source, R.id.first_day_sign_icon, "field 'mFirstDaySignIcon'", ImageView.class);
    target.mFirstDayTitleITextView = Utils.findRequiredViewAsType(source, R.id.first_day_title_text, "field 'mFirstDayTitleITextView'", TextView.class);
    target.mFirstDaySignTextView = Utils.findRequiredViewAsType(source, R.id.first_day_sign_text, "field 'mFirstDaySignTextView'", TextView.class);
    target.mSecondDayIcon = Utils.findRequiredViewAsType(source, R.id.second_day_icon, "field 'mSecondDayIcon'", ImageView.class);
    target.mSecondDaySignIcon = Utils.findRequiredViewAsType(source, R.id.second_day_sign_icon, "field 'mSecondDaySignIcon'", ImageView.class);
    target.mSecondDayTitleITextView = Utils.findRequiredViewAsType(source, R.id.second_day_title_text, "field 'mSecondDayTitleITextView'", TextView.class);
    target.mSecondDayTargetTextView = Utils.findRequiredViewAsType(source, R.id.second_day_target_textview, "field 'mSecondDayTargetTextView'", TextView.class);
    target.mThirdDayIcon = Utils.findRequiredViewAsType(source, R.id.third_day_icon, "field 'mThirdDayIcon'", ImageView.class);
    target.mThirdDaySignIcon = Utils.findRequiredViewAsType(source, R.id.third_day_sign_icon, "field 'mThirdDaySignIcon'", ImageView.class);
    target.mThirdDayTitleITextView = Utils.findRequiredViewAsType(source, R.id.third_day_title_text, "field 'mThirdDayTitleITextView'", TextView.class);
    target.mThirdDayTargetTextView = Utils.findRequiredViewAsType(source, R.id.third_day_target_textview, "field 'mThirdDayTargetTextView'", TextView.class);
    target.mCurrentStepsLayout = Utils.findRequiredViewAsType(source, R.id.current_steps_layout, "field 'mCurrentStepsLayout'", LinearLayout.class);
    target.mCurrentStepsTextView = Utils.findRequiredViewAsType(source, R.id.current_steps_textview, "field 'mCurrentStepsTextView'", TextView.class);
    target.mFinishTargetTextView = Utils.findRequiredViewAsType(source, R.id.finish_target_textview, "field 'mFinishTargetTextView'", TextView.class);
    target.mSignTipsLayout = Utils.findRequiredViewAsType(source, R.id.sign_tips_layout, "field 'mSignTipsLayout'", LinearLayout.class);
    target.mSignTipsIcon = Utils.findRequiredViewAsType(source, R.id.sign_tips_icon, "field 'mSignTipsIcon'", ImageView.class);
    target.mSignTipsTextView = Utils.findRequiredViewAsType(source, R.id.sign_tips_textview, "field 'mSignTipsTextView'", TextView.class);
    target.mRefreshTextView = Utils.findRequiredViewAsType(source, R.id.refresh_step_textview, "field 'mRefreshTextView'", TextView.class);
    // sign_btn is both a field and a click target. It is found as a plain View, cast separately
    // for the field, then kept and given a listener.
    view = Utils.findRequiredView(source, R.id.sign_btn, "field 'mSignBtn' and method 'onClick'");
    target.mSignBtn = Utils.castView(view, R.id.sign_btn, "field 'mSignBtn'", TextView.class);
    view2131299853 = view;
    // The debouncing listener suppresses clicks that arrive in quick succession, so rapid taps
    // reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same onClick, which has to tell the views apart by their id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.get_red_package_btn, "field 'mGetRedPackageBtn' and method 'onClick'");
    target.mGetRedPackageBtn = Utils.castView(view, R.id.get_red_package_btn, "field 'mGetRedPackageBtn'", TextView.class);
    view2131297746 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.pullRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pull_refresh_layout, "field 'pullRefreshLayout'", SwipeRefreshLayout.class);
    // title_left, more_change_textview and title_right_text only carry a click handler and have no
    // activity field. They are referenced only from the listener-holding fields here.
    view = Utils.findRequiredView(source, R.id.title_left, "method 'onClick'");
    view2131300367 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_change_textview, "method 'onClick'");
    view2131298863 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_right_text, "method 'onClick'");
    view2131300377 = view;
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
    FreeChallengeActivity target = this.target;
    // Refuses a second unbind, because the fields and listener references below are already null
    // after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each bound field means any use of these views after unbind fails with a
    // NullPointerException instead of touching stale views.
    target.mFirstDayIcon = null;
    target.mFirstDaySignIcon = null;
    target.mFirstDayTitleITextView = null;
    target.mFirstDaySignTextView = null;
    target.mSecondDayIcon = null;
    target.mSecondDaySignIcon = null;
    target.mSecondDayTitleITextView = null;
    target.mSecondDayTargetTextView = null;
    target.mThirdDayIcon = null;
    target.mThirdDaySignIcon = null;
    target.mThirdDayTitleITextView = null;
    target.mThirdDayTargetTextView = null;
    target.mCurrentStepsLayout = null;
    target.mCurrentStepsTextView = null;
    target.mFinishTargetTextView = null;
    target.mSignTipsLayout = null;
    target.mSignTipsIcon = null;
    target.mSignTipsTextView = null;
    target.mRefreshTextView = null;
    target.mSignBtn = null;
    target.mGetRedPackageBtn = null;
    target.pullRefreshLayout = null;

    // Each listener is removed before its reference is dropped, because every anonymous listener
    // captures the activity as target.
    view2131299853.setOnClickListener(null);
    view2131299853 = null;
    view2131297746.setOnClickListener(null);
    view2131297746 = null;
    view2131300367.setOnClickListener(null);
    view2131300367 = null;
    view2131298863.setOnClickListener(null);
    view2131298863 = null;
    view2131300377.setOnClickListener(null);
    view2131300377 = null;
  }
}
