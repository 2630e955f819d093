/*
 * Binds the EpoxyRecyclerView of MyThinPlanFragment from the given root view by id and clears it
 * on unbind. A missing view or a view of the wrong type fails at bind time.
 */
package com.callelia.fitness.qingplus.thin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.drarebex.senssuncloud.R;

public class MyThinPlanFragment_ViewBinding implements Unbinder {
  private MyThinPlanFragment target;

  @UiThread
  public MyThinPlanFragment_ViewBinding(MyThinPlanFragment target, View source) {
    this.target = target;

    target.mEpoxyRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_thin_plan_recycler, "field 'mEpoxyRecyclerView'", EpoxyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyThinPlanFragment target = this.target;
    // Each binding can be released only once; a repeat call throws, and the fragment's list field
    // is null afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEpoxyRecyclerView = null;
  }
}
