/*
 * Binds the views of a PartnerDetailFragment.HeaderHolder. The constructor looks up each required
 * view in the source view by id, casts it to the expected widget class and stores it in the
 * holder's matching field. unbind clears the same fields. The text passed with each lookup names
 * the field, so the error raised for a missing or mistyped view points at the right one.
 */
package com.callelia.fitness.business.partner.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class PartnerDetailFragment$HeaderHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. It is null after unbind, which is how a repeated unbind is detected.
   */
  private PartnerDetailFragment.HeaderHolder target;

  @UiThread
  public PartnerDetailFragment$HeaderHolder_ViewBinding(PartnerDetailFragment.HeaderHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the given class, so
    // the header layout must contain all fifteen of these ids with matching widget types.
    target.vsText = Utils.findRequiredViewAsType(source, R.id.vs_text, "field 'vsText'", TextView.class);
    target.leftUsericonImg = Utils.findRequiredViewAsType(source, R.id.left_usericon_img, "field 'leftUsericonImg'", ImageView.class);
    target.leftUsernameText = Utils.findRequiredViewAsType(source, R.id.left_username_text, "field 'leftUsernameText'", TextView.class);
    target.leftCurrentweightText = Utils.findRequiredViewAsType(source, R.id.left_currentweight_text, "field 'leftCurrentweightText'", TextView.class);
    target.leftTargetweightText = Utils.findRequiredViewAsType(source, R.id.left_targetweight_text, "field 'leftTargetweightText'", TextView.class);
    target.rightUsericonImg = Utils.findRequiredViewAsType(source, R.id.right_usericon_img, "field 'rightUsericonImg'", ImageView.class);
    target.rightUsernameText = Utils.findRequiredViewAsType(source, R.id.right_username_text, "field 'rightUsernameText'", TextView.class);
    target.rightCurrentweightText = Utils.findRequiredViewAsType(source, R.id.right_currentweight_text, "field 'rightCurrentweightText'", TextView.class);
    target.rightTargetweightText = Utils.findRequiredViewAsType(source, R.id.right_targetweight_text, "field 'rightTargetweightText'", TextView.class);
    target.totalOnsumeCaloriesText = Utils.findRequiredViewAsType(source, R.id.total_onsume_calories_text, "field 'totalOnsumeCaloriesText'", TextView.class);
    target.partnerBNameText = Utils.findRequiredViewAsType(source, R.id.partner_b_name_text, "field 'partnerBNameText'", TextView.class);
    target.partnerANameText = Utils.findRequiredViewAsType(source, R.id.partner_a_name_text, "field 'partnerANameText'", TextView.class);
    target.partnerRelationCurveDateLayout = Utils.findRequiredViewAsType(source, R.id.partner_relation_curve_date_layout, "field 'partnerRelationCurveDateLayout'", LinearLayout.class);
    target.partnerAWeekConsumeText = Utils.findRequiredViewAsType(source, R.id.partner_a_week_consume_text, "field 'partnerAWeekConsumeText'", TextView.class);
    target.partnerBWeekConsumeText = Utils.findRequiredViewAsType(source, R.id.partner_b_week_consume_text, "field 'partnerBWeekConsumeText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local so the holder's fields can still be cleared after this.target is set to
    // null. A second unbind finds null and throws.
    PartnerDetailFragment.HeaderHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each field releases the holder's references to the header views once the binding
    // ends.
    target.vsText = null;
    target.leftUsericonImg = null;
    target.leftUsernameText = null;
    target.leftCurrentweightText = null;
    target.leftTargetweightText = null;
    target.rightUsericonImg = null;
    target.rightUsernameText = null;
    target.rightCurrentweightText = null;
    target.rightTargetweightText = null;
    target.totalOnsumeCaloriesText = null;
    target.partnerBNameText = null;
    target.partnerANameText = null;
    target.partnerRelationCurveDateLayout = null;
    target.partnerAWeekConsumeText = null;
    target.partnerBWeekConsumeText = null;
  }
}
