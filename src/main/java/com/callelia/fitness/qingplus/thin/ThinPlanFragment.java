/*
 * Builds the slimming-plan screen as a swipe-to-refresh Epoxy list whose first row is a
 * health-scale calendar model and whose other rows come from one server call. init injects
 * dependencies, registers for RxBus events and sets up a ListPageHelper with this fragment as its
 * data listener, then starts a refresh. loadData requests the index for the current user and, on
 * success, buildModels walks the plan sections in server order and sends each one, by its type
 * code, to a builder that returns that section's rows. mListPageHelper and healthScaleDataModel_
 * are created in initRecyclerView and are shared by loading and by the RxBus handlers.
 */
package com.callelia.fitness.qingplus.thin;

import android.graphics.drawable.Drawable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.airbnb.epoxy.CarouselModel_;
import com.airbnb.epoxy.EpoxyModel;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.drarebex.senssuncloud.R;
import com.alveren.analytics.AppAnalytics;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.base.rxbus.RxBusReact;
import com.alveren.stcore.epoxy.BaseEpoxyAdapter;
import com.alveren.stcore.net.ResponseSubscriber;
import com.alveren.stcore.router.QJRouter;
import com.callelia.fitness.business.community.dto.HotActivitesDto;
import com.callelia.fitness.business.community.models.HotActivitiesModel_;
import com.callelia.fitness.business.coursemarket.CourseMarketIndexActivity;
import com.callelia.fitness.business.feed.FeedDetailActivity;
import com.callelia.fitness.business.plan.GeneratedPlanDetailActivity;
import com.callelia.fitness.business.plan.MyChoosingCourseActivity;
import com.callelia.fitness.business.plan.SportPlanDetailActivity;
import com.callelia.fitness.business.plan.TrainingPlanActivity;
import com.callelia.fitness.business.plan.dto.PlanDto;
import com.callelia.fitness.business.plan.models.CourseMarketItemModel_;
import com.callelia.fitness.business.sportmanage.sportrecord.SportRecordMainActivity;
import com.callelia.fitness.business.thin.dto.CommonListDto;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.qingplus.base.BaseFragment;
import com.callelia.fitness.qingplus.common.helper.ListPageHelper;
import com.callelia.fitness.qingplus.common.models.CommonLeftTitleModel_;
import com.callelia.fitness.qingplus.common.models.CommonViewModel_;
import com.callelia.fitness.qingplus.common.models.EmptyDataEpoxyModel_;
import com.callelia.fitness.qingplus.common.models.HorizontalBlankModel_;
import com.callelia.fitness.qingplus.common.models.ModelJumpTypeEnums;
import com.callelia.fitness.qingplus.common.models.ModelViewTypeEnums;
import com.callelia.fitness.qingplus.main.remote.MainService;
import com.callelia.fitness.qingplus.mine.personal.CompleteUserInfoActivity;
import com.callelia.fitness.qingplus.thin.dto.ThinCommonItemDto;
import com.callelia.fitness.qingplus.thin.dto.ThinIndexDto;
import com.callelia.fitness.qingplus.thin.model.DietPlanProgressModel_;
import com.callelia.fitness.qingplus.thin.model.SportPlanProgressModel_;
import com.callelia.fitness.qingplus.thin.model.ThinCourseSelectedModel_;
import com.callelia.fitness.qingplus.thin.model.ThinHotActivitiesModel_;
import com.callelia.fitness.qingplus.thin.model.ThinHotActivitiySportModel_;
import com.callelia.fitness.qingplus.thin.model.ThinRecommendModel_;
import com.callelia.fitness.qingplus.thin.model.UnThinPlanModel_;
import com.callelia.fitness.qingplus.thin.model.VipServiceModel_;
import com.callelia.fitness.qingplus.utils.QJAnalyticsUtils;
import com.callelia.fitness.qingplus.vipserve.models.HealthScaleDataModel_;
import com.callelia.fitness.util.AppConfig;
import com.callelia.fitness.webview.WebViewActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

/**
 * Description: 瘦身计划Fragment
 */
public class ThinPlanFragment extends BaseFragment implements ListPageHelper.OnDataLoadListener {

