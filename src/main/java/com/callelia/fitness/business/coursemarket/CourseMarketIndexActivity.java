/*
 * Builds the course home screen as one list from a single index request: a hot activities block,
 * then top course lists, the filter groups and bottom course lists, in that order. Pulling to
 * refresh reloads everything. An error shows the message and ends the refresh state. Each course
 * list gets a header linking to CourseMarketTypeActivity and a carousel of at most three plans.
 * Filter chips here cannot be toggled; tapping one, or the all-courses header, opens
 * CourseMarketAllActivity with the tapped chip already checked or with no filter.
 */
package com.callelia.fitness.business.coursemarket;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.airbnb.epoxy.CarouselModel_;
import com.airbnb.epoxy.EpoxyModel;
import com.drarebex.senssuncloud.R;
import com.alveren.analytics.AppAnalytics;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.epoxy.BaseEpoxyAdapter;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.business.community.dto.HotActivitesDto;
import com.callelia.fitness.business.community.models.HotActivitiesModel_;
import com.callelia.fitness.business.coursemarket.dto.CourseMarketIndexDto;
import com.callelia.fitness.business.coursemarket.models.CourseMarketCarouseModel_;
import com.callelia.fitness.business.coursemarket.models.CourseMarketFiltersModel_;
import com.callelia.fitness.business.plan.dto.CourseMarketFilterDto;
import com.callelia.fitness.business.plan.dto.PlanDto;
import com.callelia.fitness.business.thin.dto.CommonListDto;
import com.callelia.fitness.business.thin.remote.ThinService;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.common.helper.ListPageHelper;
import com.callelia.fitness.qingplus.common.models.EmptyDataEpoxyModel_;
import com.callelia.fitness.qingplus.common.models.HorizontalBlankModel_;
import com.callelia.fitness.qingplus.common.models.TagModel_;
import com.callelia.fitness.qingplus.widget.radiobutton.FilterRadioItemModel;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.webview.WebViewActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

/**
 * 课程首页
 */
public class CourseMarketIndexActivity extends BaseActivity implements ListPageHelper.OnDataLoadListener {


    @Inject
    ThinService thinService;

    @BindView(R.id.course_market_index_refreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.course_market_index_recycler)
    RecyclerView mRecyclerView;

    /**
     * Created in the constructor so it exists before init passes it to ListPageHelper.
     */
    private BaseEpoxyAdapter adapter;
    private ListPageHelper mListPageHelper;

    public CourseMarketIndexActivity() {
        adapter = new BaseEpoxyAdapter();
    }

    public static void launchActivity(Context context) {
        Utils.jumpUI(context, CourseMarketIndexActivity.class);
    }


    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setTitleMainText("课程库");
        mTitleBar.setRightTextDrawable(R.mipmap.icon_plaza_search);
        mTitleBar.setOnRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CourseMarketSearchActivity.launchActivity(CourseMarketIndexActivity.this);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_course_market_index;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        getActivityComponent().inject(this);
        setSwipeBackEnable(false);
        RxBus.getDefault().register(this);

