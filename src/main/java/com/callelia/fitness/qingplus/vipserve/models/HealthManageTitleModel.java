/*
 * Abstract Epoxy model for the health-management title row, whose generated subclass
 * HealthManageTitleModel_ adds setters, equality and holder creation for the three attributes
 * below.
 */
package com.callelia.fitness.qingplus.vipserve.models;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;

@EpoxyModelClass(layout = R.layout.model_health_manage_title)
public abstract class HealthManageTitleModel extends EpoxyModelWithHolder<HealthManageTitleModel.ModelHolder> {


    @EpoxyAttribute
    Context context;

    @EpoxyAttribute
    View.OnClickListener onClickListener;

    @EpoxyAttribute
    double bonus;


    @Override
    public void bind(ModelHolder holder) {
        super.bind(holder);
    }

    /**
     * Holder whose button field is assigned by HealthManageTitleModel$ModelHolder_ViewBinding from
     * the inflated model_health_manage_title layout.
     */
    static class ModelHolder extends BaseEpoxyHolder {
        @BindView(R.id.health_manage_bonus_btn)
        Button health_manage_bonus_btn;
    }
}