    @BindView(R.id.epoxy_refreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.epoxy_recycler)
    RecyclerView       mRecyclerView;

    @Inject
    MainService        mainService;

    /**
     * Single adapter shared with mListPageHelper, and used directly by the scale-row handlers to
     * rebind one model without rebuilding the list.
     */
    private BaseEpoxyAdapter adapter = new BaseEpoxyAdapter();

    //健康日历数据model
    HealthScaleDataModel_ healthScaleDataModel_;

    /**
     * Created in initRecyclerView, so it is null until init has run; the refresh handlers below
     * depend on it.
     */
    private ListPageHelper mListPageHelper;

    /**
     * Tag for an Integer day posted on RxBus; the handler that uses it moves the calendar row to
     * that day.
     */
    public static final String TAG_EVENT_ONREFRESHSCALEDAYDATA = "TAG_EVENT_ONREFRESHSCALEDAYDATA"; //刷新秤数据日期item

    public static ThinPlanFragment newInstance() {
        return new ThinPlanFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_thin_plan;
    }

    @Override
    public void init() {
        // Injection has to come first, because the refresh started by initRecyclerView ends up
        // calling mainService.
        getActivityComponent().inject(this);
        // Registration is paired with the unregister in onDestroyView, so the handlers are live
        // only while the view exists.
        RxBus.getDefault().register(this);
        initRecyclerView();
    }