        // Unlike the all-courses screen, the swipe layout is passed in here, which gives this list
        // pull-to-refresh.
        mListPageHelper = new ListPageHelper(mSwipeRefreshLayout, mRecyclerView, adapter, this);
        mListPageHelper.setEmptyModel(new EmptyDataEpoxyModel_().text("加载失败，请下拉刷新重试哦~")
                .image(R.mipmap.common_img_blankxiajia));
        mListPageHelper.setIsLoadMoreEnabled(false);
        mListPageHelper.onRefresh();

    }

    @Override
    public void onDestroy() {
        RxBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void loadData(boolean isRefresh) {

        // isRefresh is ignored; every load rebuilds the whole list from the new response.
        mRxManager.add(thinService.getCourseMarketIndex(applicationEx.getServerId())
                .subscribe(new ResponseSubscriber<CourseMarketIndexDto>() {
                    @Override
                    protected void responseOnNext(CourseMarketIndexDto courseMarketIndexDto) {
                        mListPageHelper.ensureList(buildIndexModel(courseMarketIndexDto));

                    }

                    @Override
                    protected void responseOnError(int errorCode, String msg) {
                        ToastUtil.show(msg);
                        // Without this call the refresh state would stay active after a failed
                        // load.
                        mListPageHelper.setSwipeRefreshLoadedState();
                    }
                }));
    }


    private List<EpoxyModel<?>> buildIndexModel(CourseMarketIndexDto courseMarketIndexDto) {
        // The order of the builder calls is the on-screen order of the sections; each appends to
        // the same list.
        List<EpoxyModel<?>> models = new ArrayList<>();
        buildHotActivitiesModel(courseMarketIndexDto, models);
        buildCourseModel(courseMarketIndexDto.getTopList(), models);
        buildFiltersModel(courseMarketIndexDto.getFilters(), models);
        buildCourseModel(courseMarketIndexDto.getBottomList(), models);

        return models;
    }

    //活动
    private void buildHotActivitiesModel(CourseMarketIndexDto courseMarketIndexDto, List<EpoxyModel<?>> models) {
        CommonListDto commonListDto = courseMarketIndexDto.getActivitys();
        // With no activities section, the whole block, including its closing divider, is skipped.
        if (commonListDto == null) {
            return;
        }
        String title = commonListDto.getTitle();
        int type = commonListDto.getType();

        models.add(new TagModel_().name(title)
                .remark(commonListDto.getViewName())
                .type(type));

        // The header is added even when this data list is empty; in that case only the header and
        // the divider appear.
        List<HotActivitesDto> hotActivitesDtoList = commonListDto.getData(HotActivitesDto.class);
        if (!Utils.isListEmpty(hotActivitesDtoList)) {
            for (HotActivitesDto hotActivitesDto : hotActivitesDtoList) {
                HotActivitiesModel_ hotActivitiesModel_ = new HotActivitiesModel_();
                hotActivitiesModel_.context(this)
                        .name(hotActivitesDto.getName())
                        .activityState(hotActivitesDto.getActivityState())
                        .bgUrl(hotActivitesDto.getPic())
                        .clickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //记录点击统计
                                AppAnalytics.sharedInstance().recordEvent("5a704d8261ed1ee7d015b37a");
                                WebViewActivity.launchActivity(CourseMarketIndexActivity.this, hotActivitesDto.getUrl());
                            }
                        });
                models.add(hotActivitiesModel_);
            }
        }
        // A gray divider closes the activities block.
        models.add(new HorizontalBlankModel_().bgColor(getResources().getColor(com.alveren.stcore.R.color.window_background_gray)));

    }

    //首页可以设置的顶部或者底部推荐课程
    private void buildCourseModel(List<CommonListDto> lists, List<EpoxyModel<?>> models) {

        if (lists == null) {
            return;
        }

        for (CommonListDto commonListDto : lists) {
            // Each list gets its own header, and tapping it opens the full list in
            // CourseMarketTypeActivity.
            String title = commonListDto.getTitle();
            models.add(new TagModel_().name(title)
                    .remark(commonListDto.getViewName())
                    .isHotTopic(true)
                    .clickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //记录点击统计
                            AppAnalytics.sharedInstance().recordEvent(commonListDto.getEventId());
                            CourseMarketTypeActivity.launchActivity(CourseMarketIndexActivity.this, commonListDto);
                        }
                    }));
            List<EpoxyModel<?>> carouselModels = new ArrayList<>();
            List<PlanDto> planDtos = commonListDto.getData(PlanDto.class);
            // The loop visits every plan but only indices 0 to 2 become cards. Example: 5 plans
            // give 3 cards, 2 plans give 2.
            for (int i = 0; i < planDtos.size(); i++) {
                if (i < 3) {
                    PlanDto planDto = planDtos.get(i);
                    CourseMarketCarouseModel_ model = new CourseMarketCarouseModel_();
                    model.id(UUID.randomUUID().toString())
                            .context(this)
                            .title(planDto.getName())
                            .pic(planDto.getIcon())
                            .progress(planDto.getTrainingTime())
                            .onClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    planDto.jumpToPlanDetail(CourseMarketIndexActivity.this);
                                }
                            });


                    // Same status and badge rule as the all-courses item: each is set only when
                    // its value is 0.
                    if (planDto.getSubscribed() == 0) {
                        model.statusName("已添加")
                                .statusBackgroundDrawable(getResources().getDrawable(R.drawable.button_half_left_circle_blue_selector));
                    }
                    if (planDto.getIsSelection() == 0) {
                        model.newBackgroundDrawable(getResources().getDrawable(
                                R.mipmap.ic_course_new));
                    }

                    carouselModels.add(model);
                }

            }
            // The carousel is added even when there are no plans, in which case it holds no
            // models.
            CarouselModel_ carouselModel_ = new CarouselModel_();
            carouselModel_.id(UUID.randomUUID().toString()).models(carouselModels);
            models.add(carouselModel_);

        }
        // One gray divider follows all the lists together, not each list; when lists is null, not
        // even this divider is added.
        models.add(new HorizontalBlankModel_().bgColor(getResources().getColor(com.alveren.stcore.R.color.window_background_gray)));
    }


    private void buildFiltersModel(List<CourseMarketFilterDto> filterDtos, List<EpoxyModel<?>> models) {

        if (filterDtos == null) {
            return;
        }

        // This header opens the all-courses screen with a null filter, so it starts with every
        // course.
        models.add(new TagModel_().name("全部课程").remark("去筛选").isHotTopic(true).clickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CourseMarketAllActivity.launchActivity(CourseMarketIndexActivity.this, null);
            }
        }));

        for (CourseMarketFilterDto courseMarketFilterDto : filterDtos) {
            CourseMarketFiltersModel_ model_ = new CourseMarketFiltersModel_();
            model_.id(UUID.randomUUID().toString())
                    .radioEnable(false)
                    .context(CourseMarketIndexActivity.this)
                    .courseMarketFilterDto(courseMarketFilterDto)
                    .adapterCallbacks(new CourseMarketAllActivity.AdapterCallbacks() {
                        @Override
                        public void onCourseFilterClicked(FilterRadioItemModel model) {
                            // Marked checked before it is passed on, because filterCourses in the
                            // target screen reads tags only from checked models.
                            model.setChecked(true);
                            CourseMarketAllActivity.launchActivity(CourseMarketIndexActivity.this, model);

                        }
                    });
            models.add(model_);
        }

        // Two dividers in different colors close the filter section.
        models.add(new HorizontalBlankModel_().bgColor(getResources().getColor(com.alveren.stcore.R.color.window_background)));
        models.add(new HorizontalBlankModel_().bgColor(getResources().getColor(com.alveren.stcore.R.color.window_background_gray)));
    }

}
