/*
 * Shows a title and a description in the header layout, copying both strings into the holder's
 * text views on every bind. The holder's fields are filled by
 * PlanHeaderModelV64$Holder_ViewBinding.
 */
package com.callelia.fitness.business.plan.models;

import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;

public class PlanHeaderModelV64  extends EpoxyModelWithHolder<PlanHeaderModelV64.Holder> {

    @EpoxyAttribute String title;
    @EpoxyAttribute String desc;

    @Override
    protected Holder createNewHolder() {
        return new Holder();
    }

    @Override
    public void bind(Holder holder) {
        // A null title or desc leaves that view showing empty text.
        holder.tvTitle.setText(title);
        holder.tvDesc.setText(desc);
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_plan_header_v64;
    }

    static class Holder extends BaseEpoxyHolder {
      @BindView(com.hjq.base.R.id.title)TextView tvTitle;
      @BindView(R.id.desc) TextView tvDesc;
    }
}
