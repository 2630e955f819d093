/*
 * Drives a member-services page: a weighing-scale card is pinned at the top of an Epoxy list, and
 * server-built sections follow below it. init injects dependencies, subscribes to the RxBus and to
 * broadcasts, wires the pull-down header and creates the list helper. The helper then calls
 * loadData, which fetches the index, turns it into models with buildModels, and hands them to
 * ensureList along with the scale card. Scale readings arrive two ways: from the BLE listener
 * while the fragment is resumed, and from broadcasts gated by isJump. Either path can open a
 * measuring or report screen, and both refresh the shared scale model in place.
 */
package com.callelia.fitness.qingplus.vipserve;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyModel;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;
import com.drarebex.dbgreendao.model.DeviceSensor;
import com.drarebex.dbgreendao.model.ScaleRecord;
import com.drarebex.dbgreendao.util.RecordControl;
import com.drarebex.senssuncloud.R;
import com.drarebex.senssuncloud.db.repository.DeviceSensorRepository;
import com.drarebex.senssuncloud.service.BleScale;
import com.drarebex.senssuncloud.ui.activity.binddevice.SelectBindDeviceActivity;
import com.drarebex.senssuncloud.ui.activity.scale.MeasureWeightActivity;
import com.drarebex.senssuncloud.ui.activity.scale.MeasureWeightReportActivity2;
import com.alveren.analytics.AppAnalytics;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.base.rxbus.RxBusReact;
import com.alveren.stcore.epoxy.BaseEpoxyAdapter;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.business.coursemarket.CourseMarketIndexActivity;
import com.callelia.fitness.business.outdoor.StepMainActivity;
import com.callelia.fitness.business.outdoor.pedometer.AutoSubmitStepUtils;
import com.callelia.fitness.business.thin.HandBookActivity;
import com.callelia.fitness.business.thin.dto.CommonListDto;
import com.callelia.fitness.qingplus.base.BaseFragment;
import com.callelia.fitness.qingplus.common.helper.ListPageHelper;
import com.callelia.fitness.qingplus.common.models.EmptyDataEpoxyModel_;
import com.callelia.fitness.qingplus.common.models.VerticalGridCarouselModel_;
import com.callelia.fitness.qingplus.mall.dto.MallThinServiceDto;
import com.callelia.fitness.qingplus.thin.model.VipServiceModel_;
import com.callelia.fitness.qingplus.utils.QJAnalyticsUtils;
import com.callelia.fitness.qingplus.utils.QJScaleBluetoothHelper;
import com.callelia.fitness.qingplus.vipserve.dto.GuidanceItemDTO;
import com.callelia.fitness.qingplus.vipserve.dto.HealthManageDTO;
import com.callelia.fitness.qingplus.vipserve.dto.HealthManageItemDTO;
import com.callelia.fitness.qingplus.vipserve.dto.VipServeIndexDTO;
import com.callelia.fitness.qingplus.vipserve.models.HealthManageItemModel_;
import com.callelia.fitness.qingplus.vipserve.models.HealthManageTitleModel_;
import com.callelia.fitness.qingplus.vipserve.models.HealthMonitorItem2Model_;
import com.callelia.fitness.qingplus.vipserve.models.HealthScaleModel_;
import com.callelia.fitness.qingplus.vipserve.models.ServeTeacherModel_;
import com.callelia.fitness.qingplus.vipserve.models.ServeTitleModel_;
import com.callelia.fitness.qingplus.vipserve.remote.VipServeService;
import com.callelia.fitness.qingplus.vipserve.teacher.ThreeDayOnLineActivity;
import com.callelia.fitness.qingplus.vipserve.yuechi.YueChiMainActivity;
import com.callelia.fitness.qingplus.vipserve.yuekang.YueKangMainActivity;
import com.callelia.fitness.qingplus.vipserve.yuezhi.YueZhiMainActivity;
import com.callelia.fitness.util.AlertDialogUtil;
import com.callelia.fitness.view.dialog.CommonTipsDialog;
import com.callelia.fitness.webview.WebViewActivity;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.util.LOG;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

