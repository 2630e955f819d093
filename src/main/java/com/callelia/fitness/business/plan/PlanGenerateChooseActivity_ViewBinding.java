/*
 * Looks up the recycler view of PlanGenerateChooseActivity, assigns it to the activity's field,
 * and clears the field again on unbind.
 */
package com.callelia.fitness.business.plan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.drarebex.senssuncloud.R;

public class PlanGenerateChooseActivity_ViewBinding implements Unbinder {
  private PlanGenerateChooseActivity target;

  /**
   * Uses the activity window's decor view as the root searched for the view id.
   */
  @UiThread
  public PlanGenerateChooseActivity_ViewBinding(PlanGenerateChooseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlanGenerateChooseActivity_ViewBinding(PlanGenerateChooseActivity target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", EpoxyRecyclerView.class);
  }

  /**
   * A second call throws IllegalStateException, because target is cleared on the first call before
   * the field is nulled.
   */
  @Override
  @CallSuper
  public void unbind() {
    PlanGenerateChooseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
  }
}
