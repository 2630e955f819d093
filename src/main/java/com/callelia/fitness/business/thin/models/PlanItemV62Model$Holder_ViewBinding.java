/*
 * Fills the view fields of PlanItemV62Model.Holder by looking up each view in source by id, and
 * nulls them again on unbind. Each instance can be unbound only once.
 */
package com.callelia.fitness.business.thin.models;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class PlanItemV62Model$Holder_ViewBinding implements Unbinder {
  private PlanItemV62Model.Holder target;

  @UiThread
  public PlanItemV62Model$Holder_ViewBinding(PlanItemV62Model.Holder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source, and the typed lookups also throw on a
    // view of the wrong class. The quoted field name appears in the error.
    target.rlContainter = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'rlContainter'", RelativeLayout.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.tvM7MorePlanTitle = Utils.findRequiredViewAsType(source, R.id.tv_m7_more_plan_title, "field 'tvM7MorePlanTitle'", TextView.class);
    target.tvM7MorePlanDesc = Utils.findRequiredViewAsType(source, R.id.tv_m7_more_plan_desc, "field 'tvM7MorePlanDesc'", TextView.class);
    target.tvM7MorePlanJoinedCount = Utils.findRequiredViewAsType(source, R.id.tv_m7_more_plan_joined_count, "field 'tvM7MorePlanJoinedCount'", TextView.class);
    target.viewIsRecommend = Utils.findRequiredView(source, R.id.view_is_recommend, "field 'viewIsRecommend'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PlanItemV62Model.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind fails the null check above.
    this.target = null;

    target.rlContainter = null;
    target.ivBg = null;
    target.tvM7MorePlanTitle = null;
    target.tvM7MorePlanDesc = null;
    target.tvM7MorePlanJoinedCount = null;
    target.viewIsRecommend = null;
  }
}
