/*
 * Renders a compact sport plan card from a PlanDto: bind hands item to the holder, whose bindData
 * fills name, progress, type name and level and makes a click open the plan detail.
 */
package com.callelia.fitness.business.thin.models;

import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.callelia.fitness.business.plan.dto.PlanDto;

import java.util.Locale;

public class ThinSportPlanModel extends EpoxyModelWithHolder<ThinSportPlanModel.ViewHolder> {

    @EpoxyAttribute
    PlanDto item;

    @Override
    protected ViewHolder createNewHolder() {
        return new ViewHolder();
    }

    @Override
    public void bind(ViewHolder holder) {
        super.bind(holder);
        holder.bindData(item);
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_thin_sport_plan;
    }

    static class ViewHolder extends BaseEpoxyHolder {

        @BindView(R.id.text_name)
        TextView textName;

        @BindView(R.id.text_progress)
        TextView textProgress;

        @BindView(R.id.text_type_name)
        TextView textTypeName;

        @BindView(R.id.text_level)
        TextView textLevel;

        public ViewHolder() {
        }

        public void bindData(PlanDto dto) {
            textName.setText(dto.getName());
            // showSubIcon 0 puts the diamond icon at the right of the name; any other value
            // removes every compound drawable, also clearing one left by an earlier bind.
            if (dto.getShowSubIcon() == 0) {
                textName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.slim_ic_diamond_money, 0);
            } else {
                textName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
            // Uses the default locale for the digits; currentDay 0 and totalDay 14 give 0/14 with
            // the day suffix, and the progress text is always shown.
            textProgress.setText(String.format(Locale.getDefault(), "%d/%d天", dto.getCurrentDay(), dto.getTotalDay()));
            textTypeName.setText(dto.getTypeName());
            textLevel.setText(dto.getSubName());

            // Each bind replaces the listener, so the card opens the plan bound last.
            itemView.setOnClickListener(view -> dto.jumpToPlanDetail(getContext()));

        }
    }
}
