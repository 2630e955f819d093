/*
 * Looks up each view of the plan author card in a source view and stores it in the matching field
 * of a PlanAuthorInfoModel.ViewHolder, then clears those fields on unbind. The constructor must
 * run before the holder's views are used, and unbind may run only once per binding object.
 */
package com.callelia.fitness.business.plan.models;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;
import com.callelia.fitness.view.FlowLayout;
import com.callelia.fitness.view.ProfileImageView;

public class PlanAuthorInfoModel$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks this binding as already cleared.
   */
  private PlanAuthorInfoModel.ViewHolder target;

  @UiThread
  public PlanAuthorInfoModel$ViewHolder_ViewBinding(PlanAuthorInfoModel.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view has another type; the quoted text names
    // the field in that error.
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", ProfileImageView.class);
    target.textAuthorName = Utils.findRequiredViewAsType(source, R.id.text_author_name, "field 'textAuthorName'", TextView.class);
    target.textDeclaration = Utils.findRequiredViewAsType(source, R.id.text_declaration, "field 'textDeclaration'", TextView.class);
    target.textAddFollow = Utils.findRequiredViewAsType(source, R.id.text_add_follow, "field 'textAddFollow'", TextView.class);
    target.textViewDetail = Utils.findRequiredViewAsType(source, R.id.text_view_detail, "field 'textViewDetail'", TextView.class);
    target.textAuthorMessage = Utils.findRequiredViewAsType(source, R.id.text_author_message, "field 'textAuthorMessage'", TextView.class);
    target.layoutPlanTag = Utils.findRequiredViewAsType(source, R.id.layout_plan_tag, "field 'layoutPlanTag'", FlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlanAuthorInfoModel.ViewHolder target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgAvatar = null;
    target.textAuthorName = null;
    target.textDeclaration = null;
    target.textAddFollow = null;
    target.textViewDetail = null;
    target.textAuthorMessage = null;
    target.layoutPlanTag = null;
  }
}
