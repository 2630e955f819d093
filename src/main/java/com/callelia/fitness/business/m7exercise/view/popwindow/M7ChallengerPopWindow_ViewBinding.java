/*
 * Binding helper for M7ChallengerPopWindow. Its constructor resolves the two text views and hooks
 * dismiss_btn to the dialog's onClick. unbind() reverses both and clears the target, so a second
 * unbind throws.
 */
package com.callelia.fitness.business.m7exercise.view.popwindow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class M7ChallengerPopWindow_ViewBinding implements Unbinder {
  private M7ChallengerPopWindow target;

  private View view2131297390;

  @UiThread
  public M7ChallengerPopWindow_ViewBinding(M7ChallengerPopWindow target) {
    // Without an explicit source view, the dialog window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public M7ChallengerPopWindow_ViewBinding(final M7ChallengerPopWindow target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type, so the
    // layout must provide both views as TextView.
    target.inviteButton = Utils.findRequiredViewAsType(source, R.id.m7_exercise_challenger_invite_button, "field 'inviteButton'", TextView.class);
    target.challengerText = Utils.findRequiredViewAsType(source, R.id.m7_exercise_challenger_invite_text, "field 'challengerText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dismiss_btn, "method 'onClick'");
    view2131297390 = view;
    // DebouncingOnClickListener filters clicks that arrive in quick succession before forwarding
    // them to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    M7ChallengerPopWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inviteButton = null;
    target.challengerText = null;

    // Removes the click listener from view2131297390 so the view no longer calls back into the
    // released dialog.
    view2131297390.setOnClickListener(null);
    view2131297390 = null;
  }
}
