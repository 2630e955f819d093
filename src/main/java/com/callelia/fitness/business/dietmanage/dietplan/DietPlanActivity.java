/*
 * Shows a diet plan screen as an Epoxy list whose three fixed models (header, suggestion, menu)
 * are added once in init and then refilled in place by network responses. A refresh through
 * ListPageHelper reaches loadData, which requests the plan and the user's menu index and, after
 * location permission is granted, starts the location client. The first usable fix, or any failed
 * one with zero coordinates, drives a request for the outside-eating guide and delivery data.
 * Responses insert optional models relative to the fixed ones: a group entry after the suggestion,
 * and a guide and a title/content pair before the menu. RxBus events re-run single fetches, and
 * onDestroy stops location and unregisters.
 */
package com.callelia.fitness.business.dietmanage.dietplan;

import android.Manifest;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyModel;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.LocationSource;
import com.blankj.utilcode.util.LogUtils;
import com.drarebex.senssuncloud.R;
import com.alveren.analytics.AppAnalytics;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.base.rxbus.RxBusReact;
import com.alveren.stcore.epoxy.BaseEpoxyAdapter;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.business.dietmanage.dietplan.controller.WaimaiController;
import com.callelia.fitness.business.dietmanage.dietplan.dto.DietPlanIndexDto;
import com.callelia.fitness.business.dietmanage.dietplan.dto.EatOutsideGuideDto;
import com.callelia.fitness.business.dietmanage.dietplan.dto.MenuItemDto;
import com.callelia.fitness.business.dietmanage.dietplan.dto.MenuListIndexDto;
import com.callelia.fitness.business.dietmanage.dietplan.dto.WaimaiDto;
import com.callelia.fitness.business.dietmanage.dietplan.dto.WaimaiDtoAndEatOutsideDto;
import com.callelia.fitness.business.dietmanage.dietplan.models.DietPlanHeaderModel_;
import com.callelia.fitness.business.dietmanage.dietplan.models.DietPlanMenuModel_;
import com.callelia.fitness.business.dietmanage.dietplan.models.DietPlanSuggestModel_;
import com.callelia.fitness.business.dietmanage.dietplan.models.EatOutsideGuideModel_;
import com.callelia.fitness.business.dietmanage.remote.DietService;
import com.callelia.fitness.business.plan.GeneratedPlanDetailActivity;
import com.callelia.fitness.business.plan.models.GroupEntryModel_;
import com.callelia.fitness.business.thin.remote.ThinService;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.common.helper.ListPageHelper;
import com.callelia.fitness.qingplus.widget.dialog.RemindUserOpenGpsDialog;
import com.callelia.fitness.qingplus.widget.tooltipview.ToolTipUtils;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.LocationUtil;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.Utils;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

@Route(path = "/diet/DietPlanActivity")
public class DietPlanActivity extends BaseActivity implements ListPageHelper.OnDataLoadListener, LocationSource, AMapLocationListener {

