// Generated code from Butter Knife. Do not modify!
package com.callelia.fitness.business.plan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.drarebex.senssuncloud.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the activity's recycler view on construction and clears it in unbind(); holding target
 * lets unbind detect a second call.
 */
public class PlanPrizeDetailActivity_ViewBinding implements Unbinder {
  private PlanPrizeDetailActivity target;

  @UiThread
  public PlanPrizeDetailActivity_ViewBinding(PlanPrizeDetailActivity target) {
    // Searches the activity's whole decor view, so the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlanPrizeDetailActivity_ViewBinding(PlanPrizeDetailActivity target, View source) {
    this.target = target;

    // Throws if R.id.recycler_view is absent or is not a RecyclerView; the string names the field
    // in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlanPrizeDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
