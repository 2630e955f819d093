/*
 * Turns a list of training plans and a set of filter groups into an Epoxy list of course cards.
 * setPlanList stores both lists and asks Epoxy for a rebuild, and buildModels then reads the
 * stored state. It collects the texts of the checked filter items and adds a card for each
 * non-null plan whose tags include all of them. After the cards it adds a blank spacer, or it adds
 * one empty-state model if no card was added. A null plan list shows its own empty-state text
 * instead. mContext supplies resources and goes into each card and its click handler.
 */
package com.callelia.fitness.business.coursemarket.controller;

import android.content.Context;
import android.support.annotation.NonNull;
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

public class CourseMarketAllController extends EpoxyController {

    private Context mContext;
    private final CourseMarketAllController.AdapterCallbacks callbacks;

    private List<PlanDto> mPlanList;
    private List<CourseMarketFilterDto> mFilters;

    public CourseMarketAllController(Context context,CourseMarketAllController.AdapterCallbacks callbacks){
        this.mContext = context;
        this.callbacks = callbacks;
    }

    public interface AdapterCallbacks{
        void onCourseFilterClicked(String tag);
    }

    /**
     * The two lists are kept by reference and read only when Epoxy later runs buildModels, so the
     * checked state of the filter items at that time decides the result.
     */
    public void setPlanList(List<PlanDto> planList,List<CourseMarketFilterDto> filters){
        mPlanList = planList;
        mFilters = filters;
        requestModelBuild();
    }

    @Override
    public void addInterceptor(@NonNull EpoxyController.Interceptor interceptor) {
        super.addInterceptor(interceptor);
    }

    @Override
    protected void buildModels() {
        buildFiltersModel();

        // Only a null list takes this branch. An empty, non-null list goes to the else branch,
        // leaves flag true, and shows the "no matching data" text instead.
        if (mPlanList == null){
            new EmptyDataEpoxyModel_()
                    .id("EmptyDataEpoxyModel_")
                    .image(R.mipmap.common_img_blank_empty)
                    .text("暂时没有相应的课程，轻轻会尽快补充哦！")
                    .addTo(this);
        } else {
            // stays true while no plan has been shown
            boolean flag = true;

            // texts of all checked filter items; a plan must carry every one of them as a tag
            List<String> filterTags = new ArrayList<>();
            // Each filter group must have a non-null children list, because the inner loop
            // iterates it without a check.
            if (mFilters != null && mFilters.size() > 0){
                if (mFilters != null && mFilters.size() > 0){
                    for (CourseMarketFilterDto filter : mFilters){
                        for (FilterRadioItemModel model : filter.getChildren()){
                            if (model.isChecked()){
                                filterTags.add(model.getText());
                            }
                        }
                    }
                }
            }

            // Example: with checked texts ["A","B"], a plan tagged ["A","B","C"] gets a card and a
            // plan tagged ["A"] is skipped. With nothing checked, every non-null plan gets a card.
            for (PlanDto plan : mPlanList){
                if (plan == null)continue;
                if (filterTags.size() > 0){
                    if (plan.getTags().containsAll(filterTags)){
                        buildCourseMarketItemModel(plan);
                    } else {
                        // Skipping here also skips the flag update below, so a plan that was
                        // filtered out does not count as shown.
                        continue;
                    }
                } else {
                    buildCourseMarketItemModel(plan);
                }
                flag = false;
            }
            if (flag){
                // This reuses the id of the other empty-state model, which is harmless because a
                // single build adds at most one of them.
                new EmptyDataEpoxyModel_()
                        .id("EmptyDataEpoxyModel_")
                        .image(R.mipmap.common_img_blank_empty)
                        .text("没有符合条件的数据，请重新筛选！")
                        .addTo(this);
            } else {
                // The spacer is added only when at least one card was built, so it always follows
                // the last card.
                new HorizontalBlankModel_()
                        .id("CourseMarketItemModelBlank_")
                        .bgColor(mContext.getResources().getColor(com.alveren.stcore.R.color.window_background))
                        .addTo(this);
            }
        }
    }

    private void buildFiltersModel(){
        if (mFilters == null)return;
    }

    private void buildCourseMarketItemModel(final PlanDto planDto){
        CourseMarketItemModel_ courseMarketItemModel_ = new CourseMarketItemModel_();
        // The plan id becomes the Epoxy model id that Epoxy uses to diff rebuilds, so two plans
        // with the same id would produce models with equal ids.
        courseMarketItemModel_.id(planDto.getId())
                .context(mContext)
                .title(planDto.getName())
                .desc(planDto.getSubName())
                .pic(planDto.getPic())
                .progress(planDto.getTrainingTime())
                .onClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // planDto is captured as a final parameter, so each card opens the detail
                        // screen of its own plan.
                        planDto.jumpToPlanDetail(mContext);
                    }
                });

        // When getSubscribed() is 0 the card gets a status label and background. Otherwise both
        // attributes stay unset.
        if (planDto.getSubscribed() == 0){
            courseMarketItemModel_
                    .statusName("已添加")
                    .statusBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.button_half_left_circle_blue_selector));
        }
        // When getIsSelection() is 0 the card gets the "new" badge drawable. Otherwise the badge
        // stays unset.
        if (planDto.getIsSelection() == 0){
            courseMarketItemModel_
                    .newBackgroundDrawable(mContext.getResources().getDrawable(R.mipmap.ic_course_new));
        }

        courseMarketItemModel_.addTo(this);
    }
}
