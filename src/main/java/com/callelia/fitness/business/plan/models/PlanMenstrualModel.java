package com.callelia.fitness.business.plan.models;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;

/**
 * The period card of the training plan. State "0" means in the period: the card says so and its
 * button ends it; any other state offers to start it. The click goes to the screen, which asks
 * before recording the change.
 */
public class PlanMenstrualModel extends EpoxyModelWithHolder<PlanMenstrualModel.ViewHolder> {

    @EpoxyAttribute
    String state;

    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    View.OnClickListener onClickListener;

    @Override
    protected ViewHolder createNewHolder() {
        return new ViewHolder();
    }

    @Override
    public void bind(ViewHolder holder) {
        super.bind(holder);
        boolean inPeriod = "0".equals(state);
        holder.textState.setText(inPeriod ? "经期中，已为你换成经期运动" : "经期来了？换成适合经期的运动");
        holder.btnRecord.setText(inPeriod ? "关闭经期运动" : "开启经期运动");
        holder.btnRecord.setOnClickListener(onClickListener);
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_plan_menstrual;
    }

    static class ViewHolder extends BaseEpoxyHolder {
        @BindView(R.id.text_state)
        TextView textState;
        @BindView(R.id.btn_record)
        TextView btnRecord;
    }
}
