/*
 * Declares the row with two find-partner image views. bind copies the two click listeners onto the
 * holder's ImageViews.
 */
package com.callelia.fitness.business.partner.model;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;

/**
 * 去找搭档
 */
@EpoxyModelClass(layout = R.layout.model_to_find_partner)
public abstract class ToFindPartnerModel extends EpoxyModelWithHolder<ToFindPartnerModel.ToFindPartnerHolder> {

    /**
     * DoNotHash leaves the listener's identity out of hashCode, so only set versus null counts
     * when Epoxy compares models.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    View.OnClickListener onWeixinFindClickListener;

    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    View.OnClickListener onAppFindClickListener;

    @Override
    public void bind(ToFindPartnerHolder holder) {
        super.bind(holder);
        // Null listeners are set as well, which removes a handler left on a reused view by an
        // earlier bind.
        holder.model_find_partner_weixin.setOnClickListener(onWeixinFindClickListener);
        holder.model_find_partner_app.setOnClickListener(onAppFindClickListener);
    }

    static class ToFindPartnerHolder extends BaseEpoxyHolder {
        @BindView(R.id.model_find_partner_weixin)
        ImageView model_find_partner_weixin;

        @BindView(R.id.model_find_partner_app)
        ImageView model_find_partner_app;
    }
}