import drarebex.blelib.device.scale.cloudblelib.command.TempWeightData;
import drarebex.blelib.model.BleDevice;

/**
 * Acts both as the list helper's data loader and as a listener for live weight readings from the
 * scale service.
 */
public class VipServeFragment extends BaseFragment implements ListPageHelper.OnDataLoadListener,
        BleScale.OnScaleWeightListener {

    /**
     * Filled by the injection call in init, so it is null until init has run.
     */
    @Inject
    VipServeService vipServeService;

    @BindView(R.id.epoxy_recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.thin_refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.thin_step_num_textview)
    TextView thin_step_num_textview;
    @BindView(R.id.thin_show_handbook_textview)
    TextView thin_show_handbook_textview;
    /**
     * Created in initRecyclerView; it owns the adapter's model list and calls back loadData when a
     * refresh is needed.
     */
    private ListPageHelper mListPageHelper;
    /**
     * The same adapter instance is handed to the list helper and targeted by every
     * notifyModelChanged call, so card redraws reach the visible list.
     */
    private BaseEpoxyAdapter adapter = new BaseEpoxyAdapter();

    /**
     * Built once in initScaleDevice and kept as the first list entry; broadcast and bus handlers
     * mutate and redraw this one instance rather than replacing it.
     */
    private HealthScaleModel_ healthScaleModel_;
    /**
     * Tag that onRefreshScaleData listens on; posting a Boolean with this tag asks the scale card
     * to redraw.
     */
    public static final String TAG_EVENT_ONREFRESHSCALEDATA = "TAG_EVENT_ONREFRESHSCALEDATA";

    private boolean isHomeVisible = false;
    /**
     * True while the fragment is visible; when false, the metrical-data broadcast is ignored, so
     * no report screen opens from the background.
     */
    private boolean isJump = true;

    public static VipServeFragment newInstance() {
        return new VipServeFragment();
    }

    @Override
    public void init() {
        // Injection must come first, because loadData uses vipServeService as soon as the list
        // helper triggers a load.
        getActivityComponent().inject(this);
        // Registration activates the @RxBusReact methods below; it is undone in onDestroyView.
        RxBus.getDefault().register(this);
        // Registered on the hosting activity, so it must be unregistered on that same activity
        // when the view is destroyed.
        getActivity().registerReceiver(mGattUpdateReceiver, makeGattUpdateIntentFilter());

        // The pull header must be wired before the list is created; initRecyclerView must also run
        // before initScaleDevice, because the card is added through mListPageHelper.
        initHandBook();
        initRecyclerView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Live readings are received only between onResume and onPause, so weights sent while the
        // page is paused are never seen here.
        BleScale.getInstance().addOnScaleWeightListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        BleScale.getInstance().removeOnScaleWeightListener(this);
    }

    @Override
    public void onDestroyView() {
        // Unsubscribes from the bus before the view goes away, so tab and scale events cannot
        // touch the destroyed list.
        RxBus.getDefault().unregister(this);
        super.onDestroyView();
        getActivity().unregisterReceiver(mGattUpdateReceiver);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_vipserve;
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        // Leaving the page closes the gate checked by the metrical-data broadcast handler.
        isJump = false;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Returning to the page reopens the gate, including after onScaleWeight closed it when it
        // launched the measuring screen.
        isJump = true;
    }

    /**
     * Set while the header is pulled, once the drag passes half of its range; read and cleared
     * when the header finishes retracting.
     */
    private boolean isShowHandBook;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isHomeVisible = isVisibleToUser;
    }

    /**
     * 切换tab刷新
     */
    @RxBusReact(clazz = Integer.class, tag = "TAG_EVENT_ONMAINTABRESELECTED")
    public void onTabSelectedEvent(int position, String tag) {
        // Only tab position 0 reloads the list; reselecting any other tab leaves it unchanged.
        switch (position) {
            case 0:
                LogUtils.i("VipServeFragment refresh1");
                mListPageHelper.onRefresh();
                break;
        }
    }

    @RxBusReact(clazz = Boolean.class, tag = TAG_EVENT_ONREFRESHSCALEDATA)
    public void onRefreshScaleData(boolean isLast, String tag) {
        // A false value is ignored, so a sender can post intermediate updates and redraw only on
        // the last one.
        if (isLast)
            adapter.notifyModelChanged(healthScaleModel_);
    }

    // 初始化体重模块
    private void initScaleDevice() {
        // Each call makes a fresh card, so a second call would leave two scale cards in the list.
        healthScaleModel_ = new HealthScaleModel_();

        healthScaleModel_.context(getActivity()).onMeasureListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                gotoMeasure();
            }
        });

        // Placed first before any network data exists, so the scale card shows even while the
        // index request is pending or failed.
        mListPageHelper.addModelToFirst(healthScaleModel_);
    }
    /**
     * Request code shared with onActivityResult to recognise the return from the location settings
     * screen.
     */
    private static final int REQUEST_CODE_OPEN_GPS = 1;
    // 体重测量，跳转页面
    private void gotoMeasure() {
        // Checks location permission, then Bluetooth, then the location switch, and finally picks
        // a screen by the devices that are bound; each failed step stops the chain.
        RxPermissions rxPermissions = new RxPermissions(getActivity());
        rxPermissions.request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(granted -> {
                    if (granted) {
                        final BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                        // When Bluetooth is off, this only asks the adapter to enable it and
                        // navigates nowhere, so the user must tap measure again.
                        if (!mBluetoothAdapter.isEnabled()) {
                            mBluetoothAdapter.enable();
                        } else {
                            // From API 23 on, Bluetooth scanning needs location services on, so
                            // the user is sent to settings before scanning can start.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !QJScaleBluetoothHelper.checkGPSIsOpen(getActivity())) {
                                CommonTipsDialog mOpenGpsDialog = AlertDialogUtil.getCommonTipsDialog(getActivity(), "提示", "手机扫描蓝牙需要打开定位功能。", "前往设置", "取消");
                                mOpenGpsDialog.setOnNegativeListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        mOpenGpsDialog.dismiss();
                                    }
                                });
                                mOpenGpsDialog.setOnPositiveListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        mOpenGpsDialog.dismiss();
                                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                        // The result returns through onActivityResult, which
                                        // reruns gotoMeasure; if location is still off, the same
                                        // dialog appears again.
                                        startActivityForResult(intent, REQUEST_CODE_OPEN_GPS);
                                    }
                                });
                                mOpenGpsDialog.show();
                            } else {
                                // Any bound sensor whose device type is CloudScale or WiFiFatScale
                                // is enough, and the loop does not stop early.
                                boolean haveCloudScale = false;
                                for (DeviceSensor deviceSensor : DeviceSensorRepository.getAllDeviceSensors(getActivity())) {
                                    switch (DeviceSensor.GetDevice(deviceSensor.getDeviceId()).DataType) {
                                        case CloudScale:
                                        case WiFiFatScale:
                                            haveCloudScale = true;
                                            break;
                                    }
                                }
                                // For example, one bound WiFiFatScale opens the measuring screen,
                                // while no bound sensors, or only other types, open device binding
                                // instead.
                                if (haveCloudScale)
                                    ActivityUtils.startActivity(MeasureWeightActivity.class);
                                else {
                                    Intent intent = new Intent();
                                    // The bind screen receives where = 1 as given here; its
                                    // meaning is set by that screen.
                                    intent.putExtra("where", 1);
                                    intent.setClass(getActivity(), SelectBindDeviceActivity.class);
                                    startActivity(intent);
                                }
                            }
                        }
                    } else {
                        // Denying either location permission ends with this toast and no
                        // navigation.
                        ToastUtils.showShort(R.string.permission_bluetooth_scan);
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so returning from settings always retries the measuring flow,
        // whatever the user did there.
        if (requestCode == REQUEST_CODE_OPEN_GPS) {
            gotoMeasure();
        }
    }

    @Override
    public void onScaleWeight(TempWeightData tempWeightData) {
        LogUtils.i(TAG, "onScaleWeight: " + tempWeightData.toString());
        // Readings are dropped unless a CloudScale sensor is stored for this user.
        if (DeviceSensorRepository.getDeviceSensorByType(getActivity(), BleDevice.DeviceType.CloudScale.TypeIndex) == null)
            return;
        // Opens the measuring screen only for a positive weight with a zero getZuKang value; for
        // example, 60.5 kg with 0 opens it, while the same weight with a nonzero value is ignored.
        if (tempWeightData.getKgWeight() > 0 && tempWeightData.getZuKang() == 0) {
            // Closing the gate stops the metrical-data broadcast from also opening a report until
            // the fragment becomes visible again.
            isJump = false;
            LogUtils.i(TAG, "onScaleWeight: 111111111111111111");
            // Every field of the reading is copied into extras, so the measuring screen can start
            // from this reading without querying the scale.
            Intent intent = new Intent(getActivity(), MeasureWeightActivity.class);
            intent.putExtra("weight", tempWeightData.getKgWeight());
            intent.putExtra("isBroad", tempWeightData.isBroad());
            intent.putExtra("division", tempWeightData.getDivision());
            intent.putExtra("stable", tempWeightData.isStable());
            intent.putExtra("lbWeight", tempWeightData.getLbWeight());
            intent.putExtra("unit", tempWeightData.getUnit());
            intent.putExtra("isOver", tempWeightData.isOver());
            startActivity(intent);
        }
    }

    @Override
    public void onScaleConnectState(boolean isConnected) {
        LOG.d(TAG, "onScaleConnectState: " + isConnected);
    }

    private void initRecyclerView() {

        // Passing this as the load listener makes the helper call loadData for each refresh.
        mListPageHelper = new ListPageHelper(mRecyclerView, adapter, this);
        // Shown by the helper when it has nothing to list.
        mListPageHelper.setEmptyModel(new EmptyDataEpoxyModel_().text("暂无数据~").image(R.mipmap.common_img_blank_empty));
        // With load-more off, loadData is only reached for refreshes, and its isRefresh argument
        // is not consulted.
        mListPageHelper.setIsLoadMoreEnabled(false);

        // Must follow the helper's creation, because the card is inserted through it.
        initScaleDevice();

        LogUtils.i("VipServeFragment refresh2");
    }

    @Override
    public void loadData(final boolean isRefresh) {
        // Redraws the scale card before the request, so local scale data updates even if the
        // network call fails.
        adapter.notifyModelChanged(healthScaleModel_);
        LogUtils.i("VipServeFragment refresh3");
        // Adding the subscription to mRxManager ties the request's lifetime to the fragment's
        // shared subscription holder.
        mRxManager.add(vipServeService.getVipServeIndex().subscribe(new ResponseSubscriber<VipServeIndexDTO>() {
            @Override
            protected void responseOnError(int code, String msg) {
                // On failure, only the refresh indicator is reset; the models already shown stay
                // in place.
                mListPageHelper.setSwipeRefreshLoadedState();
            }

            @Override
            protected void responseOnNext(VipServeIndexDTO returnValue) {
                // Rebuilds the list with the scale card first, followed by the freshly built
                // sections.
                mListPageHelper.ensureList(healthScaleModel_, buildModels(returnValue));
            }
        }));
    }

    /**
     * 构建页面列表模型
     **/
    private List<EpoxyModel<?>> buildModels(VipServeIndexDTO vipServeIndexDTO) {
        // Builds the sections in a fixed order: the diagnosis title, monitor and teacher cards
        // always appear, then health management and the featured services if the response holds
        // them.
        List<EpoxyModel<?>> epoxyModels = new ArrayList<>();

        // 健康专业诊断
        epoxyModels.add(new ServeTitleModel_().title("健康专业诊断").subTitle("定制易执行方案").subTitleVisible(View.VISIBLE));
        // The monitor card is tied to the signed-in user's id taken from the application object.
        epoxyModels.add(new HealthMonitorItem2Model_().context(getActivity()).userId(applicationEx.getAuthUserId()));
        ServeTeacherModel_ serveTeacherModel_ = new ServeTeacherModel_();
        serveTeacherModel_.context(getActivity()).onClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QJAnalyticsUtils.recordEvent(getActivity(), "8027");
                // The guidance item is read when the card is tapped, from the DTO captured at
                // build time; if it is empty, the tap only records the event.
                GuidanceItemDTO guidanceItemDTO = vipServeIndexDTO.getGuidanceItem();
                if (!ObjectUtils.isEmpty(guidanceItemDTO)) {
                    Bundle bundle = new Bundle();
                    LogUtils.i(guidanceItemDTO.getWeChatPic());
                    bundle.putParcelable("GuidanceItemDTO", guidanceItemDTO);
                    ActivityUtils.startActivity(bundle, ThreeDayOnLineActivity.class);
                }
            }
        });
        epoxyModels.add(serveTeacherModel_);

        // 健康管理
        HealthManageDTO healthManagementItemDTO = vipServeIndexDTO.getHealthManagementItem();
        // A missing or empty health-management block drops its title and grid entirely.
        if (!ObjectUtils.isEmpty(healthManagementItemDTO)) {
            epoxyModels.add(new HealthManageTitleModel_().bonus(healthManagementItemDTO.getBonusCount()));
            List<EpoxyModel<?>> healthManageItemModels = new ArrayList<>();
            // Each item becomes one grid cell; the random ids differ on every load, so Epoxy
            // treats the cells as new models after each refresh.
            List<HealthManageItemDTO> list = healthManagementItemDTO.getData(HealthManageItemDTO.class);
            for (HealthManageItemDTO dto : list) {
                healthManageItemModels.add(new HealthManageItemModel_()
                        .context(getActivity())
                        .id(UUID.randomUUID().toString())
                        .name(dto.getName())
                        .pic(dto.getPic())
                        .onClickListener(view -> {
                            // Types 1 to 4 each record their own event and open their own screen;
                            // any other type makes the tap do nothing.
                            switch (dto.getType()) {
                                case 1:
                                    QJAnalyticsUtils.recordEvent(getActivity(), "8015");
                                    ActivityUtils.startActivity(YueChiMainActivity.class);
                                    break;
                                case 2:
                                    QJAnalyticsUtils.recordEvent(getActivity(), "8018");
                                    ActivityUtils.startActivity(CourseMarketIndexActivity.class);
                                    break;
                                case 3:
                                    QJAnalyticsUtils.recordEvent(getActivity(), "8019");
                                    ActivityUtils.startActivity(YueZhiMainActivity.class);
                                    break;
                                case 4:
                                    QJAnalyticsUtils.recordEvent(getActivity(), "8020");
                                    ActivityUtils.startActivity(YueKangMainActivity.class);
                                    break;
                            }
                        }));
            }
            // Lays the cells out two per row; for example, 5 items give 3 rows, the last half
            // filled.
            epoxyModels.add(new VerticalGridCarouselModel_()
                    .id(UUID.randomUUID().toString())
                    .spanCount(2)
                    .models(healthManageItemModels));
        }

        //精选服务
        CommonListDto serviceItem = vipServeIndexDTO.getServiceItem();
        if (!ObjectUtils.isEmpty(serviceItem)) {
            epoxyModels.add(new ServeTitleModel_().title(serviceItem.getTitle()).subTitleVisible(View.VISIBLE).subTitle(serviceItem.getViewName()));

            List<MallThinServiceDto> serviceDTOList = serviceItem.getData(MallThinServiceDto.class);
            // Only the first four services are shown; for example, a list of 6 yields 4 cards, and
            // an empty list yields just the title.
            int size = serviceDTOList.size();
            for (int i = 0; i < size; i++) {
                if (i < 4) {
                    final MallThinServiceDto item = serviceDTOList.get(i);

                    epoxyModels.add(new VipServiceModel_()
                            .context(getActivity())
                            .bgUrl(item.getImgUrl())
                            .clickListener(view -> {
                                QJAnalyticsUtils.recordEvent(getActivity(), "8023");
                                // Type 0 opens a mall product page by its product id; any other
                                // type opens the item's page URL in the web view.
                                if (item.getType() == 0) {
                                    WebViewActivity.launchQMallActivity(getActivity(), item.getProductId(), 0);
                                } else {
                                    WebViewActivity.launchActivity(getActivity(), item.getPageUrl());
                                }
                            }));
                }
            }
        }

        return epoxyModels;
    }

    /**
     * BroadcastReceiver 设置广播过滤器
     */
    private static IntentFilter makeGattUpdateIntentFilter() {
        // Eight actions are registered, but the receiver below acts only on three of them; the
        // other actions arrive and fall through its switch.
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.supra_elektronik.BodyMonitor.SMARTBAND_SYNC_COMPLET");
        intentFilter.addAction("com.supra_elektronik.BodyMonitor.ACTION_HEALTH_DOWNLOAD_SYNC_COMPLET");
        intentFilter.addAction("com.supra_elektronik.BodyMonitor.ACTION_DATA_METRICALDATA");
        intentFilter.addAction("weight_refresh");
        intentFilter.addAction("WIFI_REFRESH");
        intentFilter.addAction("com.supra_elektronik.BodyMonitor.ACTION_DATA_UNIT_CHANGE");
        intentFilter.addAction("band_connect_state1");
        intentFilter.addAction("band_connect_state2");
        return intentFilter;
    }

    private final BroadcastReceiver mGattUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case "com.supra_elektronik.BodyMonitor.ACTION_DATA_METRICALDATA":
                    // While the page is hidden or after a live reading opened the measuring
                    // screen, body-data broadcasts are dropped.
                    if (!isJump) {
                        return;
                    }
                    LOG.d(TAG, "onScaleWeight:222222222222");
                    ScaleRecord scaleRecord = (ScaleRecord) intent.getSerializableExtra("com.supra_elektronik.BodyMonitor.EXTRA_DATA");
                    if (scaleRecord == null)
                        return;
                    // Records from a device id that is not stored locally are ignored.
                    DeviceSensor deviceSensor = DeviceSensorRepository.getDeviceSensorForDeviceId(getContext(), scaleRecord.getDeviceId());
                    if (deviceSensor == null)
                        return;
                    // The report opens only when the record holds a value under key "03"; records
                    // without it stop after the sensor lookup with no redraw.
                    if (scaleRecord != null && RecordControl.getValue(scaleRecord, "03") != null) {
                        adapter.notifyModelChanged(healthScaleModel_);
                        Intent gotoIntent = new Intent(getActivity(), MeasureWeightReportActivity2.class);
                        gotoIntent.putExtra("ScaleRecord", scaleRecord);
                        startActivity(gotoIntent);
                    }
                    break;
                case "com.supra_elektronik.BodyMonitor.ACTION_HEALTH_DOWNLOAD_SYNC_COMPLET":
                    // A finished download sync only redraws the card, which is expected to reread
                    // its own data.
                    adapter.notifyModelChanged(healthScaleModel_);
                    break;
                case "WIFI_REFRESH":
                    // The unclaimed count defaults to 0 when the extra is absent, which the card
                    // then shows as zero.
                    int UnclaimData = intent.getIntExtra("UnclaimData", 0);
                    healthScaleModel_.wifiUnclaimCount(UnclaimData);
                    adapter.notifyModelChanged(healthScaleModel_);
                    break;
            }
        }
    };

    private void showDaySteps() {
        if (thin_step_num_textview != null)
            thin_step_num_textview.postDelayed(() -> {
                if (thin_step_num_textview != null) {
                    int currentStepCount = AutoSubmitStepUtils.getCurrentStepCount();
                    String step = currentStepCount == 0 ? "暂无步数" : currentStepCount + "步";
                    thin_step_num_textview.setText(step);
                }
            }, 1000);


        if (thin_step_num_textview != null)
            thin_step_num_textview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppAnalytics.sharedInstance().recordEvent("59f18b0343170e22741c3aee");
                    QJAnalyticsUtils.recordEvent(getActivity(), "8007");
                    StepMainActivity.launchActivity(v.getContext());
                }
            });
    }

    private void initHandBook() {
        // The pull header is used as a gesture to open the handbook rather than to reload data;
        // list refreshes come from the tab event and the list helper.
        mRefreshLayout.setEnableHeaderTranslationContent(true);
        mRefreshLayout.setOnMultiPurposeListener(new OnMultiPurposeListener() {
            @Override
            public void onHeaderPulling(RefreshHeader header, float percent, int offsetPixes, int headerHeightPixes, int maxDragHeightPixes) {
                String msg = "";
                LogUtils.i("onHeaderPulling", percent);
                // Halfway is the threshold; for example, a drag at 0.6 shows the release text and
                // arms the flag, while 0.3 shows the pull text and disarms it.
                if (percent >= 0.5) {
                    msg = "·松开查看日签·";
                    isShowHandBook = true;
                } else {
                    msg = "·下拉查看日签·";
                    isShowHandBook = false;
                }
                if (thin_show_handbook_textview != null)
                    thin_show_handbook_textview.setText(msg);
            }

            @Override
            public void onHeaderReleasing(RefreshHeader header, float percent, int offsetPixes, int headerHeightPixes, int maxDragHeightPixes) {
                LogUtils.i("onHeaderPulling", percent);
                // A percent of exactly 0 means the header has fully retracted; only then is the
                // label reset and, if armed, the handbook opened once.
                if (percent == 0) {
                    if (thin_show_handbook_textview != null)
                        thin_show_handbook_textview.setText("·下拉查看日签·");
                    if (isShowHandBook) {
                        HandBookActivity.launchActivity(getActivity());
                        // Clearing the flag keeps later retract events from opening the handbook a
                        // second time.
                        isShowHandBook = false;
                    }
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                LogUtils.i("onRefresh", "onRefresh");
                // Finishing at once makes the header retract, which drives onHeaderReleasing down
                // to 0 and so triggers the handbook check.
                refreshLayout.finishRefresh();
            }

            @Override
            public void onHeaderStartAnimator(RefreshHeader header, int headerHeight, int extendHeight) {

            }

            @Override
            public void onHeaderFinish(RefreshHeader header, boolean success) {

            }

            @Override
            public void onFooterStartAnimator(RefreshFooter footer, int footerHeight, int extendHeight) {
            }

            @Override
            public void onFooterPulling(RefreshFooter footer, float percent, int offsetPixes, int footerHeightPixes, int maxDragHeightPixes) {
            }

            @Override
            public void onFooterReleasing(RefreshFooter footer, float percent, int offsetPixes, int footerHeightPixes, int maxDragHeightPixes) {
            }

            @Override
            public void onFooterFinish(RefreshFooter footer, boolean success) {
            }

            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {

            }

            @Override
            public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {

            }
        });
    }
}
