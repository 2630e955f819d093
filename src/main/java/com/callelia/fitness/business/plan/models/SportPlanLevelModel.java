package com.callelia.fitness.business.plan.models;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.epoxy.AdapterNotifyListener;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.callelia.fitness.business.plan.dto.PlanLevelDto;
import com.callelia.fitness.business.plan.presenter.SportPlanDetailPresenter;

/**
 * One stage button of a sport plan, width times the number of stages filling the screen. The
 * stage recorded for the plan in SportPlanDetailPresenter.currentStageMap is the checked one; a
 * tap on another stage tells the screen (action 1), which switches the videos to it.
 */
public class SportPlanLevelModel extends EpoxyModelWithHolder<SportPlanLevelModel.ViewHolder> {

    @EpoxyAttribute
    boolean isChallenge;

    @EpoxyAttribute
    String planId;

    @EpoxyAttribute
    int width;

    @EpoxyAttribute
    PlanLevelDto item;

    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    AdapterNotifyListener adapterNotifyListener;

    @Override
    protected ViewHolder createNewHolder() {
        return new ViewHolder();
    }

    private ViewHolder holder;

    @Override
    public void bind(ViewHolder holder) {
        super.bind(holder);
        this.holder = holder;
        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        if (params != null && width > 0) {
            params.width = width;
            holder.itemView.setLayoutParams(params);
        }
        holder.textName.setText(item.getName());
        // isOpen 1: the stage is not open yet.
        holder.imgLock.setVisibility(item.getIsOpen() == 1 ? View.VISIBLE : View.GONE);
        refreshHolder();
    }

    /**
     * Redraws the checked state after the screen switched stages; a no-op until the first bind.
     */
    public void refreshHolder() {
        if (holder == null) {
            return;
        }
        Integer checked = SportPlanDetailPresenter.currentStageMap.get(planId);
        boolean isChecked = checked != null && checked == item.getStageCode();
        int checkedColor = holder.getContext().getResources().getColor(isChallenge ? R.color.v4_main_color : R.color.colorPrimary);
        holder.textName.setTextColor(isChecked ? checkedColor
                : holder.getContext().getResources().getColor(com.alveren.stcore.R.color.text_content));
        holder.textName.setBackgroundResource(isChecked ? R.drawable.rectangle_round_red_bg : 0);

        holder.itemView.setOnClickListener(v -> {
            if (adapterNotifyListener != null && !isChecked) {
                adapterNotifyListener.notifyModelsChanged(1, SportPlanLevelModel.this);
            }
        });
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_sport_plan_level;
    }

    static class ViewHolder extends BaseEpoxyHolder {
        @BindView(R.id.text_name)
        TextView textName;
        @BindView(R.id.img_lock)
        ImageView imgLock;
    }
}
