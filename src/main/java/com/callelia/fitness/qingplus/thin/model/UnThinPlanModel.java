/*
 * A list item for the no-plan state: bind sets the stored click listener on the layout's button,
 * and UnThinPlanModel_ supplies the setters, equality and validation.
 */
package com.callelia.fitness.qingplus.thin.model;

import android.content.Context;
import android.view.View;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.drarebex.senssuncloud.R;

/**
 * Shown when the user has no plan: a prompt whose button sets one up.
 */
@EpoxyModelClass(layout = R.layout.model_un_thin_plan)
public abstract class UnThinPlanModel extends EpoxyModelWithHolder<UnThinPlanModel.Holder> {

    @EpoxyAttribute
    Context context;
    /**
     * DoNotHash makes equality and hashing look only at whether a listener is set, not at which
     * one.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    View.OnClickListener onClickListener;

    @Override
    public void bind(Holder holder) {
        super.bind(holder);
        // Applied on every bind, so a null listener also clears any listener left on a recycled
        // view.
        holder.button.setOnClickListener(onClickListener);
    }

    /**
     * init resolves the button once from itemView, and bind reuses that reference.
     */
    static class Holder extends BaseEpoxyHolder {
        View button;

        @Override
        protected void init() {
            button = itemView.findViewById(R.id.model_un_thin_plan_btn);
        }
    }
}
