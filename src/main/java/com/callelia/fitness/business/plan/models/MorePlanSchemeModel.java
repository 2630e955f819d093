/*
 * Binds a fixed layout, handing clickListener and the root view to a helper at bind time, and
 * removes the view's click listener at unbind.
 */
package com.callelia.fitness.business.plan.models;

import android.view.View;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModel;
import com.drarebex.senssuncloud.R;
import com.callelia.fitness.util.Utils;

public class MorePlanSchemeModel extends EpoxyModel<View> {

    @EpoxyAttribute
    View.OnClickListener clickListener;

    @Override
    public void bind(View view) {
        Utils.setRxViewClicks(clickListener, view);
    }

    @Override
    public void unbind(View view) {
        // The listener is cleared before the base unbind runs.
        view.setOnClickListener(null);
        super.unbind(view);
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_more_plan_scheme;
    }
}
