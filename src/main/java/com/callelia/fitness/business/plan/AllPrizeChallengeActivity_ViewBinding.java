/*
 * Connects the activity's three title views and its RecyclerView to the laid-out views, and clears
 * them again on unbind, in Butter Knife's binding style. Each lookup throws when a required id is
 * missing or the view has another type. unbind may run only once: it drops the target and nulls
 * each field, and a second call throws IllegalStateException.
 */
package com.callelia.fitness.business.plan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class AllPrizeChallengeActivity_ViewBinding implements Unbinder {
  private AllPrizeChallengeActivity target;

  @UiThread
  public AllPrizeChallengeActivity_ViewBinding(AllPrizeChallengeActivity target) {
    // Searches from the window's decor view, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllPrizeChallengeActivity_ViewBinding(AllPrizeChallengeActivity target, View source) {
    this.target = target;

    target.titleLeft = Utils.findRequiredViewAsType(source, R.id.title_left, "field 'titleLeft'", TextView.class);
    target.titlePageName = Utils.findRequiredViewAsType(source, R.id.title_page_name, "field 'titlePageName'", TextView.class);
    target.titleRightText = Utils.findRequiredViewAsType(source, R.id.title_right_text, "field 'titleRightText'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllPrizeChallengeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLeft = null;
    target.titlePageName = null;
    target.titleRightText = null;
    target.recyclerView = null;
  }
}
