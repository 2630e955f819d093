/*
 * Binds the single Epoxy recycler view of MyPrizeChallengeActivity from a root view, which by
 * default is the window's decor view. unbind clears the field and throws if the binding was
 * already cleared.
 */
package com.callelia.fitness.business.plan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.drarebex.senssuncloud.R;

public class MyPrizeChallengeActivity_ViewBinding implements Unbinder {
  private MyPrizeChallengeActivity target;

  @UiThread
  public MyPrizeChallengeActivity_ViewBinding(MyPrizeChallengeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPrizeChallengeActivity_ViewBinding(MyPrizeChallengeActivity target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or the view is not an EpoxyRecyclerView.
    target.mEpoxyRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_prize_challenge_recycler, "field 'mEpoxyRecyclerView'", EpoxyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPrizeChallengeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind call fail at the check above.
    this.target = null;

    target.mEpoxyRecyclerView = null;
  }
}
