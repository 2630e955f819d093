/*
 * Butter Knife binding for DietPlanDetailActivity. It looks up the nine views the activity uses
 * under a root view and assigns them to its fields, failing when a required id is missing or has
 * the wrong type. unbind nulls the same fields and detaches the target, so a second unbind throws
 * IllegalStateException.
 */
package com.callelia.fitness.business.plan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class DietPlanDetailActivity_ViewBinding implements Unbinder {
  private DietPlanDetailActivity target;

  @UiThread
  public DietPlanDetailActivity_ViewBinding(DietPlanDetailActivity target) {
    // The activity's decor view serves as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DietPlanDetailActivity_ViewBinding(DietPlanDetailActivity target, View source) {
    this.target = target;

    // The title background is bound as a plain View with no type check, because the activity uses
    // only its alpha.
    target.viewTitleBg = Utils.findRequiredView(source, R.id.view_title_bg, "field 'viewTitleBg'");
    target.titleLeft = Utils.findRequiredViewAsType(source, R.id.title_left, "field 'titleLeft'", TextView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", ImageView.class);
    target.titleMore = Utils.findRequiredViewAsType(source, R.id.title_more, "field 'titleMore'", ImageView.class);
    target.btnSubscribePlan = Utils.findRequiredViewAsType(source, R.id.btn_subscrib_plan, "field 'btnSubscribePlan'", Button.class);
    target.textNameAndJoinNum = Utils.findRequiredViewAsType(source, R.id.text_name_and_joinnum, "field 'textNameAndJoinNum'", TextView.class);
    target.layoutSubscribe = Utils.findRequiredViewAsType(source, R.id.layout_subscrib, "field 'layoutSubscribe'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DietPlanDetailActivity target = this.target;
    // target is cleared before the fields are nulled, so a repeated call fails fast instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTitleBg = null;
    target.titleLeft = null;
    target.titleText = null;
    target.titleRight = null;
    target.titleMore = null;
    target.btnSubscribePlan = null;
    target.textNameAndJoinNum = null;
    target.layoutSubscribe = null;
    target.recyclerView = null;
  }
}
