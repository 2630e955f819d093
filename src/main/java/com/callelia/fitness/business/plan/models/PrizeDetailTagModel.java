package com.callelia.fitness.business.plan.models;

import android.widget.TextView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModel;
import com.drarebex.senssuncloud.R;

/**
 * The title above a group of plans on the prize detail screen.
 */
public class PrizeDetailTagModel extends EpoxyModel<TextView> {

    @EpoxyAttribute
    String title;

    @Override
    public void bind(TextView view) {
        super.bind(view);
        view.setText(title);
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_prize_detail_tag;
    }
}
