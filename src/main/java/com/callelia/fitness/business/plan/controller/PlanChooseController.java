package com.callelia.fitness.business.plan.controller;

import com.airbnb.epoxy.EpoxyController;
import com.callelia.fitness.business.plan.dto.RecommendPlanItemDto;
import com.callelia.fitness.business.plan.dto.RecommendPlansDto;
import com.callelia.fitness.business.plan.models.RecommendPlanModel;
import com.callelia.fitness.business.plan.models.RecommendPlanModel_;

/**
 * Lists the recommended slimming plans, one card each; a card's click hands its plan id to the
 * listener. A plain EpoxyController, since the screen builds it once before any data arrives.
 */
public class PlanChooseController extends EpoxyController {

    private RecommendPlansDto data;

    private RecommendPlanModel.OnItemClickListener listener;

    public void setData(RecommendPlansDto data, RecommendPlanModel.OnItemClickListener listener) {
        this.data = data;
        this.listener = listener;
        requestModelBuild();
    }

    @Override
    protected void buildModels() {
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
