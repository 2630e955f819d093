/*
 * The home screen shows which scale and smart band are bound and whether they are connected. It
 * also shows warning banners for Bluetooth, GPS, network and location permission, and turns taps
 * into detail screens. onCreateView binds the views and registers with EventBus, and initView
 * registers a broadcast receiver. Each onResume calls onRestart, which reloads repository data,
 * refreshes the scale and band panels and recomputes the bound-device and banner state. Live
 * weights arrive through the BleScale listener and open a measuring screen, and complete records
 * arriving by broadcast open a report screen. Visibility flags decide when those jumps and the
 * message dialog may happen.
 */
package com.drarebex.senssuncloud.ui.fragment;

import android.Manifest;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.hjq.dialog.MessageDialog;
import com.hjq.image.ImageLoader;
import com.drarebex.dbgreendao.model.DeviceSensor;
import com.drarebex.dbgreendao.model.ScaleRecord;
import com.drarebex.dbgreendao.model.UserSet;
import com.drarebex.dbgreendao.model.UserTarget;
import com.drarebex.dbgreendao.model.UserVo;
import com.drarebex.dbgreendao.util.RecordControl;
import com.drarebex.senssuncloud.R;
import com.drarebex.senssuncloud.common.MyLazyFragment;
import com.drarebex.senssuncloud.db.repository.DeviceSensorRepository;
import com.drarebex.senssuncloud.db.repository.ScaleRecordRepository;
import com.drarebex.senssuncloud.db.repository.UserSetRepository;
import com.drarebex.senssuncloud.db.repository.UserTargetRepository;
import com.drarebex.senssuncloud.event.ScaleStateEvent;
import com.drarebex.senssuncloud.event.TMallEvent;
import com.drarebex.senssuncloud.service.BleScale;
import com.drarebex.senssuncloud.service.BleSmartBand;
import com.drarebex.senssuncloud.ui.activity.binddevice.SelectBindDeviceActivity;
import com.drarebex.senssuncloud.ui.activity.scale.HomeScaleV2;
import com.drarebex.senssuncloud.ui.activity.scale.MeasureWeightActivityV3;
import com.drarebex.senssuncloud.ui.activity.scale.MeasureWeightReportActivity2;
import com.drarebex.senssuncloud.ui.activity.scale.WeightActivity2;
import com.drarebex.senssuncloud.ui.activity.smartband.BloodPressureActivity;
import com.drarebex.senssuncloud.ui.activity.smartband.HeartRateActivity;
import com.drarebex.senssuncloud.ui.activity.smartband.HomeSmartBand;
import com.drarebex.senssuncloud.ui.activity.smartband.SleepActivity;
import com.drarebex.senssuncloud.ui.activity.smartband.SportActivity;
import com.drarebex.senssuncloud.ui.activity.target.TargetWeightActivity;
import com.drarebex.senssuncloud.ui.activity.wifiscale.UnclaimActivity;
import com.drarebex.senssuncloud.widget.ExpandableUnClickLayout;
import com.callelia.fitness.main.ApplicationEx;
import com.util.Internet.NetworkUtil;
import com.util.LOG;
import com.solmeza.multi.nativeprotocol.ProtocolUtils;
import com.solmeza.multi.share.BleSharedPreferences;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import drarebex.blelib.device.scale.cloudblelib.command.TempWeightData;
import drarebex.blelib.device.scale.cloudbroadcastlib.BroadCastCloudProtocolUtils;
import drarebex.blelib.device.smartband.czjkblelib.CZJKProtocolUtils;
import drarebex.blelib.device.smartband.ycblelib.YCProtocolUtils;
import drarebex.blelib.model.BleDevice;

/**
 * Listens to BleScale for live weights and connection changes, but only between onResume and
 * onPause, where the listener is added and removed.
 */
