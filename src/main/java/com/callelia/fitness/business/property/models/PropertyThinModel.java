/*
 * Epoxy row for a project of the slimming account. It shares the layout, the holder's view lookups
 * and the text filling of ChallengeItemModel, and differs only in its click, which passes the
 * project's exerciseType to M7MyChallengeActivity.lauchActivity.
 */
package com.callelia.fitness.business.property.models;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.drarebex.senssuncloud.R;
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
        return R.layout.model_challenge_item;
    }

    @Override
    public void bind(ViewHolder holder) {
        super.bind(holder);
        // challengeProject must be set before bind, because both this call and the click listener
        // read it without a null check.
        ChallengeItemModel.bindProject(holder, challengeProject);
        holder.itemView.setOnClickListener(v -> M7MyChallengeActivity.lauchActivity(v.getContext(), challengeProject.getExerciseType()));
    }

    /**
     * An empty subclass that inherits init, so it finds the same three views in
     * model_challenge_item and is accepted by bindProject.
     */
    static class ViewHolder extends ChallengeItemModel.ViewHolder {
    }
}
