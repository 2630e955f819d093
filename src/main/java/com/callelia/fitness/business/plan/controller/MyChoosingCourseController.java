/*
 * Lists the user's chosen courses with the same item model as the course market, and rebuilds each
 * time setList supplies a new list. A null or empty list shows a single empty-state model.
 * Otherwise each plan becomes one clickable item that opens its plan detail.
 */
package com.callelia.fitness.business.plan.controller;

import android.content.Context;
import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.drarebex.senssuncloud.R;
import com.callelia.fitness.business.plan.dto.PlanDto;
import com.callelia.fitness.business.plan.models.CourseMarketItemModel_;
import com.callelia.fitness.qingplus.common.models.EmptyDataEpoxyModel_;

import java.util.List;

public class MyChoosingCourseController extends EpoxyController {
    private Context mContext;
    private List<PlanDto> mList;

    public MyChoosingCourseController(Context mContext) {
        this.mContext = mContext;
    }

    public void setList(List<PlanDto> list){
        this.mList = list;
        requestModelBuild();
    }

    @Override
    protected void buildModels() {
        if(mList == null || mList.size() == 0){
            new EmptyDataEpoxyModel_()
                    .id("EmptyDataEpoxyModel_")
                    .image(R.mipmap.common_img_blank_empty)
                    .text("暂无数据，沙漠一般荒芜！")
                    .addTo(this);
            return;
        }

        // No filtering, status label or badge is applied here, unlike the market list, and
        // progress comes from the plan's progress value rather than its training time.
        for (PlanDto planDto : mList) {
            new CourseMarketItemModel_()
                    .id(planDto.getId())
                    .context(mContext)
                    .title(planDto.getName())
                    .desc(planDto.getSubName())
                    .pic(planDto.getPic())
                    .progress(planDto.getProgress())
                    .onClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            planDto.jumpToPlanDetail(mContext);
                        }
                    })
                    .addTo(this);
        }
    }
}
