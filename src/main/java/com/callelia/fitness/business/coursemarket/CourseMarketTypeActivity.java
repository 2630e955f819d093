/*
 * Shows a titled list of course plans that is passed in through launchActivity. launchActivity
 * stores a CommonListDto under the key "commonListDto". init reads it back, sets the title from it
 * and turns its PlanDto entries into Epoxy models for the recycler view. setTitleBar sets a fixed
 * title, which init then overwrites with the DTO's title when extras are present.
 */
package com.callelia.fitness.business.coursemarket;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyRecyclerView;
import com.drarebex.senssuncloud.R;
import com.alveren.stcore.base.rxbus.RxBus;
import com.callelia.fitness.business.plan.dto.PlanDto;
import com.callelia.fitness.business.plan.models.CourseMarketItemModel_;
import com.callelia.fitness.business.thin.dto.CommonListDto;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class CourseMarketTypeActivity extends BaseActivity {

    @BindView(R.id.course_market_type_recycler)
    EpoxyRecyclerView mEpoxyRecyclerView;

    public static void launchActivity(Context context, CommonListDto commonListDto) {
        Bundle bundle = new Bundle();
        // The key must match the one read in init.
        bundle.putSerializable("commonListDto", commonListDto);
        Utils.jumpUI(context, CourseMarketTypeActivity.class, bundle);
    }

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setTitleMainText("课程库");
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        getActivityComponent().inject(this);
        setSwipeBackEnable(false);
        RxBus.getDefault().register(this);

        Bundle bundle = getIntent().getExtras();
        // Without extras the screen keeps the fixed title and an empty list.
        if (bundle != null) {
            CommonListDto commonListDto = (CommonListDto) bundle.getSerializable("commonListDto");

            String title = commonListDto.getTitle();
            mTitleBar.setTitleMainText(title);

            List<PlanDto> planDtos = commonListDto.getData(PlanDto.class);
            mEpoxyRecyclerView.setModels(buildCourseMarketItemModel(planDtos));
        }
    }

    @Override
    public void onDestroy() {
        RxBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Maps each plan to a row whose click opens that plan's detail. For example, a plan with
     * subscribed 0 and isSelection 0 gets both the "已添加" blue status label and the new badge; with
     * both values non-zero it gets neither. A null list yields no rows.
     */
    private List<EpoxyModel<?>> buildCourseMarketItemModel(List<PlanDto> courseList) {
        List<EpoxyModel<?>> models = new ArrayList();
        if (courseList != null) {
            for (final PlanDto planDto : courseList) {
                CourseMarketItemModel_ marketItemModel_ = new CourseMarketItemModel_();
                marketItemModel_
                        .id(planDto.getId())
                        .context(CourseMarketTypeActivity.this)
                        .title(planDto.getName())
                        .desc(planDto.getSubName())
                        .pic(planDto.getPic())
                        .progress(planDto.getTrainingTime())
                        .onClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        planDto.jumpToPlanDetail(CourseMarketTypeActivity.this);
                    }
                });
                if (planDto.getSubscribed() == 0) {
                    marketItemModel_
                            .statusName("已添加")
                            .statusBackgroundDrawable(getResources().getDrawable(R.drawable.button_half_left_circle_blue_selector));
                }
                if (planDto.getIsSelection() == 0) {
                    marketItemModel_.newBackgroundDrawable(getResources().getDrawable(R.mipmap.ic_course_new));
                }
                models.add(marketItemModel_);
            }
        }
        return models;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_course_market_type;
    }
}
