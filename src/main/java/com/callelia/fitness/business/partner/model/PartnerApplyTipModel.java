/*
 * Renders a tip showing how many partner applications are pending, with a clear button that is
 * hidden when the count is zero.
 */
package com.callelia.fitness.business.partner.model;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;

@EpoxyModelClass(layout = R.layout.model_partner_apply_tip)
public abstract class PartnerApplyTipModel extends EpoxyModelWithHolder<PartnerApplyTipModel.PartnerApplyTipHolder> {


    /**
     * DoNotHash leaves the listener out of change detection, so a new listener instance alone does
     * not trigger a rebind.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    View.OnClickListener onClearApplyClickListener;
    @EpoxyAttribute
    int applyNum;

    @Override
    public void bind(PartnerApplyTipHolder holder) {
        super.bind(holder);

        holder.model_partner_apply_clear.setOnClickListener(onClearApplyClickListener);
        // The count is inserted into the text; for example, applyNum 3 reads as "you have 3
        // partner applications".
        holder.model_partner_apply_num.setText("您有" + applyNum+"个拍档申请");
        // With zero applications the clear button is removed from layout; any other value shows it
        // again when the view is recycled.
        if (applyNum == 0) {
            holder.model_partner_apply_clear.setVisibility(View.GONE);
        } else {
            holder.model_partner_apply_clear.setVisibility(View.VISIBLE);
        }
    }

    static class PartnerApplyTipHolder extends BaseEpoxyHolder {
        @BindView(R.id.model_partner_apply_num)
        TextView model_partner_apply_num;
        @BindView(R.id.model_partner_apply_clear)
        TextView model_partner_apply_clear;
    }
}
