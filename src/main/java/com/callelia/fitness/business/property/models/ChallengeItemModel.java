/*
 * Epoxy row for one project of the challenge money account. bind fills the three text views
 * through bindProject, which PropertyThinModel also calls with its own holder subclass. It then
 * sets a row click that passes the project's rules address, withdrawable amount and winner flag,
 * together with this model's withdrawal rules, share parameters and share address, to
 * M7MyArenaActivity.lauchActivity. The holder looks up its views itself in init instead of through
 * binding annotations.
 */
package com.callelia.fitness.business.property.models;

import android.widget.TextView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.callelia.fitness.business.m7exercise.bonus.activity.M7MyArenaActivity;
import com.callelia.fitness.business.property.dto.ChallengeProject;

/**
 * 挑战金账户中的一个挑战项目，点开进入我的擂台
 */
public class ChallengeItemModel extends EpoxyModelWithHolder<ChallengeItemModel.ViewHolder> {

    @EpoxyAttribute
    ChallengeProject challengeProject;
    @EpoxyAttribute
    String shareHtmlUrl;
    @EpoxyAttribute
    String shareInfoParams;
    @EpoxyAttribute
    String withdrawalRulesUrl;


    @Override
    protected ViewHolder createNewHolder() {
        return new ViewHolder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_challenge_item;
    }

    @Override
    public void bind(ViewHolder holder) {
        super.bind(holder);
        // challengeProject must be set before bind, because both bindProject and the click
        // listener read it without a null check.
        bindProject(holder, challengeProject);
        // The lambda reads the model's fields when the row is clicked, not when it is bound, so it
        // uses whatever values the model holds at that moment.
        holder.itemView.setOnClickListener(v -> M7MyArenaActivity.lauchActivity(v.getContext(), challengeProject.getWinnerRulesUrl(), withdrawalRulesUrl,
                    challengeProject.getWithdrawalsMoney(), challengeProject.getHasWinner(), shareInfoParams, shareHtmlUrl));
    }

    /** 名称、可提现金额与完成状态，瘦身账户的项目同样显示 */
    static void bindProject(ViewHolder holder, ChallengeProject challengeProject) {
        holder.nameText.setText(challengeProject.getName());
        // This concatenates a double with a String: 12.5 gives "12.5元" and 10 gives "10.0元".
        holder.moneyText.setText(challengeProject.getWithdrawalsMoney() + "元");
        // Only exactly 1 counts as done. Any other value, including 0 and negatives, shows as in
        // progress.
        holder.statusText.setText(challengeProject.getIsExercise() == 1 ? "已完成" : "进行中");
    }

    /**
     * PropertyThinModel's holder extends this class, so both models share these three lookups and
     * can be passed to bindProject.
     */
    static class ViewHolder extends BaseEpoxyHolder {

        TextView nameText;
        TextView moneyText;
        TextView statusText;

        @Override
        protected void init() {
            // The ids must exist in the layout. Otherwise the field stays null and bindProject
            // fails on setText.
            nameText = (TextView) itemView.findViewById(R.id.property_project_name_text);
            moneyText = (TextView) itemView.findViewById(R.id.property_project_money_text);
            statusText = (TextView) itemView.findViewById(R.id.property_project_status_text);
        }
    }
}
