/*
 * Binds the two TextViews of a PartnerApplyTipHolder from an inflated view into its fields, and
 * clears those fields again on unbind.
 */
package com.callelia.fitness.business.partner.model;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarebex.senssuncloud.R;

public class PartnerApplyTipModel$PartnerApplyTipHolder_ViewBinding implements Unbinder {
    private PartnerApplyTipModel.PartnerApplyTipHolder target;

    @UiThread
    public PartnerApplyTipModel$PartnerApplyTipHolder_ViewBinding(PartnerApplyTipModel.PartnerApplyTipHolder target,
                                                                  View source) {
        this.target = target;

        // Throws if the id is missing or the view is not a TextView; the message names the field.
        target.model_partner_apply_num = Utils.findRequiredViewAsType(source, R.id.model_partner_apply_num, "field 'model_partner_apply_num'", TextView.class);
        target.model_partner_apply_clear = Utils.findRequiredViewAsType(source, R.id.model_partner_apply_clear, "field 'model_partner_apply_clear'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PartnerApplyTipModel.PartnerApplyTipHolder target = this.target;
        // A second unbind throws. target is nulled before the fields are cleared, so the binding
        // cannot be reused.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.model_partner_apply_num = null;
        target.model_partner_apply_clear = null;
    }
}
