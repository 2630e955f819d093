package com.callelia.fitness.business.plan.controller;

import com.airbnb.epoxy.Typed2EpoxyController;
import com.callelia.fitness.business.plan.dto.RecommendPlanItemDto;
import com.callelia.fitness.business.plan.dto.RecommendPlansDto;
import com.callelia.fitness.business.plan.models.RecommendPlanModel;
import com.callelia.fitness.business.plan.models.RecommendPlanModel_;

/**
 * Lists the recommended slimming plans, one card each; a card's click hands its plan id to the
 * listener.
 */
public class PlanChooseController extends Typed2EpoxyController<RecommendPlansDto, RecommendPlanModel.OnItemClickListener> {

    @Override
    protected void buildModels(RecommendPlansDto data, RecommendPlanModel.OnItemClickListener listener) {
        if (data == null || data.getItems() == null) {
            return;
        }
        int i = 0;
        for (RecommendPlanItemDto item : data.getItems()) {
            new RecommendPlanModel_()
                    .id("recommend_plan_" + i++)
                    .item(item)
                    .onItemClickListener(listener)
                    .addTo(this);
        }
    }
}
