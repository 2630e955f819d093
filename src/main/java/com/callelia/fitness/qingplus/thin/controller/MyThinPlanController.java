/*
 * Turns a fetched plan-page DTO into Epoxy models for a list. setThinIndexDto stores the DTO and
 * asks Epoxy to rebuild. buildModels then walks the DTO's plan sections in order and dispatches
 * each one on its integer type to one private builder, which adds header, item and spacer models
 * to this controller. A section whose type matches no branch adds nothing. Whenever a DTO is set,
 * a pending-upload card read from the local database is checked before the sections, so it comes
 * first. Click listeners use the stored Context to record analytics events and open activities,
 * web pages or router paths, and many models take ids from UUID.randomUUID, so those ids change on
 * every build.
 */
package com.callelia.fitness.qingplus.thin.controller;

import android.content.Context;
import android.view.View;

import com.airbnb.epoxy.CarouselModel_;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.blankj.utilcode.util.StringUtils;
import com.alveren.analytics.AppAnalytics;
import com.alveren.stcore.R;
import com.alveren.stcore.epoxy.AdapterNotifyListener;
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
import com.callelia.fitness.business.training.models.UploadTrainingDataModel_;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.common.models.CommonLeftTitleModel_;
import com.callelia.fitness.qingplus.common.models.CommonViewModel_;
import com.callelia.fitness.qingplus.common.models.HorizontalBlankModel_;
import com.callelia.fitness.qingplus.common.models.ModelJumpTypeEnums;
import com.callelia.fitness.qingplus.common.models.ModelViewTypeEnums;
import com.callelia.fitness.qingplus.mine.personal.CompleteUserInfoActivity;
import com.callelia.fitness.qingplus.thin.ThinDietitianActivity;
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
import com.callelia.fitness.util.AppConfig;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.webview.WebViewActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class MyThinPlanController extends EpoxyController {


    /**
     * Context set once in the constructor and used to read colors and drawables and to launch
     * screens from click listeners.
     */
    private Context mContext;
    /**
     * Last DTO passed to setThinIndexDto; it is null until then, and while it is null buildModels
     * adds no models.
     */
    private ThinIndexDto mThinIndexDto;
    public MyThinPlanController(Context context){
        this.mContext = context;
    }

    /**
     * Stores the new DTO and asks Epoxy to run buildModels again so the list reflects it; the
     * models are not built in this call itself.
     */
    public void setThinIndexDto(ThinIndexDto thinIndexDto){
        mThinIndexDto =  thinIndexDto;

        requestModelBuild();
    }
    /**
     * The upload card comes first, then one section per entry of getPlanList in list order. Each
     * entry's data is parsed as ThinCommonItemDto even when its branch does not use it. Example: a
     * list of a TYPE_31 entry with empty data followed by a TYPE_35 entry yields the placeholder
     * card and its spacer, then the VIP title and banners.
     */
    @Override
    protected void buildModels() {
        if(mThinIndexDto!=null){
            buildUnUploadTrainingDataModel();
            for(CommonListDto commonListDto : mThinIndexDto.getPlanList()){
                int type =commonListDto.getType();
                String title =commonListDto.getTitle();
                List<ThinCommonItemDto>dataList = commonListDto.getData(ThinCommonItemDto.class);
                if(type == ModelViewTypeEnums.TYPE_41.getValue()){
                    // The three ext strings are read at build time and captured by the click
                    // listener, so a new DTO only reaches the listener after the next rebuild.
                    buildOnDiettianModel(commonListDto.getExt().getString("weChatQrCode"),commonListDto.getExt().getString("weChatNumber"),commonListDto.getExt().getString("entrancePic"));
                }else if(type == ModelViewTypeEnums.TYPE_31.getValue()){
                    // Non-empty data gives the progress section, with ext "progress" as the header
                    // subtitle and ext "planId" for the header click; null or empty data falls
                    // back to the placeholder card.
                    if(dataList!=null&&dataList.size()>0){
                        buildOnThinPlanModel(dataList,title,
                                commonListDto.getExt().getString("progress"),commonListDto.getExt().getString("planId"));
                    } else {
                        buildUnThinPlanModel();
                    }
                } else if(type == ModelViewTypeEnums.TYPE_33.getValue()){
                    // The recommend builder returns early on null or empty data, so such a section
                    // adds no models at all.
                    buildThinRecommendModel(dataList,title);
                } else if(type == ModelViewTypeEnums.TYPE_34.getValue()){
                    // The section's viewName becomes the header's operation text, and ext
                    // "progress" becomes its subtitle.
                    buildThinCourseSelectedModel(dataList,title
                            , commonListDto.getExt().getString("progress")
                            , commonListDto.getViewName());
                } else if(type == ModelViewTypeEnums.TYPE_35.getValue()){
                    buildVipServiceModel(dataList,title);
                } else if(type == ModelViewTypeEnums.TYPE_38.getValue()){
                    // ext "viewLink" is the URL the header click opens in the web view; viewName
                    // and ext "progress" fill the header as in the TYPE_34 branch.
                    buildThinHotActivitiesSportModel(dataList,title,
                            commonListDto.getExt().getString("progress")
                            ,commonListDto.getViewName(),
                            commonListDto.getExt().getString("viewLink"));
                }
                else if(type == ModelViewTypeEnums.TYPE_39.getValue()){
                    // Unlike the other branches, this section's data is parsed as HotActivitesDto
                    // instead of ThinCommonItemDto.
                    buildThinHotActivitiesModel(commonListDto.getData(HotActivitesDto.class),title);
                }
            }
        }
    }

    /**
     * Entrance banner whose background comes from ext "entrancePic"; its random id means Epoxy
     * sees a new model on every build instead of an updated one.
     */
    private void buildOnDiettianModel(String weChatQrCode, String weChatNumber, String bgUrl) {
        new VipServiceModel_()
                .id("DiettianModel" + UUID.randomUUID().toString())
                .context(mContext)
                .bgUrl(bgUrl)
                .clickListener(view -> {
                    QJAnalyticsUtils.recordEvent(mContext,"1014");
                    ThinDietitianActivity.launchActivity(weChatQrCode,weChatNumber);
                })
                .addTo(this);
    }

    /**
     * 未上传运动数据过渡模块
     */
    private void buildUnUploadTrainingDataModel() {
        // The card is added only while the main DAO still returns records for species 6; the query
        // runs again on each build.
        if (!Utils.isListEmpty(
                ApplicationEx.getInstance().getUserDaoHelper().getMainDao().getHttpRecordModelsBySpecies(6))) {
            // When the card reports code 3, the controller rebuilds, which reruns the query above,
            // so the card drops out once no such records remain.
            AdapterNotifyListener listener = (i, model) -> {
                if (3 == i) {
                    requestModelBuild();
                }
            };
            new UploadTrainingDataModel_()
                    .id("UploadTrainingDataModel")
                    .listener(listener)
                    .addTo(this);
        }
    }

    /**
     * Placeholder card for a TYPE_31 section with no items, followed by a gray spacer that
     * separates it from the next section.
     */
    private void buildUnThinPlanModel() {
        new UnThinPlanModel_()
                .id("UnThinPlanModel_")
                .context(mContext)
                .onClickListener(view -> {
                    // One of two events is recorded depending on AppConfig.isOldUser, then the
                    // profile-completion screen opens with false, and a third event is recorded
                    // after that launch call.
                    if(AppConfig.isOldUser()){
                        AppAnalytics.sharedInstance().recordEvent("59f18b0543170e22741c3b09");
                    }else  {
                        AppAnalytics.sharedInstance().recordEvent("59f18b0543170e22741c3b10");
                    }

                    CompleteUserInfoActivity.launchActivity(mContext,false);

                    AppAnalytics.sharedInstance().recordEvent("59f18b0343170e22741c3af0");
                })
                .addTo(this);

        new HorizontalBlankModel_()
                .id("UnThinPlanModelBlank_")
                .bgColor(mContext.getResources().getColor(R.color.window_background_gray))
                .addTo(this);
    }
    /**
     * The header is added only for a non-empty title, and its click opens the share page for
     * planId. Each item then becomes a sport or a diet progress card depending on its type.
     */
    private void buildOnThinPlanModel(List<ThinCommonItemDto>dataList,String title,String subTitle,String planId) {
        if(!StringUtils.isEmpty(title)){
            new CommonLeftTitleModel_()
                    .id("ThinPlanTitleModel_")
                    .title(title)
                    .onTitleClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            GeneratedPlanDetailActivity.launchSharePage(mContext,planId);
                        }
                    })
                    .subTitle(subTitle)
                    .subTitleVisible(View.VISIBLE)
                    .addTo(this);
        }


        // Items whose type is neither PLAN_COURSE nor PLAN_DIET are skipped without a model; the
        // caller has already checked that dataList is non-null.
        for(ThinCommonItemDto itemDto : dataList){

            if(itemDto.getType() == ModelJumpTypeEnums.PLAN_COURSE.getValue()){
                buildSportPlanProgressModel(itemDto);
            } else if(itemDto.getType() == ModelJumpTypeEnums.PLAN_DIET.getValue()) {
                buildDietPlanProgressModel(itemDto);
            }
        }
    }
    /**
     * getProgress must parse as a decimal int, or Integer.parseInt throws NumberFormatException
     * out of buildModels. getExtSubNames must hold at least three entries, used as desc, num and
     * tip in that order. Example: progress "45" sets the bar to 45.
     */
    private void buildSportPlanProgressModel(ThinCommonItemDto itemDto) {
        String id = itemDto.getId();
        String name = itemDto.getName();
        String picUrl = itemDto.getPic();
        String[] subName = itemDto.getExtSubNames();
        int parseInt = Integer.parseInt(itemDto.getProgress());
        new SportPlanProgressModel_()
                .id("SportPlanProgressModel_" + id)
                .context(mContext)
                .bgUrl(picUrl)
                .name(name)
                .desc(subName[0])
                .progress(parseInt)
                .num(subName[1])
                .tip(subName[2])
                .onClickListener(view -> {
                    // A tap on the card records two events, then opens the training plan screen;
                    // the add button below records its own two events and opens the sport record
                    // screen instead.
                    QJAnalyticsUtils.recordEvent(mContext,"1001");
                    AppAnalytics.sharedInstance().recordEvent("59f18b0443170e22741c3af5");
                    TrainingPlanActivity.launchActivity(mContext);
                })
                .onAddClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        QJAnalyticsUtils.recordEvent(mContext,"1002");
                        AppAnalytics.sharedInstance().recordEvent("5acaebbb137d2a248089cf74");
                        SportRecordMainActivity.launchActivity(mContext);
                    }
                })
                .addTo(this);
    }

    /**
     * Same parsing and three-entry rules as the sport card; the card tap and the add button open
     * screens through QJRouter paths instead of activity classes.
     */
    private void buildDietPlanProgressModel(ThinCommonItemDto itemDto) {
        String id = itemDto.getId();
        String name = itemDto.getName();
        String picUrl = itemDto.getPic();
        String[] subName = itemDto.getExtSubNames();
        int parseInt = Integer.parseInt(itemDto.getProgress());
        DietPlanProgressModel_ dietPlanProgressModel =  new DietPlanProgressModel_();
        dietPlanProgressModel
                .id("DietPlanProgressModel_" + id)
                .context(mContext)
                .bgUrl(picUrl)
                .name(name)
                .desc(subName[0])
                .progress(parseInt)
                .num(subName[1])
                .tip(subName[2])

                .onClickListener(view -> {
                    AppAnalytics.sharedInstance().recordEvent("59f18b0743170e22741c3b33");
                    QJRouter.launch("/diet/DietPlanActivity");
                })
                .onAddClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AppAnalytics.sharedInstance().recordEvent("59f18b0743170e22741c3b34");
                        QJAnalyticsUtils.recordEvent(mContext,"2001");
                        QJRouter.launch("/diet/DietRecordMainActivity");
                    }
                });
        // Progress above 100 adds a warning drawable to the desc line: "120" gets it, "100" does
        // not. It is set before addTo because Epoxy does not allow a model to be changed after it
        // is added to the controller.
        if(parseInt>100){
            dietPlanProgressModel.descDrawable(mContext.getResources().getDrawable(com.drarebex.senssuncloud.R.mipmap.slim_ic_cue_excessive));
        }
        dietPlanProgressModel.addTo(this);
    }
    /**
     * A null or empty list adds nothing, spacers included.
     */
    private void buildThinRecommendModel(List<ThinCommonItemDto> dataList, String title) {
        if(dataList == null){
            return;
        }
        if(dataList.size() == 0){
            return;
        }

        for(ThinCommonItemDto  itemDto : dataList){
            String id = itemDto.getId();
            String pic = itemDto.getPic();
            String name =itemDto.getName();
            String subName =itemDto.getSubName();
            // Each card shows the section title as its name and the item name as its content. The
            // raw item id is the model id, and a click opens feed detail with that id and two
            // nulls.
            new ThinRecommendModel_()
                    .id(id)
                    .context(mContext)
                    .bgUrl(pic)
                    .name(title)
                    .content(name)
                    .onClickListener(view -> {
                        AppAnalytics.sharedInstance().recordEvent("59f18b0443170e22741c3af6");
                        FeedDetailActivity.launchActivity(mContext,id,null,null);
                    })
                    .addTo(this);
        }


        // A white spacer and then a gray one close the section; both use fixed string ids.
        new HorizontalBlankModel_()
                .id("ThinVipServiceModelWhiteBlank_")
                .bgColor(mContext.getResources().getColor(com.hjq.base.R.color.white))
                .addTo(this);

        new HorizontalBlankModel_()
                .id("ThinRecommendModelGrayBlank_")
                .bgColor(mContext.getResources().getColor(R.color.window_background_gray))
                .addTo(this);
    }
    /**
     * The header appears only for a non-empty title; subName carries ext "progress", and the
     * header click opens link in the web view. dataList must be non-null, because its size is read
     * directly.
     */
    private void buildThinHotActivitiesSportModel(List<ThinCommonItemDto> dataList, String title, String subName, String operationText, String link) {
        if(!StringUtils.isEmpty(title)){
            new CommonLeftTitleModel_()
                    .id("CommonLeftTitleModel_", UUID.randomUUID().toString())
                    .title(title)
                    .subTitle(subName)
                    .subTitleVisible(View.VISIBLE)
                    .operationText(operationText)
                    .operationVisible(View.VISIBLE)
                    .onClickListener(view -> {
                        AppAnalytics.sharedInstance().recordEvent("5a405ac161ed1ea24472b3ec");
                        WebViewActivity.launchActivity(mContext, link);
                    })
                    .addTo(this);
        }


        // Exactly one item gets a full-width course market card; any other count, zero included,
        // goes into a horizontal carousel. Example: three items yield one carousel with three
        // small models.
        if (dataList.size() == 1) {
            ThinCommonItemDto itemDto = dataList.get(0);

            CourseMarketItemModel_ courseMarketItemModel_ = new CourseMarketItemModel_();
            // The card's progress field shows the item's training time, and a click hands the
            // item's type and id to PlanDto.jumpToPlanDetail.
            courseMarketItemModel_
                    .id(itemDto.getId())
                    .context(mContext)
                    .title(itemDto.getName())
                    .desc(itemDto.getSubName())
                    .pic(itemDto.getPic())
                    .progress(itemDto.getTrainingTime())
                    .onClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            PlanDto.jumpToPlanDetail(mContext, itemDto.getType(), itemDto.getId());
                        }
                    });
            courseMarketItemModel_.addTo(this);

        }
        else {

            // Carousel children are collected in this list and passed to the carousel model as a
            // whole instead of being added to the controller one by one.
            List<EpoxyModel<?>> thinHotActivitiesModels = new ArrayList<>();
            for (ThinCommonItemDto dto : dataList) {

                ThinHotActivitiySportModel_ thinHotActivitySportModel = new ThinHotActivitiySportModel_();
                // The child id joins the item id with a random UUID, so it differs on every build.
                thinHotActivitySportModel
                        .id(dto.getId() + UUID.randomUUID().toString())
                        .context(mContext)
                        .name(dto.getName())
                        .time(dto.getTrainingTime())
                        .picUrl(dto.getPic())
                        .onClickListener(view -> {
                            PlanDto.jumpToPlanDetail(mContext, dto.getType(), dto.getId());
                        });
                thinHotActivitiesModels.add(thinHotActivitySportModel);
            }
            new CarouselModel_()
                    .id(UUID.randomUUID().toString())
                    .models(thinHotActivitiesModels)
                    .addTo(this);

        }

        // A gray spacer closes the section. The two-argument id joins the fixed string with a
        // random UUID, so repeats of this section don't share an id.
        new HorizontalBlankModel_()
                .id("HorizontalBlankModel_", UUID.randomUUID().toString())
                .bgColor(mContext.getResources().getColor(R.color.window_background_gray))
                .addTo(this);
    }
    /**
     * Uses the same single-card-or-carousel layout as the sport activities, over HotActivitesDto,
     * with a title-only header. Both card kinds record the same event before opening the item's
     * URL in the web view. activitesDtos must be non-null, because its size is read directly.
     */
    private void buildThinHotActivitiesModel(List<HotActivitesDto> activitesDtos, String title) {
        if(!StringUtils.isEmpty(title)){
            new CommonLeftTitleModel_()
                    .id("CommonLeftTitleModel_", UUID.randomUUID().toString())
                    .title(title)
                    .addTo(this);
        }


        // Exactly one activity gets the full-size card; zero or several activities go into the
        // carousel.
        if (activitesDtos.size() == 1) {
            HotActivitesDto hotActivitesDto = activitesDtos.get(0);
            HotActivitiesModel_ hotActivitiesModel_ = new HotActivitiesModel_();
            hotActivitiesModel_
                    .id(hotActivitesDto.getId())
                    .context(mContext)
                    .name(hotActivitesDto.getName())
                    .activityState(hotActivitesDto.getActivityState())
                    .bgUrl(hotActivitesDto.getPic())
                    .clickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            AppAnalytics.sharedInstance().recordEvent("5b162d7766b90e2ca88ca87a");
                            WebViewActivity.launchActivity(mContext,hotActivitesDto.getUrl());
                        }
                    });
            hotActivitiesModel_.addTo(this);

        }
        else {

            List<EpoxyModel<?>> thinHotActivitiesModels = new ArrayList<>();
            for (HotActivitesDto dto : activitesDtos) {

                ThinHotActivitiesModel_ thinHotActivitiesModel = new ThinHotActivitiesModel_();
                thinHotActivitiesModel
                        .id(dto.getId() + UUID.randomUUID().toString())
                        .context(mContext)
                        .name(dto.getName())
                        .activityState(dto.getActivityState())
                        .bgUrl(dto.getPic())
                        .clickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                AppAnalytics.sharedInstance().recordEvent("5b162d7766b90e2ca88ca87a");
                                WebViewActivity.launchActivity(mContext,dto.getUrl());
                            }
                        });
                thinHotActivitiesModels.add(thinHotActivitiesModel);
            }
            new CarouselModel_()
                    .id(UUID.randomUUID().toString())
                    .models(thinHotActivitiesModels)
                    .addTo(this);

        }

        new HorizontalBlankModel_()
                .id("HorizontalBlankModel_", UUID.randomUUID().toString())
                .bgColor(mContext.getResources().getColor(R.color.window_background_gray))
                .addTo(this);
    }

    /**
     * The header click opens the chosen-courses screen. Each item becomes one row keyed by its raw
     * id, with the progress string passed unparsed and subName shown as the type; a row click
     * opens sport plan detail with the item's id and type. dataList must be non-null.
     */
    private void buildThinCourseSelectedModel(List<ThinCommonItemDto>dataList, String title, String subName, String operationText) {
        if(!StringUtils.isEmpty(title)){
            new CommonLeftTitleModel_()
                    .id("CommonLeftTitleModel_", UUID.randomUUID().toString())
                    .title(title)
                    .subTitle(subName)
                    .subTitleVisible(View.VISIBLE)
                    .operationText(operationText)
                    .operationVisible(View.VISIBLE)
                    .onClickListener(view -> {
                        AppAnalytics.sharedInstance().recordEvent("59f18b0443170e22741c3af4");

                        MyChoosingCourseActivity.launchActivity(mContext);
                    })
                    .addTo(this);
        }
        for(ThinCommonItemDto dto : dataList){
             new ThinCourseSelectedModel_()
                .id(dto.getId())
                .name(dto.getName())
                .progress(dto.getProgress())
                .type(dto.getSubName())
                .onClickListener(view -> {
                    SportPlanDetailActivity.launchActivity(mContext,dto.getId(),dto.getType());
                })
                .addTo(this);
        }
        // The add row and the spacer after it appear even when dataList is empty; CommonViewModel_
        // inflates the given layout, and a click records two events and opens the course market
        // index.
        new CommonViewModel_(com.drarebex.senssuncloud.R.layout.model_add_sport_plan)
                .id("ThinRecommendModelAdd_")
                .clickListener(view -> {
                    QJAnalyticsUtils.recordEvent(mContext,"1003");
                    AppAnalytics.sharedInstance().recordEvent("59f18b0343170e22741c3af1");
                    CourseMarketIndexActivity.launchActivity(mContext);
                }).addTo(this);

        new HorizontalBlankModel_()
                .id("HorizontalBlankModel_", UUID.randomUUID().toString())
                .bgColor(mContext.getResources().getColor(R.color.window_background_gray))
                .addTo(this);
    }

    /**
     * Null or empty data adds nothing, not even the title.
     */
    private void buildVipServiceModel(List<ThinCommonItemDto>dataList,String title) {
        if(dataList == null){
            return;
        }
        if(dataList.size() == 0){
            return;
        }
        if(!StringUtils.isEmpty(title)){
            new CommonLeftTitleModel_()
                    .id("ThinVipServiceTitleModel_")
                    .title(title)
                    .addTo(this);
        }

        for(ThinCommonItemDto itemDto : dataList){

            // Each banner's click records the event id carried by the item itself, then opens the
            // item's redirect URI in the web view.
            new VipServiceModel_()
                    .id(itemDto.getId())
                    .context(mContext)
                    .bgUrl(itemDto.getPic())
                    .clickListener(view -> {
                        AppAnalytics.sharedInstance().recordEvent(itemDto.getEventId());
                        WebViewActivity.launchActivity(mContext,itemDto.getRedirectUri());

                    })
                    .addTo(this);
            // The spacer id joins a fixed string with the item id, so each banner's spacer gets
            // its own id.
            new HorizontalBlankModel_()
                    .id("ThinVipServiceModelBlank_", itemDto.getId())
                    .bgColor(mContext.getResources().getColor(com.hjq.base.R.color.white))
                    .addTo(this);
        }


    }
}