    /**
     * RxBus tags matched by refreshPaln and refreshDiet below; a poster must use these exact
     * strings, spelling included, with a Boolean payload.
     */
    public static final String RXBUS_REFRESH_DIET_PALN = "RXBUS_REFRESH_DIET_PALN";
    public static final String RXBUS_REFRESH_DIET = "RXBUS_REFRESH_DIET";

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.pull_refresh_layout)
    SwipeRefreshLayout pullRefreshLayout;

    @Inject
    DietService dietService;
    @Inject
    ThinService thinService;

    private ListPageHelper listPageHelper;

    /**
     * Created in the constructor so they exist before init adds them; responses mutate these
     * instances and call notifyModelChanged rather than replacing them.
     */
    public DietPlanHeaderModel_ dietPlanHeaderModel;
    public DietPlanSuggestModel_ dietPlanSuggestModel;
    public DietPlanMenuModel_ dietPlanMenuModel;
    public EatOutsideGuideModel_ eatOutsideGuideModel;
    /**
     * Stays null until a banner arrives; once set, later refreshes skip inserting another group
     * entry.
     */
    public GroupEntryModel_ groupEntryModel;

    /**
     * The first two models built by WaimaiController; kept so the next response can remove the old
     * pair before inserting a new one.
     */
    EpoxyModel<?> titleModel;
    EpoxyModel<?> contentModel;

    private AMapLocationClient mLocationClient;
    private AMapLocationClientOption mLocationOption;
    /**
     * Counts fixes with a positive latitude since the last loadData; only the first one triggers
     * the guide request, so repeated fixes do not refetch.
     */
    private int locSuccessCount = 0;

    private BaseEpoxyAdapter adapter;

    public DietPlanActivity() {
        adapter = new BaseEpoxyAdapter(false);
        dietPlanHeaderModel = new DietPlanHeaderModel_();
        dietPlanSuggestModel = new DietPlanSuggestModel_();
        dietPlanMenuModel = new DietPlanMenuModel_();
        eatOutsideGuideModel = new EatOutsideGuideModel_();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_diet_plan;
    }

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Injection must happen before onRefresh below, because the load it starts uses
        // thinService and dietService.
        this.getActivityComponent().inject(this);
        // Registration lets the @RxBusReact methods receive events; onDestroy undoes it.
        RxBus.getDefault().register(this);

        // The returned client replaces the field, so activate later builds its own client only if
        // this one has been cleared.
        mLocationClient = LocationUtil.getAMapLocationClient(this, mLocationClient, mLocationOption, this);

        listPageHelper = new ListPageHelper(pullRefreshLayout, recyclerView, adapter, this);
        // With load more off, the menu request stays on the page set when refreshing.
        listPageHelper.setIsLoadMoreEnabled(false);
        // Insertion order fixes the list order header, suggestion, menu; every later insert is
        // positioned relative to these models.
        adapter.addModel(dietPlanHeaderModel);
        adapter.addModel(dietPlanSuggestModel);
        adapter.addModel(dietPlanMenuModel);

        // Starts the first load through the helper, which was given this activity as its data
        // listener.
        listPageHelper.onRefresh();

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only a downward scroll of more than 5 pixels, with the tooltip guide still
                // enabled and a non-empty menu, asks the menu model to show its tooltip.
                if (dy > 5) {
                    if (ToolTipUtils.isShowToolTipGuide("TIP_GUIDE_TYPE_DIET_NY_ADD_MENU") && dietPlanMenuModel != null && dietPlanMenuModel.itemDtoList() != null && dietPlanMenuModel.itemDtoList().size() != 0) {
                        dietPlanMenuModel.showToast(true);
                    }
                }
            }
        });
    }

    /**
     * The type is sent to the server as is; every call in this class passes 0.
     */
    private void getDietPlan(int type) {
        mRxManager.add(thinService.getDietPlan(applicationEx.getServerId(), type).subscribe(new ResponseSubscriber<DietPlanIndexDto>() {
            @Override
            public void responseOnError(int i, String s) {
                // Responses arrive asynchronously, so a destroyed activity must not touch its
                // views.
                if (isDestroy()) {
                    return;
                }
                // Ends the refresh spinner on failure as well as on success.
                listPageHelper.setSwipeRefreshLoadedState();
            }

            @Override
            public void responseOnNext(DietPlanIndexDto dietPlanIndexDto) {
                if (isDestroy()) {
                    return;
                }

                listPageHelper.setSwipeRefreshLoadedState();
                if (dietPlanIndexDto == null) {
                    return;
                }
                if (dietPlanIndexDto.getBaseData() != null) {
                    // Concatenating with "" turns a null name into "null", which this check maps
                    // to an empty title; a real name is shown unchanged.
                    mTitleBar.setTitleMainText("null".equals("" + dietPlanIndexDto.getBaseData().getPlanName()) ? "" : "" + dietPlanIndexDto.getBaseData().getPlanName());
                    dietPlanHeaderModel.dto(dietPlanIndexDto.getBaseData());
                    adapter.notifyModelChanged(dietPlanHeaderModel);
                    mTitleBar.setRightTextDrawable(R.mipmap.common_nav_icn_plan);
                    // The click reads the plan id from the captured response, so it opens the plan
                    // loaded most recently.
                    mTitleBar.setOnRightTextClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            GeneratedPlanDetailActivity.launchSharePage(DietPlanActivity.this, dietPlanIndexDto.getBaseData().getPlanId());
                        }
                    });
                }

                // The suggestion model changes only when plan data is non-empty; otherwise it
                // keeps its earlier content.
                if (dietPlanIndexDto.getDietPlanData() != null && dietPlanIndexDto.getDietPlanData().size() != 0) {
                    dietPlanSuggestModel.dietPlanData(dietPlanIndexDto.getDietPlanData())
                            .tomorrowPlanData(dietPlanIndexDto.getTomorrowDietPlanData())
                            .suggestionData(dietPlanIndexDto.getSuggestionData());
                    adapter.notifyModelChanged(dietPlanSuggestModel);
                }

                //判断是否显示小组入口
                String showEntryDate = ApplicationEx.getInstance().getAppConfig("diet_group_entry_open");
                // The config holds the date the entry was dismissed; if it equals today's
                // formatted date, the entry stays hidden for the rest of that day.
                String currentTime = DateUtils.formatter.format(new Date());
                boolean isShowEntry = true;
                if (!StringUtils.isEmpty(showEntryDate) && showEntryDate.equals(currentTime)) {
                    isShowEntry = false;
                }
                // An entry already shown, or one dismissed today, ends the handler here.
                if (groupEntryModel != null || !isShowEntry) {
                    return;
                }
                if (dietPlanIndexDto.getDietPlanBannerDto() == null) {
                    return;
                }
                // Clicking removes the entry, records an analytics event and stores today's date;
                // because the field stays non-null, the entry is not re-added while this activity
                // lives.
                groupEntryModel = new GroupEntryModel_()
                        .id("GroupEntryModel_").data(dietPlanIndexDto.getDietPlanBannerDto())
                        .listener(view -> {
                            adapter.removeModel(groupEntryModel);
                            AppAnalytics.sharedInstance().recordEvent("5b162d7966b90e2ca88ca87d");
                            ApplicationEx.getInstance().setAppConfig("diet_group_entry_open", DateUtils.formatter.format(new Date()));
                        });
                adapter.insertModelAfter(groupEntryModel, dietPlanSuggestModel);
            }
        }));
    }

    private void getMyMenuData(boolean isRefresh) {

        // A refresh restarts paging at page 1 before the page index is read below.
        if (isRefresh) {
            listPageHelper.setPageIndex(1);
        }

        mRxManager.add(thinService.getUserDietMenuIndex(applicationEx.getServerId(), listPageHelper.getPageIndex()).subscribe(new ResponseSubscriber<MenuListIndexDto>() {
            @Override
            public void responseOnError(int i, String s) {
                // Errors are ignored, so the menu model keeps whatever it showed before.
                if (isDestroy()) {
                    return;
                }
            }

            @Override
            public void responseOnNext(MenuListIndexDto dto) {
                if (isDestroy()) {
                    return;
                }
                // A null response or null data becomes an empty list with count 0, so the model is
                // never given null.
                List<MenuItemDto> data = null;
                int count = 0;
                if (dto != null) {
                    data = dto.getData();
                    count = dto.getCount();
                }

                if (data == null) {
                    data = new ArrayList<MenuItemDto>();
                }
                dietPlanMenuModel.itemDtoList(data).count(count);
                adapter.notifyModelChanged(dietPlanMenuModel);
                // An empty menu turns off the tooltip guide, so the scroll listener stops trying
                // to show it.
                if (data.size() == 0) {
                    ToolTipUtils.notShowToolTipGuide("TIP_GUIDE_TYPE_DIET_NY_ADD_MENU");
                }

            }
        }));
    }

    /**
     * Coordinates arrive as strings; a failed fix passes "0.0" for both.
     */
    private void getWaimaiAndEatOutsideGuideData(String slat, String slng) {
        mRxManager.add(dietService.getWaimaiAndEatOutsideGuide(slat, slng).subscribe(new ResponseSubscriber<WaimaiDtoAndEatOutsideDto>() {
            @Override
            protected void responseOnError(int code, String error) {
                if (isDestroy()) {
                    return;
                }
            }

            @Override
            protected void responseOnNext(WaimaiDtoAndEatOutsideDto waimaiDtoAndEatOutsideDto) {
                if (isDestroy() || waimaiDtoAndEatOutsideDto == null) {
                    return;
                }

                EatOutsideGuideDto eatOutsideGuideDto = waimaiDtoAndEatOutsideDto.getGuide();
                // The guide is inserted or updated only when its show flag equals 0.
                if (eatOutsideGuideDto != null && eatOutsideGuideDto.getShow() == 0) {

                    // A position of -1 means the guide is not in the adapter yet, so it goes in
                    // before the menu; otherwise it is updated in place.
                    if (adapter.getModelPosition(eatOutsideGuideModel) == -1) {
                        adapter.insertModelBefore(eatOutsideGuideModel.data(eatOutsideGuideDto), dietPlanMenuModel);
                    } else {
                        eatOutsideGuideModel.data(eatOutsideGuideDto);
                        adapter.notifyModelChanged(eatOutsideGuideModel);
                    }
                }

                WaimaiDto waimaiDto = waimaiDtoAndEatOutsideDto.getElm();
                if (waimaiDto != null && waimaiDto.getShow() == 0) {
                    //饿了么
                    WaimaiController waimaiController = new WaimaiController(DietPlanActivity.this);
                    waimaiController.setModelData(waimaiDto, view -> showDialog());
                    waimaiController.requestModelBuild();
                    List<? extends Object> modelList = waimaiController.getAdapter().getCopyOfModels();
                    if (Utils.isListEmpty(modelList)) {
                        return;
                    }
                    // Removing the previous pair first keeps repeated responses from stacking
                    // duplicates.
                    if (titleModel != null) {
                        adapter.removeModel(titleModel);
                    }
                    if (contentModel != null) {
                        adapter.removeModel(contentModel);
                    }

                    titleModel = (EpoxyModel<?>) modelList.get(0);
                    contentModel = (EpoxyModel<?>) modelList.get(1);
                    // Content is inserted before the guide (or before the menu when the guide is
                    // absent), then the title before the content, giving title, content, guide.
                    adapter.insertModelBefore(contentModel, adapter.getModelPosition(eatOutsideGuideModel) == -1 ? dietPlanMenuModel : eatOutsideGuideModel);
                    adapter.insertModelBefore(titleModel, contentModel);
                }
            }
        }));
    }

    private void showDialog() {
        RemindUserOpenGpsDialog.create().show(getFragmentManager(), "RemindUserOpenGpsDialog");
    }

    @Override
    public void loadData(boolean isRefresh) {
        // Resetting lets the first usable fix after this refresh request the guide again.
        locSuccessCount = 0;

        getDietPlan(0);
        getMyMenuData(isRefresh);

        // If permission is denied, only a toast is shown and no guide request is made.
        new RxPermissions(DietPlanActivity.this).request(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION).subscribe((granted) -> {
            if (granted) {
                // A latitude above 0 counts as usable; a null fix or non-positive latitude
                // requests with zeros every time. For fixes at 31.2, 31.2 and then null, the first
                // requests with coordinates, the second is skipped and the third requests with
                // "0.0".
                mLocationClient.setLocationListener(aMapLocation -> {
                    LogUtils.d("DietLocate", "获取到了位置对象");
                    if (aMapLocation != null && aMapLocation.getLatitude() > 0.0) {
                        locSuccessCount += 1;
                        if (locSuccessCount == 1) {
                            LogUtils.d("DietLocate", "能获取到地址");
                            getWaimaiAndEatOutsideGuideData(String.valueOf(aMapLocation.getLatitude()), String.valueOf(aMapLocation.getLongitude()));
                        }
                    } else {
                        LogUtils.d("DietLocate", "获取不到地址");
                        getWaimaiAndEatOutsideGuideData(0.0 + "", 0.0 + "");
                    }
                });
                mLocationClient.startLocation();
            } else {
                ToastUtil.show("如需向您推荐附近的轻食外卖，请在应用管理中授予轻加定位权限");
            }
        });
    }

    @RxBusReact(clazz = Boolean.class, tag = RXBUS_REFRESH_DIET_PALN)
    public void refreshPaln(boolean isRefresh, String tag) {
        if (isRefresh) {
            getDietPlan(0);
        }
    }

    @RxBusReact(clazz = Boolean.class, tag = RXBUS_REFRESH_DIET)
    public void refreshDiet(boolean isRefresh, String tag) {
        if (isRefresh) {
            getMyMenuData(isRefresh);
        }
    }

    @Override
    protected void onDestroy() {
        // Stops and releases the location client, and clears the field, before the base class
        // tears down.
        deactivate();
        super.onDestroy();
        RxBus.getDefault().unregister(this);
    }

    /**
     * 开始定位
     */
    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        LogUtils.d("DietLocate", "定位 activate");
        if (mLocationClient == null) {
            mLocationClient = new AMapLocationClient(this);
            mLocationOption = new AMapLocationClientOption();

            mLocationClient.setLocationListener(this);
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            mLocationOption.setNeedAddress(true);
            mLocationClient.setLocationOption(mLocationOption);

            mLocationClient.startLocation();
        }
    }

    /**
     * 定位成功后回调函数
     */
    @Override
    public void onLocationChanged(AMapLocation location) {
        LogUtils.d("DietLocate", "定位改变");
        if (location == null) {
            return;
        } else {
            stopLocate();
        }
    }

    // 停止定位
    private void stopLocate() {
        LogUtils.d("DietLocate", "定位停止");
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
        }
    }

    @Override
    public void deactivate() {
        LogUtils.d("DietLocate", "定位 deactivate");
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        mLocationClient = null;
    }
}