    @Override
    public void onDestroyView() {
        // Unregistered before super so that no event reaches a handler while the view is being
        // torn down.
        RxBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @RxBusReact(clazz = Boolean.class, tag = "TAG_EVENT_ONREFRESHTHINDATA")
    public void onRefreshThinIndex(boolean isRefreshThinIndex, String tag) {
        // A posted false is ignored; only true reloads the page.
        if (isRefreshThinIndex) {
            mListPageHelper.onRefresh();
        }
    }

    /**
     * Tab切换
     *
     * @param type
     * @param tag
     */
    @RxBusReact(clazz = Integer.class, tag = "TAG_EVENT_ONMAINTABRESELECTED")
    public void onTabSelectedEvent(int type, String tag) {
        // Only the value 1 triggers a reload; every other tab value falls through and does
        // nothing.
        switch (type) {
            case 1: {
                mListPageHelper.onRefresh();
            }
            break;
        }
    }

    /**
     * 刷新秤数据日期item
     *
     * @param day
     * @param tag
     */
    @RxBusReact(clazz = Integer.class, tag = TAG_EVENT_ONREFRESHSCALEDAYDATA)
    public void onRefreshScaleData(int day, String tag) {
        // Changes just the pinned calendar model and notifies the adapter, so only that row
        // rebinds and no network call is made.
        healthScaleDataModel_.curDay(day);
        adapter.notifyModelChanged(healthScaleDataModel_);
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }

    private void initRecyclerView() {
        // This fragment is passed as the OnDataLoadListener, so the rows that the helper shows
        // come from loadData below.
        mListPageHelper = new ListPageHelper(mSwipeRefreshLayout, mRecyclerView, adapter, this);
        mListPageHelper.setEmptyModel(new EmptyDataEpoxyModel_()
                .text("暂无数据~")
                .image(R.mipmap.common_img_blank_empty)
        );
        // The whole page arrives in one response, so there are no further pages to fetch.
        mListPageHelper.setIsLoadMoreEnabled(false);
        // Must run before onRefresh, because loadData and ensureList both use
        // healthScaleDataModel_.
        initScaleData();
        mListPageHelper.onRefresh();
    }

    @Override
    public void loadData(boolean isFirstLoad) {
        // The current user's server id and current weight are the two request parameters.
        UserModel currentUser = applicationEx.getCurrentUser();
        // Rebinds the calendar row on each load, even before the response arrives.
        adapter.notifyModelChanged(healthScaleDataModel_);
        // The subscription is kept in mRxManager together with the fragment's other subscriptions.
        mRxManager.add(mainService.getThinIndex(currentUser.getServerId(), currentUser.getCurrentWeight())
                .subscribe(new ResponseSubscriber<ThinIndexDto>() {

                    @Override
                    public void responseOnError(int code, String message) {
                        // On error only the refresh indicator is stopped; no rows are rebuilt.
                        mListPageHelper.setSwipeRefreshLoadedState();
                    }

                    @Override
                    public void responseOnNext(ThinIndexDto data) {
                        // Passes the pinned scale model together with the freshly built section
                        // rows, so the calendar stays on top after every refresh.
                        mListPageHelper.ensureList(healthScaleDataModel_, buildModels(data));
                    }
                })
        );
    }

    private void initScaleData() {
        // Needs the hosting activity, so it is created only once the fragment is attached.
        healthScaleDataModel_ = new HealthScaleDataModel_().context(getActivity());
        // Inserted as the first row before any data has loaded, so the calendar shows even while
        // the request is pending.
        mListPageHelper.addModelToFirst(healthScaleDataModel_);
    }

    /**
     * 构建Module
     *
     * @param data
     * @return List<EpoxyModel<?>>
     */
    private List<EpoxyModel<?>> buildModels(ThinIndexDto data) {

        List<EpoxyModel<?>> models = new ArrayList<>();

        data.getTop();
        data.getTopTarget();

        // Each entry is one page section; sections keep the server's order and their rows are
        // appended in turn.
        List<CommonListDto> planList = data.getPlanList();

        int type;
        String title;
        List<ThinCommonItemDto> commonItemList;
        for (CommonListDto viewEntity : planList) {
            type = viewEntity.getType();
            title = viewEntity.getTitle();
            // Items are read as ThinCommonItemDto for every section; TYPE_39 reads its data again
            // as HotActivitesDto.
            commonItemList = viewEntity.getData(ThinCommonItemDto.class);

            // Section types that match none of these branches add no rows. For example, a TYPE_31
            // section with two items followed by a TYPE_39 section with three activities gives a
            // title row and two progress rows, then a title row, a carousel and a spacer.
            if (type == ModelViewTypeEnums.TYPE_41.getValue()) {
                //2.营养师
                String weChatQrCode = viewEntity.getExt().getString("weChatQrCode");
                String weChatNumber = viewEntity.getExt().getString("weChatNumber");
                String entrancePic = viewEntity.getExt().getString("entrancePic");
                models.addAll(buildOnDiettianModel(weChatQrCode,weChatNumber,entrancePic));
            }
            else if (type == ModelViewTypeEnums.TYPE_31.getValue()) {
                //3.当前计划
                if (commonItemList != null && commonItemList.size() > 0) {
                    // A null or empty item list shows the placeholder that prompts the user to set
                    // up a plan, in place of the progress rows.
                    String progress = viewEntity.getExt().getString("progress");
                    String planId = viewEntity.getExt().getString("planId");
                    models.addAll(buildOnThinPlanModel(commonItemList, title, progress, planId));
                } else {
                    //4.用户没有训练计划
                    models.addAll(buildUnThinPlanModel());
                }
            } else if (type == ModelViewTypeEnums.TYPE_33.getValue()) {
                //5.热门推荐
                models.addAll(buildThinRecommendModel(commonItemList, title));
            } else if (type == ModelViewTypeEnums.TYPE_34.getValue()) {
                //6.已选课程
                String progress = viewEntity.getExt().getString("progress");
                // The section's view name becomes the text of the title row's operation link.
                String operationText = viewEntity.getViewName();
                List<ThinCommonItemDto> planListDto = commonItemList;
                models.addAll(buildThinCourseSelectedModel(planListDto, title, progress, operationText));
            } else if (type == ModelViewTypeEnums.TYPE_35.getValue()) {
                //此类型不展示
            } else if (type == ModelViewTypeEnums.TYPE_38.getValue()) {
                //8.运动课程训练
                String progress = viewEntity.getExt().getString("progress");
                String operationText = viewEntity.getViewName();
                // viewLink is the page that the title row's operation link opens in the web view.
                String url = viewEntity.getExt().getString("viewLink");
                models.addAll(buildThinHotActivitiesSportModel(commonItemList, title, progress, operationText,url));
            } else if (type == ModelViewTypeEnums.TYPE_39.getValue()) {
                //10.热门活动
                models.addAll(buildThinHotActivitiesModel(viewEntity.getData(HotActivitesDto.class), title));
            }
        }


        return models;
    }

    /**
     * 构建营养师入口Model
     */
    private List<EpoxyModel<?>> buildOnDiettianModel(String weChatQrCode, String weChatNumber, String entrancePic) {
        // The id carries a random UUID, so Epoxy sees a new model with a new id after every
        // refresh.
        List<EpoxyModel<?>> models = new ArrayList<>();
        models.add(new VipServiceModel_()
                .id("DiettianModel" + UUID.randomUUID().toString())
                .context(getActivity())
                .bgUrl(entrancePic)
                .clickListener(view -> {
                    // The click records the analytics event before opening the dietitian screen
                    // with the captured QR code and number.
                    QJAnalyticsUtils.recordEvent(getActivity(), "1014");
                    ThinDietitianActivity.launchActivity(weChatQrCode,weChatNumber);
                })
        );
        return models;
    }

    /**
     * 构建训练计划跳转
     */
    private List<EpoxyModel<?>> buildUnThinPlanModel() {
        // Fixed ids keep this placeholder and its spacer the same model across refreshes.
        List<EpoxyModel<?>> models = new ArrayList<>();
        models.add(new UnThinPlanModel_()
                .id("UnThinPlanModel_")
                .context(getActivity())
                .onClickListener(view -> {
                    // Which of the two event ids is recorded depends on AppConfig.isOldUser; both
                    // branches then open the same info-completion screen.
                    if (AppConfig.isOldUser()) {
                        AppAnalytics.sharedInstance().recordEvent("59f18b0543170e22741c3b09"); //休闲健身场景
                    } else {
                        AppAnalytics.sharedInstance().recordEvent("59f18b0543170e22741c3b10"); //纤体塑身场景
                    }
                    CompleteUserInfoActivity.launchActivityFromChangePlan(getActivity());
                    AppAnalytics.sharedInstance().recordEvent("59f18b0343170e22741c3af0");//设置训练计划
                })
        );
        // Gray spacer separating the placeholder from the next section.
        models.add(new HorizontalBlankModel_()
                .id("UnThinPlanModelBlank_")
                .bgColor(getActivity().getResources().getColor(com.alveren.stcore.R.color.window_background_gray))
        );
        return models;
    }


    /**
     * 构建完成的训练计划
     *
     * @param commonItemList
     * @param title
     * @param progress
     * @return
     */
    private List<EpoxyModel<?>> buildOnThinPlanModel(List<ThinCommonItemDto> commonItemList, String title, String progress, final String planId) {
        List<EpoxyModel<?>> models = new ArrayList<>();

        // The title row is added only for a non-empty title; tapping it opens the share page for
        // planId, and its subtitle shows the progress string.
        if (!StringUtils.isEmpty(title)) {
            models.add(new CommonLeftTitleModel_()
                    .id("ThinPlanTitleModel_")
                    .title(title)
                    .onTitleClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            GeneratedPlanDetailActivity.launchSharePage(getActivity(), planId);
                        }
                    })
                    .subTitle(progress)
                    .subTitleVisible(View.VISIBLE)
            );
        }

        int type;
        // Only course and diet items produce rows; items with any other jump type are skipped.
        for (ThinCommonItemDto thinCommonItemDto : commonItemList) {
            type = thinCommonItemDto.getType();
            if (type == ModelJumpTypeEnums.PLAN_COURSE.getValue()) {
                //运动
                models.addAll(buildSportPlanProgressModel(thinCommonItemDto));
            } else if (type == ModelJumpTypeEnums.PLAN_DIET.getValue()) {
                //饮食
                models.addAll(buildDietPlanProgressModel(thinCommonItemDto));
            }
        }
        return models;
    }

    /**
     * 7.构建运动计划进度Model
     */
    private List<EpoxyModel<?>> buildSportPlanProgressModel(final ThinCommonItemDto item) {
        List<EpoxyModel<?>> models = new ArrayList<>();

        String planDayId = item.getId();
        String planName = item.getName();
        String imgUrl = item.getPic();
        // Expects at least three entries: index 0 is the description, 1 the count and 2 the tip.
        String[] extSubNames = item.getExtSubNames();

        // The progress string must be a decimal integer; Integer.parseInt throws on anything else.
        int progress = Integer.parseInt(item.getProgress());

        // The id is built from the plan-day id, so it stays stable across refreshes.
        models.add(new SportPlanProgressModel_()
                .id("SportPlanProgressModel_" + planDayId)
                .context(getActivity())
                .bgUrl(imgUrl)
                .name(planName)
                .desc(extSubNames[0])
                .progress(progress)
                .num(extSubNames[1])
                .tip(extSubNames[2])
                .onClickListener(view -> {
                    // Tapping the card opens the training plan, while the add button below opens
                    // sport recording; each records its own events.
                    QJAnalyticsUtils.recordEvent(getActivity(), "1001");
                    AppAnalytics.sharedInstance().recordEvent("59f18b0443170e22741c3af5");//训练计划运动
                    TrainingPlanActivity.launchActivity(getActivity());
                })
                .onAddClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        QJAnalyticsUtils.recordEvent(getActivity(), "1002");
                        AppAnalytics.sharedInstance().recordEvent("5acaebbb137d2a248089cf74");//纤体塑身-训练计划运动加号统计
                        //运动记录
                        SportRecordMainActivity.launchActivity(getActivity());
                    }
                })
        );
        return models;
    }


    /**
     * 8.构建饮食计划进度Model
     */
    private List<EpoxyModel<?>> buildDietPlanProgressModel(final ThinCommonItemDto item) {
        List<EpoxyModel<?>> models = new ArrayList<>();

        String planDayId = item.getId();
        String planName = item.getName();
        String imgUrl = item.getPic();
        String[] extSubNames = item.getExtSubNames();

        // Parsed the same way as the sport row; the int is also used below to choose the warning
        // icon.
        int progress = Integer.parseInt(item.getProgress());

        DietPlanProgressModel_ model = new DietPlanProgressModel_()
                .id("DietPlanProgressModel_" + planDayId)
                .context(getActivity())
                .bgUrl(imgUrl)
                .name(planName)
                .desc(extSubNames[0])
                .progress(progress)
                .num(extSubNames[1])
                .tip(extSubNames[2])
                .onClickListener(view -> {
                    AppAnalytics.sharedInstance().recordEvent("59f18b0743170e22741c3b33");//饮食计划
                    QJRouter.launch("/diet/DietPlanActivity");
                })
                .onAddClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppAnalytics.sharedInstance().recordEvent("59f18b0743170e22741c3b34");//饮食纪录
                        QJAnalyticsUtils.recordEvent(getActivity(), "2001");
                        //饮食记录
                        QJRouter.launch("/diet/DietRecordMainActivity");
                    }
                });

        // The icon appears only above 100: "120" parses to 120 and shows it, while "100" does not.
        if (progress > 100) {
            //摄入超标时显示超标图标
            Drawable descDrawable = getActivity().getResources().getDrawable(R.mipmap.slim_ic_cue_excessive);
            model.descDrawable(descDrawable);
        }

        models.add(model);

        return models;
    }

    /**
     * 构建热门推荐Model
     */
    private List<EpoxyModel<?>> buildThinRecommendModel(List<ThinCommonItemDto> data, String title) {
        List<EpoxyModel<?>> models = new ArrayList<>();
        // A null or empty list returns no rows, not even the two spacers.
        if (ObjectUtils.isEmpty(data)) {
            return models;
        }

        for (ThinCommonItemDto item : data) {
            // The item id is used both as the Epoxy id and as the feed id passed to the detail
            // screen.
            final String feedId = item.getId();
            String imgUrl = item.getPic();
            String content = item.getName();
            item.getSubName();

            // Every card shows the section title as its name and the item name as its content.
            models.add(new ThinRecommendModel_()
                    .id(feedId)
                    .context(getActivity())
                    .bgUrl(imgUrl)
                    .name(title)
                    .content(content)
                    .onClickListener(view -> {
                        AppAnalytics.sharedInstance().recordEvent("59f18b0443170e22741c3af6");
                        FeedDetailActivity.launchActivity(getActivity(), feedId, null, null);
                    })
            );
        }
        // A white spacer followed by a gray one closes the section.
        models.add(new HorizontalBlankModel_()
                .id("ThinVipServiceModelWhiteBlank_")
                .bgColor(getActivity().getResources().getColor(com.hjq.base.R.color.white)));

        models.add(new HorizontalBlankModel_()
                .id("ThinRecommendModelGrayBlank_")
                .bgColor(getActivity().getResources().getColor(com.alveren.stcore.R.color.window_background_gray)));

        return models;
    }

    /**
     * 构建热门活动运动课程Model
     */
    private List<EpoxyModel<?>> buildThinHotActivitiesSportModel(List<ThinCommonItemDto> datas, String title, String progress, String operationText, final String viewLink) {
        List<EpoxyModel<?>> models = new ArrayList<>();

        // The title row's operation link records an event and opens viewLink in the web view.
        if (!StringUtils.isEmpty(title)) {
            models.add(new CommonLeftTitleModel_()
                    .id("CommonLeftTitleModel_", UUID.randomUUID().toString())
                    .title(title)
                    .subTitle(progress)
                    .subTitleVisible(View.VISIBLE)
                    .operationText(operationText)
                    .operationVisible(View.VISIBLE)
                    .onClickListener((view) -> {
                        AppAnalytics.sharedInstance().recordEvent("5a405ac161ed1ea24472b3ec");
                        WebViewActivity.launchActivity(getActivity(), viewLink);
                    })
            );
        }

        // Exactly one item gives a full-width course card; any other count, zero included, goes to
        // the carousel branch, so an empty list gives an empty carousel.
        if (datas.size() == 1) {
            final ThinCommonItemDto thinCommonItemDto = datas.get(0);
            CourseMarketItemModel_ thinHotActivitiySportModel_ = new CourseMarketItemModel_();
            thinHotActivitiySportModel_.id(thinCommonItemDto.getId())
                    .context(getActivity())
                    .title(thinCommonItemDto.getName())
                    .desc(thinCommonItemDto.getSubName())
                    .pic(thinCommonItemDto.getPic())
                    .progress(thinCommonItemDto.getTrainingTime())
                    .onClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            // The item's type and id are passed on so that jumpToPlanDetail can
                            // pick the detail screen.
                            PlanDto.jumpToPlanDetail(getActivity(), thinCommonItemDto.getType(), thinCommonItemDto.getId());
                        }
                    })
            ;
            models.add(thinHotActivitiySportModel_);
        } else {
            //数量大于1时，走轮播
            List<ThinHotActivitiySportModel_> sportModel_s = new ArrayList<>();

            for (ThinCommonItemDto item : datas) {
                ThinHotActivitiySportModel_ sportModel_ = new ThinHotActivitiySportModel_();
                // A random UUID is appended to the id, so the same course gets a new id on each
                // build.
                sportModel_.id(item.getId() + UUID.randomUUID().toString())
                        .context(getActivity())
                        .name(item.getName())
                        .time(item.getTrainingTime())
                        .picUrl(item.getPic())
                        .onClickListener(view -> {
                            PlanDto.jumpToPlanDetail(getActivity(), item.getType(), item.getId());
                        })
                ;
                sportModel_s.add(sportModel_);
            }
            CarouselModel_ carouselModel_ = new CarouselModel_();
            // The carousel holds the course models as its own children rather than as rows in this
            // list.
            carouselModel_.id(UUID.randomUUID().toString()).models(sportModel_s);
            models.add(carouselModel_);
        }

        models.add(new HorizontalBlankModel_()
                .id("HorizontalBlankModel_", UUID.randomUUID().toString())
                .bgColor(getActivity().getResources().getColor(com.alveren.stcore.R.color.window_background_gray)));

        return models;
    }

    /**
     * 构建热门活动Model
     */
    private List<EpoxyModel<?>> buildThinHotActivitiesModel(List<HotActivitesDto> datas, String title) {
        List<EpoxyModel<?>> models = new ArrayList<>();

        // Unlike the other titled sections, this title row has no subtitle or operation link.
        if (!StringUtils.isEmpty(title)) {
            models.add(new CommonLeftTitleModel_()
                    .id("CommonLeftTitleModel_", UUID.randomUUID().toString())
                    .title(title)
            );
        }


        // The same rule as the sport section applies: one activity gives a single banner and any
        // other count gives a carousel.
        if (datas.size() == 1) {
            final HotActivitesDto hotActivitesDto = datas.get(0);
            HotActivitiesModel_ activitiesModel_ = new HotActivitiesModel_();
            activitiesModel_.id(hotActivitesDto.getId())
                    .context(getActivity())
                    .name(hotActivitesDto.getName())
                    .activityState(hotActivitesDto.getActivityState())
                    .bgUrl(hotActivitesDto.getPic())
                    .clickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // The single banner and every carousel card record the same event and
                            // open the activity's URL.
                            AppAnalytics.sharedInstance().recordEvent("5b162d7766b90e2ca88ca87a");
                            WebViewActivity.launchActivity(getActivity(), hotActivitesDto.getUrl());

                        }
                    })
            ;
            models.add(activitiesModel_);
        } else {
            //数量大于1时，走轮播
            List<ThinHotActivitiesModel_> modelList = new ArrayList<>();

            // item is final so that each click listener keeps its own activity.
            for (final HotActivitesDto item : datas) {
                ThinHotActivitiesModel_ model_ = new ThinHotActivitiesModel_();
                model_.id(item.getId() + UUID.randomUUID().toString())
                        .context(getActivity())
                        .name(item.getName())
                        .activityState(item.getActivityState())
                        .bgUrl(item.getPic())
                        .clickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                AppAnalytics.sharedInstance().recordEvent("5b162d7766b90e2ca88ca87a");
                                WebViewActivity.launchActivity(getActivity(), item.getUrl());
                            }
                        })
                ;
                modelList.add(model_);
            }
            CarouselModel_ carouselModel_ = new CarouselModel_();
            carouselModel_.id(UUID.randomUUID().toString()).models(modelList);
            models.add(carouselModel_);
        }

        models.add(new HorizontalBlankModel_()
                .id("HorizontalBlankModel_", UUID.randomUUID().toString())
                .bgColor(getActivity().getResources().getColor(com.alveren.stcore.R.color.window_background_gray)));

        return models;
    }

    /**
     * 构建已选课程Model
     */
    private List<EpoxyModel<?>> buildThinCourseSelectedModel(List<ThinCommonItemDto> data, String title, String progress, String operationText) {
        List<EpoxyModel<?>> models = new ArrayList<>();

        if (!StringUtils.isEmpty(title)) {
            // The title row's operation link records an event and opens the list of chosen
            // courses.
            models.add(new CommonLeftTitleModel_()
                    .id("CommonLeftTitleModel_", UUID.randomUUID().toString())
                    .title(title)
                    .subTitle(progress)
                    .subTitleVisible(View.VISIBLE)
                    .operationText(operationText)
                    .operationVisible(View.VISIBLE)
                    .onClickListener((view -> {
                        AppAnalytics.sharedInstance().recordEvent("59f18b0443170e22741c3af4");
                        MyChoosingCourseActivity.launchActivity(getActivity());
                    }))
            );
        }

        // One row per selected course, each keyed by the course id; a tap opens its sport plan
        // detail with the id and type.
        for (final ThinCommonItemDto item : data) {
            models.add(new ThinCourseSelectedModel_()
                    .id(item.getId())
                    .name(item.getName())
                    .progress(item.getProgress())
                    .type(item.getSubName())
                    .onClickListener((view -> {
                        SportPlanDetailActivity.launchActivity(getActivity(), item.getId(), item.getType());
                    })))
            ;
        }

        // The add-course row is always appended, even when no courses are selected; it opens the
        // course market.
        models.add(new CommonViewModel_(R.layout.model_add_sport_plan)
                .id("ThinRecommendModelAdd_")
                .clickListener((view) -> {
                    QJAnalyticsUtils.recordEvent(getActivity(), "1003");
                    AppAnalytics.sharedInstance().recordEvent("59f18b0343170e22741c3af1");
                    //跳转到选课
                    CourseMarketIndexActivity.launchActivity(getActivity());
                })
        );

        // Gray spacer that ends the section, with a random id as in the other sections.
        models.add(new HorizontalBlankModel_()
                .id("HorizontalBlankModel_", UUID.randomUUID().toString())
                .bgColor(getActivity().getResources().getColor(com.alveren.stcore.R.color.window_background_gray)));

        return models;
    }
}
