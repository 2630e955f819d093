/*
 * ButterKnife view binding for SportRecordPublishingActivity: the constructor looks up each bound
 * id in a view tree and assigns the view to the matching activity field, and unbind clears those
 * fields again. Lookups go through findRequiredViewAsType, so a missing or wrongly typed view
 * fails during binding rather than on first use.
 */
package com.callelia.fitness.business.sportmanage.sportrecord;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.drarebex.senssuncloud.R;

public class SportRecordPublishingActivity_ViewBinding implements Unbinder {
  private SportRecordPublishingActivity target;

  @UiThread
  public SportRecordPublishingActivity_ViewBinding(SportRecordPublishingActivity target) {
    // The one-argument form binds against the window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SportRecordPublishingActivity_ViewBinding(SportRecordPublishingActivity target,
      View source) {
    this.target = target;

    target.animationView = Utils
        .findRequiredViewAsType(source, R.id.animation_view, "field 'animationView'", LottieAnimationView.class);
    target.tv_alarm = Utils.findRequiredViewAsType(source, R.id.tv_alarm_not_add_sport, "field 'tv_alarm'", TextView.class);
    target.contentEditor = Utils.findRequiredViewAsType(source, R.id.content_edit, "field 'contentEditor'", EditText.class);
    target.photoRecyclerView = Utils.findRequiredViewAsType(source, R.id.photo_recycler_view, "field 'photoRecyclerView'", RecyclerView.class);
    target.llAddedSports = Utils.findRequiredViewAsType(source, R.id.added_sport_items, "field 'llAddedSports'", LinearLayout.class);
    target.tvBottom = Utils.findRequiredViewAsType(source, R.id.bottom_tv, "field 'tvBottom'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SportRecordPublishingActivity target = this.target;
    // A second unbind throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.animationView = null;
    target.tv_alarm = null;
    target.contentEditor = null;
    target.photoRecyclerView = null;
    target.llAddedSports = null;
    target.tvBottom = null;
  }
}