public class HomeFragment extends MyLazyFragment implements BleScale.OnScaleWeightListener {
    private static final String TAG = "HomeFragment";
    /**
     * Request codes matched in onActivityResult so the right banner is rechecked when the user
     * returns from a system screen.
     */
    private static final int REQUEST_BLE_SETTINGS = 3;
    private static final int REQUEST_GPS_SETTINGS = 4;

    /**
     * ButterKnife binding from onCreateView, released in onDestroyView.
     */
    private Unbinder mUnBind;

    /**
     * Created on the first setScaleData call and only refreshed on later calls.
     */
    private HomeScaleV2 homeScale;
    /**
     * Checked for null at every use before syncing, refreshing or opening a band detail screen.
     */
    private HomeSmartBand homeSmartBand;

    private UserVo mUser;

    /**
     * Filled in onRestart only on the first load, together with the user target and settings.
     */
    private List<DeviceSensor> deviceSensors = new ArrayList<>();

    /**
     * Mirrors setUserVisibleHint, and onScaleWeight drops every reading while it is false.
     */
    private boolean isHomeVisible = false;

    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.imageView1)
    ImageView imageView1;

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.imageScale)
    ImageView imageScale;
    @BindView(R.id.imageSmartBand)
    ImageView imageSmartBand;
    @BindView(R.id.cl_scale)
    ConstraintLayout clScale;
    @BindView(R.id.cl_smart_band)
    ConstraintLayout clSmartBand;
    @BindView(R.id.cl_blood_pressure)
    ConstraintLayout clBloodPressure;
    @BindView(R.id.cl_score)
    ConstraintLayout clScore;
    @BindView(R.id.linear_nobind)
    LinearLayout linear_nobind;
    @BindView(R.id.linear_band_sate)
    LinearLayout linear_band_state;
    @BindView(R.id.tv_wifi_unclaim)
    TextView tvWifiUnclaim;
    @BindView(R.id.iv_head)
    CircleImageView ivHead;

    @BindView(R.id.BleExpandLayout)
    ExpandableUnClickLayout BleExpandLayout;
    @BindView(R.id.gpsExpandLayout)
    ExpandableUnClickLayout gpsExpandLayout;
    @BindView(R.id.NetworkExpandLayout)
    ExpandableUnClickLayout NetworkExpandLayout;
    @BindView(R.id.LocationAuthExpandLayout)
    ExpandableUnClickLayout LocationAuthExpandLayout;

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    /**
     * Opens the network banner when offline and closes it when connected. On API 23 and above it
     * also opens the permission banner when coarse location is not granted.
     */
    private void check() {
        //检查网络
        if (NetworkUtil.isNetworkConnected(mContext)) {
            NetworkExpandLayout.ExpandClose();
        } else {
            NetworkExpandLayout.ExpandOpen();
        }
        //检查权限打开
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            if (mContext.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {
                LocationAuthExpandLayout.ExpandOpen();
            } else {
                LocationAuthExpandLayout.ExpandClose();
            }
        }
    }

    @Override
    public boolean isStatusBarEnabled() {
        // 使用沉浸式状态栏
        return !super.isStatusBarEnabled();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        mUnBind = ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_v3;
    }

    @Override
    protected void initView() {
        // The receiver is registered once per created view and unregistered in onDestroyView, so
        // these two calls must stay paired.
        mContext.registerReceiver(mGattUpdateReceiver, makeGattUpdateIntentFilter());
        initListener();
    }

    private void initListener() {
        tvWifiUnclaim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(UnclaimActivity.class);
            }
        });
        // A pull waits 1000 ms and then picks a sync path from the bound band's protocol. When a
        // sync starts, the method returns and the spinner keeps running until the sync-complete
        // broadcast reaches loadFinish. In every other case the spinner stops at once.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //判断绑定设备
                        DeviceSensor deviceSensor = DeviceSensorRepository.getDeviceSensorByType(mContext, BleDevice.DeviceType.SportScale.TypeIndex);
                        if (deviceSensor != null) {
                            // GetDevice maps the stored device id to a device mode. For example, a
                            // CZ_BLE_Band with a CZJK connection runs JeckSyncData(false) and
                            // returns, while the same band without a connection breaks out and
                            // stops the spinner.
                            switch (DeviceSensor.GetDevice(deviceSensor.getDeviceId())) {
                                case CZ_BLE_Band:
                                case YC_BLE_Band:
                                    if (CZJKProtocolUtils.getInstance().isConnDevice()) {
                                        if (homeSmartBand != null) {
                                            homeSmartBand.JeckSyncData(false);
                                            return;
                                        }
                                    }
                                    break;
                                case YC_BLE_Band_2:
                                case YC_BLE_Band_3:
                                case BLE_Band_Scale:
                                    if (YCProtocolUtils.getInstance().isConnDevice()) {
                                        if (homeSmartBand != null) {
                                            homeSmartBand.NewYcSyncData();
                                            return;
                                        }
                                    }
                                    break;
                                default:

                                    // Other device kinds fall back to the generic protocol, but
                                    // only when shared preferences report a bound device and
                                    // isAvailable returns SUCCESS.
                                    if (BleSharedPreferences.getInstance().getIsBind()) {

                                        if (homeSmartBand != null) {
                                            if (ProtocolUtils.getInstance().isAvailable() == ProtocolUtils.SUCCESS) {
                                                homeSmartBand.SyncHealthData();
                                                return;
                                            }
                                        }
                                    }
                                    break;
                            }
                        }
                        // The runnable fires a second later, possibly after onDestroyView has
                        // unbound the view fields, so the layout is null-checked first.
                        if (swipeRefreshLayout != null) {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    }
                }, 1000);
            }
        });
    }

    /**
     * Combines the app's own sync, weight, unit, Wi-Fi and band-state actions with the system
     * Bluetooth state and location provider and mode changes, so one receiver drives the whole
     * screen.
     */
    private static IntentFilter makeGattUpdateIntentFilter() {
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.supra_elektronik.BodyMonitor.SMARTBAND_SYNC_COMPLET");
        intentFilter.addAction("com.supra_elektronik.BodyMonitor.ACTION_HEALTH_DOWNLOAD_SYNC_COMPLET");
        intentFilter.addAction("com.supra_elektronik.BodyMonitor.ACTION_DATA_METRICALDATA");
        intentFilter.addAction("weight_refresh");
        intentFilter.addAction("WIFI_REFRESH");
        intentFilter.addAction("com.supra_elektronik.BodyMonitor.ACTION_DATA_UNIT_CHANGE");
        intentFilter.addAction("band_connect_state1");
        intentFilter.addAction("band_connect_state2");
        intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        intentFilter.addAction(LocationManager.PROVIDERS_CHANGED_ACTION);
        intentFilter.addAction(LocationManager.MODE_CHANGED_ACTION);
        return intentFilter;
    }

    /**
     * Dispatches on the action string. Several cases only flip a banner or icon, and others start
     * screens or reload the whole page.
     */
    private final BroadcastReceiver mGattUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case "com.supra_elektronik.BodyMonitor.ACTION_DATA_METRICALDATA":
                    // isJump is false while the fragment is invisible or right after a live weight
                    // opened the measuring screen, so no report screen is stacked on top.
                    if (!isJump) {
                        return;
                    }
                    LOG.d(TAG, "onScaleWeight:222222222222");
                    ScaleRecord scaleRecord = (ScaleRecord) intent.getSerializableExtra("com.supra_elektronik.BodyMonitor.EXTRA_DATA");
                    if (scaleRecord == null) {
                        return;
                    }
                    DeviceSensor deviceSensor = DeviceSensorRepository.getDeviceSensorForDeviceId(mContext,
                            scaleRecord.getDeviceId());
                    if (deviceSensor == null) {
                        return;
                    }
                    // The report opens only when RecordControl finds a value under key "03".
                    // Records without it are dropped silently.
                    if (scaleRecord != null && !(RecordControl.getValue(scaleRecord, "03") == null)) { //数据完整才跳转
                        Intent intent1 = new Intent(mContext, MeasureWeightReportActivity2.class);
                        intent1.putExtra("ScaleRecord", scaleRecord);
                        startActivity(intent1);
                    }
                    break;
                case BluetoothAdapter.ACTION_STATE_CHANGED://蓝牙打开与关闭
                    // Reads the adapter's current state rather than the intent extras, so the
                    // banner always matches the real state.
                    if (BluetoothAdapter.getDefaultAdapter().isEnabled()) {
                        BleExpandLayout.ExpandClose();
                    } else {
                        BleExpandLayout.ExpandOpen();
                    }

                    break;
                case LocationManager.PROVIDERS_CHANGED_ACTION:
                case LocationManager.MODE_CHANGED_ACTION:
                    // checkLocationSwitch tests only the GPS provider, so a device with only
                    // network location still shows the GPS banner.
                    if (checkLocationSwitch()) {
                        gpsExpandLayout.ExpandClose();
                    } else {
                        gpsExpandLayout.ExpandOpen();
                    }
                    break;

                case "com.supra_elektronik.BodyMonitor.SMARTBAND_SYNC_COMPLET":
                    loadFinish();
                    break;
                // These actions are received but deliberately ignored.
                case "com.supra_elektronik.BodyMonitor.ACTION_DATA_UNIT_CHANGE":
                case "weight_refresh":
                    break;
                case "WIFI_REFRESH":
                    // A missing extra defaults to 0, which hides the label. For example, a count
                    // of 3 shows the label with 3 appended.
                    int data = intent.getIntExtra("UnclaimData", 0);
                    if (data > 0) {
                        tvWifiUnclaim.setVisibility(View.VISIBLE);
                        tvWifiUnclaim.setText("有未领取数据" + data);
                    } else {
                        tvWifiUnclaim.setVisibility(View.GONE);
                    }
                    break;
                case "band_connect_state1":
                    // Guarded in case the broadcast arrives after the view fields were unbound.
                    if (imageSmartBand != null) {
                        imageSmartBand.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_conn_step_tr));
                    }
                    break;
                case "band_connect_state2":
                    if (imageSmartBand != null) {
                        imageSmartBand.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_conn_step_fa));
                    }
                    break;
                case "com.supra_elektronik.BodyMonitor.ACTION_HEALTH_DOWNLOAD_SYNC_COMPLET":
                    // Runs the full reload path, the same one onResume uses.
                    onRestart();
                    break;
            }
        }
    };

    @Override
    protected void initData() {
        // Loads the signed-in user. The avatar is fetched only when a user exists, using the
        // user's image name as the file parameter.
        mUser = ApplicationEx.getmUser(mContext);
        if (mUser != null) {
            String url = "http://files.scalecloud.example/file/getFile.htm?fileName=" + mUser.getImageName();
            ImageLoader.loadCircleImage(ivHead, url);
        }
    }

    @Override
    protected void onRestart() {
        // The user target, settings and sensor list load only while userTarget is still null, so a
        // null result is retried on the next call. After that, the panels, the bound-device
        // visibility, the scale icon and the banners are refreshed in that order.
        super.onRestart();
        if (userTarget == null) {
            userTarget = UserTargetRepository.getUserTargetForUserId(mContext);
            userSet = UserSetRepository.getUserSetForUserId(mContext);
            //获取绑定设备
            deviceSensors = DeviceSensorRepository.getAllDeviceSensors(mContext);
        }
        setScaleData();
        setSmartBandData();
        //绑定设备
        checkBindDevice();
        //手动判断连接状态
        checkScaleConnectState();
        check();
    }

    @Override
    public void onResume() {
        // Every resume reloads the page and subscribes for weights. onPause removes the
        // subscription, so no weights are handled while paused.
        super.onResume();
        onRestart();
        BleScale.getInstance().addOnScaleWeightListener(this);
    }

    String tempWeight;
    long recordTime;

    private void checkScaleConnectState() {
        // A global connect state of 2 maps to the connected icon, and any other value maps to the
        // disconnected icon.
        onScaleConnectState(ApplicationEx.scale_connectState == 2);
    }

    @Override
    public void onScaleWeight(TempWeightData tempWeightData) {
        // Ignored unless a CloudScale-type sensor is bound.
        if (DeviceSensorRepository.getDeviceSensorByType(mContext, BleDevice.DeviceType.CloudScale.TypeIndex) == null) {
            return;
        }
        if (!isHomeVisible) {
            return;
        }
        // Opens the measuring screen only when the kg weight is positive and getZuKang() returns
        // 0. For example, 65.2 with 0 jumps, and 0.0 is ignored. isJump is cleared first so a
        // following record broadcast does not also open the report screen.
        if (tempWeightData.getKgWeight() > 0 && tempWeightData.getZuKang() == 0) {
            isJump = false;
            LOG.d(TAG, "onScaleWeight: 111111111111111111");
            Intent intent = new Intent(getActivity(), MeasureWeightActivityV3.class);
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
    public void onScaleConnectState(boolean b) {
        LOG.d(TAG, "onScaleConnectState: " + b);
        if (b) {
            imageScale.setImageResource(R.mipmap.ic_conn_weight_tr);
        } else {
            imageScale.setImageResource(R.mipmap.ic_conn_weight_fa);
        }
    }


    /**
     * The raw ids in the annotation must match the R.id constants in the switch. A view whose id
     * is not listed here receives no click through this method.
     */
    @OnClick({2131297035, 2131297028, 2131297025, 2131297033, 2131297032, 2131297029, 2131298109, 2131296271,
            2131297759, 2131296619, 2131298870, 2131300641})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.BleEnable:
                // The outcome is read in onActivityResult, which rechecks the adapter instead of
                // trusting the result code.
                startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), REQUEST_BLE_SETTINGS);
                break;
            case R.id.gpsEnable:
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivityForResult(intent, REQUEST_GPS_SETTINGS);
                break;
            case R.id.cl_history_data://点击历史记录
            case R.id.bmiView://bmi
            case R.id.muscleView://肌肉
                // With no stored records, a toast asks the user to weigh first and the history
                // screen is not opened.
                List<ScaleRecord> mScaleRecordList = ScaleRecordRepository.getAllScaleRecord(getActivity());
                if (mScaleRecordList == null || mScaleRecordList.isEmpty()) {
                    toast("无历史数据，请先测量体重");
                    return;
                }
                startActivity(WeightActivity2.class);
                break;
            case R.id.iv_measure://点击测量图标
                startActivity(MeasureWeightActivityV3.class);
                break;

            case R.id.tv_weight_target://点击修改目标体重
                // Opens the target screen only when no target exists, meaning userTarget is null
                // or the target weight is "0" or empty. Once a target is set, the tap does
                // nothing.
                if (userTarget == null || userTarget.getTargetWeight().equals("0") || userTarget.getTargetWeight().equals("")) {
                    startActivity(TargetWeightActivity.class);
                }
                break;

            case R.id.cl_heart_rate://点击心率
                // Each band detail screen opens only when the band panel reports that kind of data
                // through its flag.
                if (homeSmartBand != null && homeSmartBand.isHeartRateFlag()) {
                    startActivity(HeartRateActivity.class);
                }
                break;
            case R.id.cl_blood_pressure://点击血压
                if (homeSmartBand != null && homeSmartBand.isBloodPressureFlag()) {
                    startActivity(BloodPressureActivity.class);
                }
                break;
            case R.id.cl_sport://运动
                if (homeSmartBand != null && homeSmartBand.isStepFlag())
                    startActivity(SportActivity.class);
                break;
            case R.id.cl_sleep://睡眠
                if (homeSmartBand != null && homeSmartBand.isSleepFlag())
                    startActivity(SleepActivity.class);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_BLE_SETTINGS:
                if (BluetoothAdapter.getDefaultAdapter().isEnabled()) {
                    BleExpandLayout.ExpandClose();
                } else {
                    BleExpandLayout.ExpandOpen();
                }
                break;
            case REQUEST_GPS_SETTINGS:
                if (checkLocationSwitch()) {
                    gpsExpandLayout.ExpandClose();
                } else {
                    gpsExpandLayout.ExpandOpen();
                }
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops any running pull spinner and removes the weight listener added in onResume.
        swipeRefreshLayout.setRefreshing(false);
        BleScale.getInstance().removeOnScaleWeightListener(this);
    }

    @Override
    public void onDestroyView() {
        // The band panel is released first, then the views are unbound, then the receiver and the
        // EventBus registration from view creation are removed.
        super.onDestroyView();
        if (null != homeSmartBand) {
            homeSmartBand.onUnbind();
        }
        // Unbinder.EMPTY is skipped along with null, so only a real binding is released.
        if (mUnBind != Unbinder.EMPTY && mUnBind != null)
            mUnBind.unbind();
        mContext.unregisterReceiver(mGattUpdateReceiver);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Loaded in onRestart and read by the target weight tap to decide whether a target still has
     * to be set.
     */
    UserTarget userTarget;
    UserSet userSet;

    /**
     * HomeScaleV2 takes the fragment's root view and the user once, and every later reload only
     * asks it to refresh.
     */
    private void setScaleData() {
        if (homeScale == null) {
            homeScale = new HomeScaleV2(mContext, myFragmentView, mUser);
        } else {
            homeScale.refresh();
        }
    }

    private void setSmartBandData() {
        if (homeSmartBand != null) {
            homeSmartBand.refresh();
        }

        // Both panels are shown by default and hidden again only for a band whose model id is
        // "1743" or "1749".
        clBloodPressure.setVisibility(View.VISIBLE);
        clScore.setVisibility(View.VISIBLE);

        //获取绑定设备，根据设备更改格式
        DeviceSensor deviceSensor = DeviceSensorRepository.getDeviceSensorByType(mContext, BleDevice.DeviceType.SportScale.TypeIndex);
        if (deviceSensor != null) {
            if (deviceSensor.getModelID().equals("1743") || deviceSensor.getModelID().equals("1749")) {
                clBloodPressure.setVisibility(View.GONE);
                clScore.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Uses a fresh sensor list each time, so binding changes made elsewhere show up on the next
     * resume.
     */
    private void checkBindDevice() {
        //获取绑定设备
        List<DeviceSensor> deviceSensors = DeviceSensorRepository.getAllDeviceSensors(mContext);
        boolean isBindScale = false;
        boolean isBindSport = false;
        linear_nobind.setVisibility(View.GONE);
        for (DeviceSensor deviceSensor : deviceSensors) {
            // A sensor is sorted by the DataType of its device mode. A sport device shows the band
            // panel, and a Wi-Fi or Bluetooth fat scale shows the scale panel.
            DeviceSensor.DeviceTypeMode deviceType = DeviceSensor.GetDevice(deviceSensor.getDeviceId());
            switch (deviceType.DataType) {
                case SportScale://运动手表
                    isBindSport = true;
                    clSmartBand.setVisibility(View.VISIBLE);
                    break;
                case WiFiFatScale: //wifi体脂秤
                    clScale.setVisibility(View.VISIBLE);
                    isBindScale = true;
                    break;
                case CloudScale: //蓝牙体脂称
                    clScale.setVisibility(View.VISIBLE);
                    isBindScale = true;
                    break;
            }
        }
        // These two images are hidden on every pass.
        imageView.setVisibility(View.GONE);
        imageView1.setVisibility(View.GONE);
        // With nothing bound, only the no-bind row is shown, and it opens device selection with
        // "where" set to 1.
        if (!isBindScale && !isBindSport) {
            linear_nobind.setVisibility(View.VISIBLE);
            linear_band_state.setVisibility(View.GONE);
            linear_nobind.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.putExtra("where", 1);
                    intent.setClass(getActivity(), SelectBindDeviceActivity.class);
                    startActivity(intent);
                }
            });
        } else {
            linear_band_state.setVisibility(View.VISIBLE);
            linear_nobind.setVisibility(View.GONE);
        }
        if (isBindScale) {
            imageScale.setVisibility(View.VISIBLE);
        } else {
            imageScale.setVisibility(View.GONE);
        }
        if (isBindSport) {
            imageSmartBand.setVisibility(View.VISIBLE);
            // The band icon starts from BleSmartBand's current connection. Later changes come
            // through the band-state broadcasts.
            if (BleSmartBand.getInstance().isConnect()) {
                imageSmartBand.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_conn_step_tr));
            } else {
                imageSmartBand.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_conn_step_fa));
            }
        } else {
            imageSmartBand.setVisibility(View.GONE);
        }
    }

    private void loadFinish() {
        // Skipped while the host activity is finishing. Otherwise it stops the spinner and
        // re-enables pull to refresh.
        if (!getActivity().isFinishing()) {
            swipeRefreshLayout.setRefreshing(false);
            swipeRefreshLayout.setEnabled(true);
        }
    }

    private boolean checkGPSIsOpen() {
        // Returns true when either the GPS or the network location provider is enabled.
        LocationManager locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        boolean gpsEnable = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean networkEnable = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

        if (gpsEnable || networkEnable) {
            return true;
        }
        return false;
    }

    /**
     * Tests only the GPS provider, so network-only location counts as off.
     */
    public boolean checkLocationSwitch() {
        LocationManager locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * Set true when the fragment becomes visible, and false when it goes invisible or after a live
     * weight jump. It gates the report screen in the receiver.
     */
    private boolean isJump = true;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Stores the visibility that onScaleWeight checks before jumping.
        isHomeVisible = isVisibleToUser;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * True while the message dialog is open and while the fragment is invisible, so a second
     * dialog is not shown.
     */
    boolean isShowTMall = false;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onScaleSate(ScaleStateEvent scaleState) {
        if (scaleState.which == 2) {
            imageScale.setImageResource(R.mipmap.ic_conn_weight_tr);
        } else {
            imageScale.setImageResource(R.mipmap.ic_conn_weight_fa);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTMallMsg(TMallEvent event) {
        // Shows at most one message dialog at a time. Confirm also closes the broadcast protocol
        // mode, while cancel only dismisses. Any exception while building or showing the dialog
        // clears the flag, so the next event can try again.
        try {
            // 创建普通对话框
            if (!isShowTMall) {
                new MessageDialog.Builder(getActivity())
                        .setMessage("秘钥正在导入，请稍等30秒后测试")
                        // 确定按钮文本
                        .setConfirm("确定")
                        .setCancel(null)
                        .setListener(new MessageDialog.OnListener() {
                            @Override
                            public void onConfirm(Dialog dialog) {
                                dialog.dismiss();
                                //停止广播里的模式
                                BroadCastCloudProtocolUtils.getInstance().Close();
                                isShowTMall = false;
                            }

                            @Override
                            public void onCancel(Dialog dialog) {
                                dialog.dismiss();
                                isShowTMall = false;
                            }
                        })
                        .show();
                // The flag is set after show, so events that arrive while the dialog is open are
                // dropped.
                isShowTMall = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            isShowTMall = false;
        }
    }

    @Override
    protected int getTitleBarId() {
        return R.id.tb_title;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Becoming visible re-enables report jumps and allows the dialog again.
        isJump = true;
        isShowTMall = false;
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        // Going invisible blocks report jumps and sets the dialog flag, so no dialog appears over
        // another screen.
        isJump = false;
        isShowTMall = true;
    }
}
