/*
 * Binds the medal list activity's avatar, count text and recycler by id. It also wires the back
 * view and the go-to-challenge view to the activity's onClick without storing those two views in
 * the activity. unbind clears the three fields, removes both listeners and throws if called a
 * second time.
 */
package com.callelia.fitness.business.challenge;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;
import com.callelia.fitness.view.ProfileImageView;

public class ChallengeMedalListActivity_ViewBinding implements Unbinder {
  private ChallengeMedalListActivity target;

  private View medalListBackTvView;

  private View medalListToChallengeView;

  @UiThread
  public ChallengeMedalListActivity_ViewBinding(ChallengeMedalListActivity target) {
    // Searches the window decor view, so the activity's content must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChallengeMedalListActivity_ViewBinding(final ChallengeMedalListActivity target,
      View source) {
    this.target = target;

    View view;
    target.medal_list_useravatar_iv = Utils.findRequiredViewAsType(source, R.id.medal_list_useravatar_iv, "field 'medal_list_useravatar_iv'", ProfileImageView.class);
    target.medal_list_count_tv = Utils.findRequiredViewAsType(source, R.id.medal_list_count_tv, "field 'medal_list_count_tv'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.medal_list_recycler, "field 'mRecyclerView'", RecyclerView.class);
    // Looked up only for its listener; the view is kept here so unbind can detach it later.
    view = Utils.findRequiredView(source, R.id.medal_list_back_tv, "method 'onClick'");
    medalListBackTvView = view;
    // Debouncing drops taps that arrive before its re-enable task on the main thread has run, so a
    // double tap finishes the screen or launches the other one only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.medal_list_to_challenge, "method 'onClick'");
    medalListToChallengeView = view;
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
    ChallengeMedalListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.medal_list_useravatar_iv = null;
    target.medal_list_count_tv = null;
    target.mRecyclerView = null;

    // Detaching the listeners ends the click callbacks' reference to the activity.
    medalListBackTvView.setOnClickListener(null);
    medalListBackTvView = null;
    medalListToChallengeView.setOnClickListener(null);
    medalListToChallengeView = null;
  }
}
