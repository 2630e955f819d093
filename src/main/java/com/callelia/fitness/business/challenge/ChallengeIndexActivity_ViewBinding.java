/*
 * Binds ChallengeIndexActivity's two buttons to its fields and sends their clicks to its single
 * onClick. Each view is found as required, cast to its field's type, and kept in a private field
 * so unbind can detach its listener later. unbind nulls the target first, then clears both
 * activity fields and removes both listeners.
 */
package com.callelia.fitness.business.challenge;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class ChallengeIndexActivity_ViewBinding implements Unbinder {
  private ChallengeIndexActivity target;

  private View challengeIndexWeixinView;

  private View challengeIndexM7View;

  @UiThread
  public ChallengeIndexActivity_ViewBinding(ChallengeIndexActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChallengeIndexActivity_ViewBinding(final ChallengeIndexActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.challenge_index_weixin, "field 'challenge_index_weixin' and method 'onClick'");
    target.challenge_index_weixin = Utils.castView(view, R.id.challenge_index_weixin, "field 'challenge_index_weixin'", ImageView.class);
    challengeIndexWeixinView = view;
    // DebouncingOnClickListener ignores clicks that arrive before its posted reset runs, so a fast
    // double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.challenge_index_m7, "field 'challenge_index_m7' and method 'onClick'");
    target.challenge_index_m7 = Utils.castView(view, R.id.challenge_index_m7, "field 'challenge_index_m7'", Button.class);
    challengeIndexM7View = view;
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
    ChallengeIndexActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.challenge_index_weixin = null;
    target.challenge_index_m7 = null;

    // Removing the listeners drops the anonymous classes' hold on the activity, which they
    // captured as target. A second call never gets here because the null check on target throws
    // first.
    challengeIndexWeixinView.setOnClickListener(null);
    challengeIndexWeixinView = null;
    challengeIndexM7View.setOnClickListener(null);
    challengeIndexM7View = null;
  }
}
