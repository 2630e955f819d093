/*
 * Butter Knife view binding that looks up twelve views in the plan-detail screen's layout and
 * stores each one in a field of the activity. It also clears those fields again on unbind.
 * Construction fills every field, and unbind can then run only once.
 */
package com.callelia.fitness.business.plan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class SportPlanDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; set to null by unbind, which marks the binding as cleared.
   */
  private SportPlanDetailActivity target;

  @UiThread
  public SportPlanDetailActivity_ViewBinding(SportPlanDetailActivity target) {
    // Uses the window's decor view as the search root, so every id must exist somewhere in the
    // activity's inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SportPlanDetailActivity_ViewBinding(SportPlanDetailActivity target, View source) {
    this.target = target;

    // The findRequired helpers throw when the id is absent. findRequiredViewAsType also casts to
    // the given class, so a layout whose view type differs fails here at bind time rather than
    // later.
    target.viewTitleBg = Utils.findRequiredView(source, R.id.view_title_bg, "field 'viewTitleBg'");
    target.titleLeft = Utils.findRequiredViewAsType(source, R.id.title_left, "field 'titleLeft'", TextView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", ImageView.class);
    target.titleMore = Utils.findRequiredViewAsType(source, R.id.title_more, "field 'titleMore'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.viewHeaderShadow = Utils.findRequiredView(source, R.id.view_header_shadow, "field 'viewHeaderShadow'");
    target.btnJumpToProperty = Utils.findRequiredViewAsType(source, R.id.btn_jump_to_property, "field 'btnJumpToProperty'", Button.class);
    target.viewHasEvent = Utils.findRequiredView(source, R.id.view_has_event, "field 'viewHasEvent'");
    target.btnUpgradeChallenge = Utils.findRequiredViewAsType(source, R.id.btn_upgrade_challenge, "field 'btnUpgradeChallenge'", ImageView.class);
    target.textStart = Utils.findRequiredViewAsType(source, R.id.text_start, "field 'textStart'", TextView.class);
    target.layoutStart = Utils.findRequiredViewAsType(source, R.id.layout_start, "field 'layoutStart'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SportPlanDetailActivity target = this.target;
    // A second unbind call hits this check and throws, because the first call already set target
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the binding counts as released even if later lines fail.
    this.target = null;

    target.viewTitleBg = null;
    target.titleLeft = null;
    target.titleText = null;
    target.titleRight = null;
    target.titleMore = null;
    target.recyclerView = null;
    target.viewHeaderShadow = null;
    target.btnJumpToProperty = null;
    target.viewHasEvent = null;
    target.btnUpgradeChallenge = null;
    target.textStart = null;
    target.layoutStart = null;
  }
}
