package com.callelia.fitness.business.property.models;

import android.widget.TextView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.callelia.fitness.business.m7exercise.bonus.activity.M7MyChallengeActivity;
import com.callelia.fitness.business.property.dto.ChallengeProject;

/**
 * 瘦身账户中的一个挑战项目，点开进入我的挑战
 */
public class PropertyThinModel extends EpoxyModelWithHolder<PropertyThinModel.ViewHolder> {

    @EpoxyAttribute
    ChallengeProject challengeProject;
    @EpoxyAttribute
    String shareHtmlUrl;
    @EpoxyAttribute
    String shareInfoParams;

    @Override
    protected ViewHolder createNewHolder() {
        return new ViewHolder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_property_thin;
    }

    @Override
    public void bind(ViewHolder holder) {
        super.bind(holder);
        holder.nameText.setText(challengeProject.getName());
        holder.moneyText.setText(challengeProject.getWithdrawalsMoney() + "元");
        holder.statusText.setText(challengeProject.getIsExercise() == 1 ? "已完成" : "进行中");
        holder.itemView.setOnClickListener(v -> M7MyChallengeActivity.lauchActivity(v.getContext(), challengeProject.getExerciseType()));
    }

    static class ViewHolder extends BaseEpoxyHolder {

        TextView nameText;
        TextView moneyText;
        TextView statusText;

        @Override
        protected void init() {
            nameText = (TextView) itemView.findViewById(R.id.property_project_name_text);
            moneyText = (TextView) itemView.findViewById(R.id.property_project_money_text);
            statusText = (TextView) itemView.findViewById(R.id.property_project_status_text);
        }
    }
}
