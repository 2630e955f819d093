/*
 * Fills the ten view fields of the apply-item holder from a row's root view, and empties them
 * again on unbind. The constructor must run on the UI thread before the model's bind touches these
 * fields. After unbind the holder's fields are null, so bindData on that holder would fail until a
 * new binding is made.
 */
package com.callelia.fitness.business.partner.model;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class PartnerApplyItemModel$PartnerApplyTipHolder_ViewBinding implements Unbinder {
  private PartnerApplyItemModel.PartnerApplyTipHolder target;

  /**
   * Every lookup is required: a missing id or a view of a different class throws right away, so
   * the row layout must contain all ten ids.
   */
  @UiThread
  public PartnerApplyItemModel$PartnerApplyTipHolder_ViewBinding(
      PartnerApplyItemModel.PartnerApplyTipHolder target, View source) {
    this.target = target;

    target.model_partner_apply_avatar = Utils.findRequiredViewAsType(source, R.id.model_partner_apply_avatar, "field 'model_partner_apply_avatar'", ImageView.class);
    target.model_partner_apply_username = Utils.findRequiredViewAsType(source, R.id.model_partner_apply_username, "field 'model_partner_apply_username'", TextView.class);
    target.model_partner_apply_city = Utils.findRequiredViewAsType(source, R.id.model_partner_apply_city, "field 'model_partner_apply_city'", TextView.class);
    target.model_partner_apply_age = Utils.findRequiredViewAsType(source, R.id.model_partner_apply_age, "field 'model_partner_apply_age'", TextView.class);
    target.model_partner_apply_accept = Utils.findRequiredViewAsType(source, R.id.model_partner_apply_accept, "field 'model_partner_apply_accept'", TextView.class);
    target.model_partner_apply_ignore = Utils.findRequiredViewAsType(source, R.id.model_partner_apply_ignore, "field 'model_partner_apply_ignore'", TextView.class);
    target.model_partner_apply_send = Utils.findRequiredViewAsType(source, R.id.model_partner_apply_send, "field 'model_partner_apply_send'", TextView.class);
    // The weight and body-type views get no listener; only the holder's bindData writes to them.
    target.model_partner_apply_currentweight = Utils.findRequiredViewAsType(source, R.id.model_partner_apply_currentweight, "field 'model_partner_apply_currentweight'", TextView.class);
    target.model_partner_apply_currenttype = Utils.findRequiredViewAsType(source, R.id.model_partner_apply_currenttype, "field 'model_partner_apply_currenttype'", TextView.class);
    target.model_partner_apply_targetweight = Utils.findRequiredViewAsType(source, R.id.model_partner_apply_targetweight, "field 'model_partner_apply_targetweight'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PartnerApplyItemModel.PartnerApplyTipHolder target = this.target;
    // Clearing this.target before nulling the fields makes a repeated call throw instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.model_partner_apply_avatar = null;
    target.model_partner_apply_username = null;
    target.model_partner_apply_city = null;
    target.model_partner_apply_age = null;
    target.model_partner_apply_accept = null;
    target.model_partner_apply_ignore = null;
    target.model_partner_apply_send = null;
    target.model_partner_apply_currentweight = null;
    target.model_partner_apply_currenttype = null;
    target.model_partner_apply_targetweight = null;
  }
}
