package com.callelia.fitness.business.plan.models;

import android.widget.TextView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModel;
import com.drarebex.senssuncloud.R;

/**
 * The expiry line of a paid plan; endDate is the text the server gives.
 */
public class PaidPlanExpireDateModel extends EpoxyModel<TextView> {

    @EpoxyAttribute
    String endDate;

    @Override
    public void bind(TextView view) {
        super.bind(view);
        view.setText(endDate);
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_paid_plan_expire_date;
    }
}
