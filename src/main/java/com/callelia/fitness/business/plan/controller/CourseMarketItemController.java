/*
 * Builds the course-market list from a plan list and a set of filter groups. setPlanList stores
 * both and requests a rebuild. buildModels then collects the text of every checked child filter
 * and keeps only the plans whose tags contain all of those texts. A null plan list shows an
 * empty-state model, and a list that leaves no plan to show gives a no-match model. Otherwise the
 * plan items are followed by one blank spacer model.
 */
package com.callelia.fitness.business.plan.controller;

import android.content.Context;
import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.drarebex.senssuncloud.R;
import com.callelia.fitness.business.plan.dto.CourseMarketFilterDto;
import com.callelia.fitness.business.plan.dto.PlanDto;
import com.callelia.fitness.business.plan.models.CourseMarketItemModel_;
import com.callelia.fitness.qingplus.common.models.EmptyDataEpoxyModel_;
import com.callelia.fitness.qingplus.common.models.HorizontalBlankModel_;
import com.callelia.fitness.qingplus.widget.radiobutton.FilterRadioItemModel;

import java.util.ArrayList;
import java.util.List;

public class CourseMarketItemController extends EpoxyController {

    private Context mContext;
    private List<PlanDto> mPlanList;
    private List<CourseMarketFilterDto> mFilters;

    public CourseMarketItemController(Context context){
        this.mContext = context;
    }

    /**
     * Passing null as planList switches the list to the empty placeholder on the next build.
     */
    public void setPlanList(List<PlanDto> planList, List<CourseMarketFilterDto> filters){
        this.mPlanList = planList;
        this.mFilters = filters;

        requestModelBuild();
    }

    @Override
    protected void buildModels() {
        if(mPlanList == null){
            new EmptyDataEpoxyModel_()
                    .id("EmptyDataEpoxyModel_")
                    .image(R.mipmap.common_img_blank_empty)
                    .text("暂时没有相应的课程，轻轻会尽快补充哦！")
                    .addTo(this);
            return;
        }

        // Checked options from every filter group go into one pool, so a plan must match all of
        // them, both within a group and across groups.
        List<String> selectedFilterTags = new ArrayList<>();
        if(mFilters != null && mFilters.size() > 0){
            if(mFilters != null && mFilters.size() > 0){
                for (CourseMarketFilterDto dto : mFilters) {
                    List<FilterRadioItemModel> childFilters = dto.getChildren();
                    for (FilterRadioItemModel model : childFilters) {
                        if(model.isChecked()){
                            selectedFilterTags.add(model.getText());
                        }
                    }
                }
            }
        }

        boolean isNoData = true;
        for (PlanDto planDto : mPlanList) {
            if(planDto != null){
                if(selectedFilterTags.size() > 0){
                    // Example: with A and B checked, a plan tagged [A, B, C] is shown and one
                    // tagged [A] is not. With nothing checked, every non-null plan is shown.
                    if(planDto.getTags().containsAll(selectedFilterTags)){
                        buildCourseMarketItemModel(planDto);
                        isNoData = false;
                    }
                }else{
                    buildCourseMarketItemModel(planDto);
                    isNoData = false;
                }
            }
        }

        // Also reached when the plan list is non-null but empty, or when every entry in it is
        // null.
        if(isNoData){
            buildNoDataError();
        }else{
            new HorizontalBlankModel_()
                    .id("CourseMarketItemModelBlank_")
                    .bgColor(mContext.getResources().getColor(com.alveren.stcore.R.color.window_background))
                    .addTo(this);
        }
    }

    /**
     * Plan ids serve as Epoxy model ids, so they need to be unique within one build. Progress here
     * comes from the plan's training time.
     */
    private void buildCourseMarketItemModel(PlanDto planDto){
        CourseMarketItemModel_ model = new CourseMarketItemModel_();
        model
                .id(planDto.getId())
                .context(mContext)
                .title(planDto.getName())
                .desc(planDto.getSubName())
                .pic(planDto.getPic())
                .progress(planDto.getTrainingTime())
                .onClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        planDto.jumpToPlanDetail(mContext);
                    }
                });

        //subscribed 为0时，显示已添加
        if(planDto.getSubscribed() == 0){
            model.statusName("已添加")
                    .statusBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.button_half_left_circle_blue_selector));
        }

        // An isSelection value of 0 adds the new-course badge image.
        if(planDto.getIsSelection() == 0){
            model.newBackgroundDrawable(mContext.getResources().getDrawable(R.mipmap.ic_course_new));
        }

        model.addTo(this);
    }

    private void buildNoDataError(){
        new EmptyDataEpoxyModel_()
                .id("EmptyDataEpoxyModel_")
                .image(R.mipmap.common_img_blank_empty)
                .text("没有符合条件的数据，请重新筛选！")
                .addTo(this);
    }

}
