/*
 * Fills a PlanHeaderModelV64.Holder's two text views from a view tree and later clears them. The
 * title id is taken from one R class and the desc id from another, and each must resolve to a
 * TextView in the given source.
 */
package com.callelia.fitness.business.plan.models;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.base.R;

public class PlanHeaderModelV64$Holder_ViewBinding implements Unbinder {
  private PlanHeaderModelV64.Holder target;

  @UiThread
  public PlanHeaderModelV64$Holder_ViewBinding(PlanHeaderModelV64.Holder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, com.drarebex.senssuncloud.R.id.desc, "field 'tvDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlanHeaderModelV64.Holder target = this.target;
    // target is nulled just below, so a second unbind throws here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvDesc = null;
  }
}
