/*
 * Shows the newest weight reading from the body scale with its derived body metrics, the bound
 * scale and band status, and panels that open when network, location permission, Bluetooth or GPS
 * are off. On each resume, onRestart reloads the user's target and settings, setScaleData keeps at
 * most seven records (one per formatted timestamp) and fills the weight and six metric views, and
 * checkBindDevice shows the status row for each bound device kind. Live updates come through three
 * channels with paired setup and teardown: a BroadcastReceiver (initView / onDestroyView),
 * EventBus (onCreateView / onDestroyView) and a BleScale listener (onResume / onPause). The flags
 * isHomeVisible and isJump decide whether a scale reading or a metrics broadcast may open the
 * measuring or report screen.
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
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.hjq.dialog.MessageDialog;
import com.drarebex.dbgreendao.model.DeviceSensor;
import com.drarebex.dbgreendao.model.ScaleRecord;
import com.drarebex.dbgreendao.model.UserSet;
import com.drarebex.dbgreendao.model.UserTarget;
import com.drarebex.dbgreendao.model.UserVo;
import com.drarebex.dbgreendao.util.EntityComparator;
import com.drarebex.dbgreendao.util.RecordControl;
import com.drarebex.senssuncloud.R;
import com.drarebex.senssuncloud.bean.CountMetricalData;
import com.drarebex.senssuncloud.bean.CountWeightV2;
import com.drarebex.senssuncloud.bean.MetricalData;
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
import com.drarebex.senssuncloud.ui.activity.scale.MeasureWeightActivityV3;
import com.drarebex.senssuncloud.ui.activity.scale.MeasureWeightReportActivity2;
import com.drarebex.senssuncloud.ui.activity.scale.WeightActivity2;
import com.drarebex.senssuncloud.ui.customview.XSScaleSingleData;
import com.drarebex.senssuncloud.widget.ExpandableUnClickLayout;
import com.callelia.fitness.main.ApplicationEx;
import com.util.Internet.NetworkUtil;
import com.util.LOG;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import drarebex.blelib.device.scale.cloudblelib.command.TempWeightData;
import drarebex.blelib.device.scale.cloudbroadcastlib.BroadCastCloudProtocolUtils;
import drarebex.blelib.model.BleDevice;

/**
 * Implements BleScale.OnScaleWeightListener, so onScaleWeight and onScaleConnectState are called
 * only between onResume, which adds this listener, and onPause, which removes it.
 */
public class XSDataFragment extends MyLazyFragment implements BleScale.OnScaleWeightListener {
    @BindView(R.id.xsdata_scale_measure_btn)
    TextView xsdata_scale_measure_btn;

    @BindView(R.id.scale_bmi_data_layout)
    XSScaleSingleData scale_bmi_data_layout;
    @BindView(R.id.scale_fat_data_layout)
    XSScaleSingleData scale_fat_data_layout;
    @BindView(R.id.scale_muscle_data_layout)
    XSScaleSingleData scale_muscle_data_layout;
    @BindView(R.id.scale_water_data_layout)
    XSScaleSingleData scale_water_data_layout;
    @BindView(R.id.fatscale_bone_data_layout)
    XSScaleSingleData fatscale_bone_data_layout;
    @BindView(R.id.fatscale_bmr_data_layout)
    XSScaleSingleData fatscale_bmr_data_layout;

    @BindView(R.id.xsdata_bind_tv)
    TextView xsdata_bind_tv;
    @BindView(R.id.xsdata_conn_state_layout)
    LinearLayout xsdata_conn_state_layout;
    @BindView(R.id.xsdata_scale_conn_state_layout)
    RelativeLayout xsdata_scale_conn_state_layout;
    @BindView(R.id.xsdata_scale_conn_state_iv)
    ImageView xsdata_scale_conn_state_iv;

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.BleExpandLayout)
    ExpandableUnClickLayout BleExpandLayout;

    @BindView(R.id.gpsExpandLayout)
    ExpandableUnClickLayout gpsExpandLayout;

    @BindView(R.id.NetworkExpandLayout)
    ExpandableUnClickLayout NetworkExpandLayout;

    @BindView(R.id.LocationAuthExpandLayout)
    ExpandableUnClickLayout LocationAuthExpandLayout;

    /**
     * Request codes passed to startActivityForResult in onViewClicked and matched in
     * onActivityResult, which rechecks the Bluetooth or GPS panel when the user returns from the
     * system screen.
     */
    private static final int REQUEST_BLE_SETTINGS = 3;
    private static final int REQUEST_GPS_SETTINGS = 4;

    public static XSDataFragment newInstance() {
        return new XSDataFragment();
    }

    private static final String TAG = "HomeFragment";
    private UserVo mUser;

    private Unbinder mUnBind;

    private List<DeviceSensor> deviceSensors = new ArrayList<>();
    /**
     * Mirrors setUserVisibleHint; while false, onScaleWeight ignores readings, so a hidden
     * fragment does not open the measuring screen.
     */
    private boolean isHomeVisible = false;
    /**
     * Set true in onSupportVisible, false in onSupportInvisible, and false once onScaleWeight has
     * opened the measuring screen; the ACTION_DATA_METRICALDATA broadcast opens the report screen
     * only while it is true, so one weighing does not open both screens.
     */
    private boolean isJump = true;

    @BindView(R.id.xsdata_scale_weight_tv)
    TextView xsdata_scale_weight_tv;
    @BindView(R.id.xsdata_scale_date_tv)
    TextView xsdata_scale_date_tv;
    @BindView(R.id.xsdata_scale_weight_unit_tv)
    TextView xsdata_scale_weight_unit_tv;
    @BindView(R.id.xsdata_scale_current_weight_tv)
    TextView xsdata_scale_current_weight_tv;

    /**
     * Runs on every onResume. The network panel opens when there is no connection. The runtime
     * location check runs only on API 23 (M) and later; on older versions the location panel is
     * left in whatever state it already has.
     */
    private void check() {
        if (NetworkUtil.isNetworkConnected(mContext)) {
            NetworkExpandLayout.ExpandClose();
        } else {
            NetworkExpandLayout.ExpandOpen();
        }
        if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int result = mContext.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION);
            if (result != PackageManager.PERMISSION_GRANTED) {
                LocationAuthExpandLayout.ExpandOpen();
            } else {
                LocationAuthExpandLayout.ExpandClose();
            }
        }
    }
    @Override
    public boolean isStatusBarEnabled() {
        return !super.isStatusBarEnabled();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife binding has to happen before any @BindView field is used. The EventBus
        // registration here is paired with the unregister in onDestroyView, so the @Subscribe
        // methods run only while the view exists.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        mUnBind = ButterKnife.bind(this, rootView);
        EventBus.getDefault().register(this);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // onRestart reloads and redraws all data, and check refreshes the network and permission
        // panels, on every return to this screen.
        onRestart();
        check();
        BleScale.getInstance().addOnScaleWeightListener(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();

        // userTarget is null only before the first load; setScaleData reloads the target and
        // settings anyway, so this block mainly fills deviceSensors once.
        if (userTarget == null) {
            userTarget = UserTargetRepository.getUserTargetForUserId(mContext);
            userSet = UserSetRepository.getUserSetForUserId(mContext);
            deviceSensors = DeviceSensorRepository.getAllDeviceSensors(mContext);
        }
        setScaleData();
        setSmartBandData();
        checkBindDevice();
        checkScaleConnectState();
    }

    private void checkScaleConnectState() {
        // A scale_connectState of 2 counts as connected, the same value onScaleSate checks on
        // event.which. This must run after checkBindDevice, which resets the scale icon to the
        // error image.
        onScaleConnectState(ApplicationEx.scale_connectState == 2);
    }

    @Override
    protected void initView() {
        // Unregistered in onDestroyView; only the actions added in makeGattUpdateIntentFilter
        // reach the receiver.
        mContext.registerReceiver(mGattUpdateReceiver, makeGattUpdateIntentFilter());
        initListener();
    }

    private void initListener() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // The refresh spinner always stops after a 1000 ms delay. The null check is needed
                // because the view may have been unbound before the delayed runnable runs, and
                // ButterKnife's unbind clears the bound fields.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        DeviceSensor deviceSensorByType = DeviceSensorRepository.getDeviceSensorByType(mContext, BleDevice.DeviceType.SportScale.TypeIndex);
                        if (deviceSensorByType != null) {
                            switch (DeviceSensor.GetDevice(deviceSensorByType.getDeviceId())) {
                                default:
                                    break;
                            }
                        }
                        if (swipeRefreshLayout != null) {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    }
                }, 1000);
            }
        });
    }

    /**
     * 广播接收器使用的过滤器
     */
    private static IntentFilter makeGattUpdateIntentFilter() {
        // Each action added here has a case in mGattUpdateReceiver. Both location actions lead to
        // the same GPS check.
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
        intentFilter.addAction(LocationManager.MODE_CHANGED_ACTION);
        intentFilter.addAction(LocationManager.PROVIDERS_CHANGED_ACTION);
        return intentFilter;
    }

    @Override
    protected void initData() {
        // The user loaded here is passed to MetricalData and to every metric view in setScaleData.
        mUser = ApplicationEx.getmUser(mContext);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_BLE_SETTINGS:
                // The panel follows the adapter's actual state, not resultCode, so a request the
                // user refused leaves it open.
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
            default:
                break;
        }
    }

    /**
     * Reassigned on every setScaleData call; userSet supplies the weight unit and userTarget the
     * target weight for the difference.
     */
    UserTarget userTarget;
    UserSet userSet;

    private void setScaleData() {
        userTarget = UserTargetRepository.getUserTargetForUserId(mContext);
        userSet = UserSetRepository.getUserSetForUserId(mContext);
        // Copies the user's unit into the global ApplicationEx.sysUnit so that other screens read
        // the same setting.
        ApplicationEx.sysUnit = userSet.getWeightUnit();
        List<ScaleRecord> scaleRecords = ScaleRecordRepository.getScaleRecordForCloumnRecordType(mContext, "02", 1, false);
        // Sorting oldest first matters for the map below: a later record that formats to the same
        // key overwrites an earlier one, so the newest record for each key wins.
        Collections.sort(scaleRecords, EntityComparator.ScaleRecordOldestFirst);
        Map<String, ScaleRecord> tempMap = new LinkedHashMap<>();

        // Records whose "02" value is zero or negative are skipped. The rest are keyed by their
        // timestamp formatted with ApplicationEx.default1DF. LinkedHashMap keeps the position of
        // the first insertion of a key, and put on an existing key only replaces the value.
        // Example: records at Mon 08:00, Mon 20:00 and Tue 07:00, where both Monday times give the
        // same key, leave two keys, Monday holding the 20:00 record.
        for (ScaleRecord scaleRecord : scaleRecords) {
            BigDecimal bigDecimal = new BigDecimal(RecordControl.getValue(scaleRecord, "02"));
            if (bigDecimal.floatValue() <= 0.0f) {
                continue;
            }
            SimpleDateFormat simpleFormat = new SimpleDateFormat(ApplicationEx.default1DF);
            Date date = new Date(scaleRecord.getTimestamp());
            String format = simpleFormat.format(date);
            tempMap.put(format, scaleRecord);
        }
        List<ScaleRecord> resultScaleRecords = new ArrayList<>();
        Object[] objects = tempMap.keySet().toArray();
        // Keys are walked from newest to oldest, and each record is inserted at index 0, so the
        // list stays oldest first and stops at seven. With ten keys, the last seven are kept and
        // index 6 is the newest.
        for (int i = objects.length - 1; i > -1; i--) {
            resultScaleRecords.add(0, tempMap.get(objects[i]));
            if (resultScaleRecords.size() >= 7) {
                break;
            }
        }
        // 没有有效的体重记录
        if (resultScaleRecords.isEmpty()) {
            return;
        }
        Calendar calendar = Calendar.getInstance();
        // The last list element is the newest record; its time is shown as yyyy/MM/dd HH:mm.
        calendar.setTimeInMillis(resultScaleRecords.get(resultScaleRecords.size() - 1).getTimestamp());

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm");
        xsdata_scale_date_tv.setText(sdf.format(calendar.getTime()));


        // countDiffWeightv2 takes current minus target in KG, built through string concatenation;
        // for example 70.5 and 65.0 give "5.5".
        MetricalData lastWeightData = new MetricalData(mUser, resultScaleRecords.get(resultScaleRecords.size() - 1));
        CountWeightV2 countNowWeightV2 = new CountWeightV2(lastWeightData.getWeightKG(), "KG",
                lastWeightData.getWeightDivision());
        CountWeightV2 countDiffWeightv2 = new CountWeightV2(
                (Float.valueOf(lastWeightData.getWeightKG())
                        - Float.valueOf(userTarget.getTargetWeight())) + "", "KG",
                lastWeightData.getWeightDivision());
        String wightDiff = "";
        // Units 1 and 2 both show pounds, unit 3 shows the KG value doubled with the unit_g label,
        // and any other value shows KG. Example for the pound cases: current and target are each
        // formatted as "%.1f" pounds first, such as "154.3" and "143.3", then subtracted as
        // BigDecimal, made absolute and rounded half-up to one decimal, giving "11.0".
        switch (userSet.getWeightUnit()) {
            case 2:
                xsdata_scale_current_weight_tv.setText(CountWeightV2.getLbWeight("%.1f", Float
                        .valueOf(lastWeightData.getWeightKG()).floatValue()) + "");
                xsdata_scale_weight_unit_tv.setText(mContext.getResources().getString(R.string.unit_lb));
                String weight0 = CountWeightV2.getLbWeight("%.1f", Float
                        .valueOf(lastWeightData.getWeightKG()).floatValue());
                String weight1 = CountWeightV2.getLbWeight("%.1f", Float
                        .valueOf(userTarget.getTargetWeight()).floatValue());
                wightDiff = (new BigDecimal(weight0).subtract(new BigDecimal(weight1)).abs()).setScale(1,
                        BigDecimal.ROUND_HALF_UP) + mContext.getResources().getString(R.string.unit_lb);


                break;

            case 3:
                // Doubles the KG value, for example 60.0 gives "120.0".
                xsdata_scale_current_weight_tv.setText((float) Float.valueOf(countNowWeightV2.getKgWeight()) * 2 + "");
                xsdata_scale_weight_unit_tv.setText(mContext.getResources().getString(R.string.unit_g));
                wightDiff = (Math.abs(Float.valueOf(countDiffWeightv2.getKgWeight()) * 2)) + mContext.getResources().getString(R.string.unit_g);
                break;

            case 1:
                xsdata_scale_current_weight_tv.setText(CountWeightV2.getLbWeight("%.1f", Float
                        .valueOf(lastWeightData.getWeightKG()).floatValue()) + "");
                xsdata_scale_weight_unit_tv.setText(mContext.getResources().getString(R.string.unit_lb));
                String weight2 = CountWeightV2.getLbWeight("%.1f", Float
                        .valueOf(lastWeightData.getWeightKG()).floatValue());
                String weight3 = CountWeightV2.getLbWeight("%.1f", Float
                        .valueOf(userTarget.getTargetWeight()).floatValue());
                wightDiff = (new BigDecimal(weight2).subtract(new BigDecimal(weight3)).abs()).setScale(1,
                        BigDecimal.ROUND_HALF_UP) + mContext.getResources().getString(R.string.unit_lb);
                break;

            default:
                xsdata_scale_current_weight_tv.setText(String.valueOf(countNowWeightV2.getKgWeight()));
                xsdata_scale_weight_unit_tv.setText(mContext.getResources().getString(R.string.unit_kg));
                // In KG the difference is the absolute value, so being 2 kg under the target and 2
                // kg over it give the same text.
                wightDiff = Math.abs(Float.valueOf(countDiffWeightv2.getKgWeight())) + mContext.getResources().getString(R.string.unit_kg);
                break;
        }

        // 设置详细数据
        scale_bmi_data_layout.setData(CountMetricalData.Mode.BMI, mUser, lastWeightData);
        scale_fat_data_layout.setData(CountMetricalData.Mode.FAT, mUser, lastWeightData);
        scale_muscle_data_layout.setData(CountMetricalData.Mode.MUSCLE, mUser, lastWeightData);
        scale_water_data_layout.setData(CountMetricalData.Mode.MOISTURE, mUser, lastWeightData);
        fatscale_bone_data_layout.setData(CountMetricalData.Mode.BONEWEIGHT, mUser, lastWeightData);
        fatscale_bmr_data_layout.setData(CountMetricalData.Mode.BMR, mUser, lastWeightData);
    }

    @BindView(R.id.xsdata_band_conn_state_iv)
    ImageView xsdata_band_conn_state_iv;
    @BindView(R.id.xsdata_band_conn_state_layout)
    RelativeLayout xsdata_band_conn_state_layout;

    /**
     * CloudScale and WiFiFatScale sensors count as a scale and SportScale as a band; other types
     * are ignored. Both icons are reset to the error image before the band icon is set from
     * BleSmartBand. The scale icon is left as the error image until checkScaleConnectState runs
     * after this in onRestart.
     */
    private void checkBindDevice() {
        List<DeviceSensor> deviceSensorList = DeviceSensorRepository.getAllDeviceSensors(mContext);
        boolean isScale = false;
        boolean isBand = false;
        xsdata_bind_tv.setVisibility(View.GONE);

        for (DeviceSensor sensor : deviceSensorList) {
            switch (DeviceSensor.GetDevice(sensor.getDeviceId()).DataType) {
                case CloudScale:
                    isScale = true;
                    xsdata_scale_conn_state_layout.setVisibility(View.VISIBLE);
                    break;
                case SportScale://手环
                    isBand = true;
                    xsdata_band_conn_state_layout.setVisibility(View.VISIBLE);
                    break;
                case WiFiFatScale:
                    isScale = true;
                    xsdata_scale_conn_state_layout.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        }
        xsdata_scale_conn_state_iv.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.service_ic_error));
        xsdata_band_conn_state_iv.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.service_ic_error));
        if (!isScale && !isBand) {
            /*设备未绑定*/
            xsdata_bind_tv.setVisibility(View.VISIBLE);
            xsdata_conn_state_layout.setVisibility(View.GONE);
            // Opens device selection with "where" set to 1, the same as the xsdata_bind_tv case in
            // onViewClicked.
            xsdata_bind_tv.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.putExtra("where", 1);
                    intent.setClass(getActivity(), SelectBindDeviceActivity.class);
                    startActivity(intent);
                }
            });

        } else /*设备已绑定*/ {
            xsdata_conn_state_layout.setVisibility(View.VISIBLE);
            xsdata_bind_tv.setVisibility(View.GONE);
        }
        if (isScale) {
            xsdata_scale_conn_state_layout.setVisibility(View.VISIBLE);

        } else {
            xsdata_scale_conn_state_layout.setVisibility(View.GONE);
        }
        if (isBand) {
            // 手环数据
            xsdata_band_conn_state_layout.setVisibility(View.VISIBLE);
            if (BleSmartBand.getInstance().isConnect()) {
                xsdata_band_conn_state_iv.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.service_ic_ok));
            } else {
                xsdata_band_conn_state_iv.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.service_ic_error));
            }

        } else {
            xsdata_band_conn_state_layout.setVisibility(View.GONE);
        }


    }

    private final BroadcastReceiver mGattUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            switch (intent.getAction()) {
                case "com.supra_elektronik.BodyMonitor.ACTION_DATA_METRICALDATA":
                    // A metrics broadcast opens the report only while isJump is true, the record
                    // is present, its device is a known sensor, and its "03" value is non-null; if
                    // any check fails, the broadcast is dropped.
                    if (!isJump) {
                        return;
                    }
                    LOG.d(TAG, "onScaleWeight:222222222222");
                    ScaleRecord record = (ScaleRecord) intent.getSerializableExtra("com.supra_elektronik.BodyMonitor.EXTRA_DATA");
                    if (record == null) {
                        return;
                    }
                    DeviceSensor deviceSensor = DeviceSensorRepository.getDeviceSensorForDeviceId(mContext, record.getDeviceId());
                    if (deviceSensor == null) {
                        return;
                    }
                    if (RecordControl.getValue(record, "03") != null) {
                        Intent intent1 = new Intent(mContext, MeasureWeightReportActivity2.class);
                        intent1.putExtra("ScaleRecord", record);
                        startActivity(intent1);
                    }

                    break;
                case "com.supra_elektronik.BodyMonitor.SMARTBAND_SYNC_COMPLET":
                    loadFinish();
                    break;
                case "com.supra_elektronik.BodyMonitor.ACTION_HEALTH_DOWNLOAD_SYNC_COMPLET":
                    // A finished health sync redraws everything through onRestart.
                    onRestart();
                    break;
                case BluetoothAdapter.ACTION_STATE_CHANGED:
                      // Bluetooth 蓝牙

                    if (BluetoothAdapter.getDefaultAdapter().isEnabled()) {
                        BleExpandLayout.ExpandClose();
                    }else {
                        BleExpandLayout.ExpandOpen();
                    }
                    break;
                // Without a break, a mode change falls through to the providers case, so both
                // actions share the GPS check.
                case LocationManager.MODE_CHANGED_ACTION:

                case LocationManager.PROVIDERS_CHANGED_ACTION:
                    // GPS 定位服务

                    if (checkLocationSwitch()) {
                        gpsExpandLayout.ExpandClose();
                    } else {
                        gpsExpandLayout.ExpandOpen();
                    }
                    break;
                case "weight_refresh":
                    break;
                case "band_connect_state1":
                    // Guards against a broadcast arriving after ButterKnife unbind has cleared the
                    // field, since unbind runs before the receiver is unregistered in
                    // onDestroyView.
                    if (xsdata_band_conn_state_iv != null) {
                        xsdata_band_conn_state_iv.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.service_ic_ok));
                    }
                    break;
                case "band_connect_state2":
                    if (xsdata_band_conn_state_iv != null) {
                        xsdata_band_conn_state_iv.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.service_ic_error));
                    }
                    break;
                case "com.supra_elektronik.BodyMonitor.ACTION_DATA_UNIT_CHANGE":
                    break;
                case "WIFI_REFRESH":

                    break;
            }
        }
    };

    @Override
    public void onPause() {
        super.onPause();
        // Stops any spinner left running and removes the scale listener added in onResume.
        swipeRefreshLayout.setRefreshing(false);
        BleScale.getInstance().removeOnScaleWeightListener(this);


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the setup from onCreateView and initView; the receiver and EventBus must be
        // registered before this point, or the unregister calls fail.
        if (mUnBind != null && mUnBind != Unbinder.EMPTY) {
            mUnBind.unbind();
        }
        mContext.unregisterReceiver(mGattUpdateReceiver);
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_xsdata;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.tb_title;
    }

    /**
     * The two data layouts and the current-weight text open the history only if at least one scale
     * record exists; otherwise a toast asks the user to weigh first. BleEnable and gpsEnable start
     * system screens whose results come back through onActivityResult.
     */
    @OnClick({R.id.xsdata_bind_tv, R.id.xsdata_scale_current_weight_tv, R.id.scale_data_layout1, R.id.scale_data_layout2,
            R.id.xsdata_scale_measure_btn, R.id.BleEnable, R.id.gpsEnable})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.scale_data_layout1:
            case R.id.scale_data_layout2:
            case R.id.xsdata_scale_current_weight_tv:
                List<ScaleRecord> allScaleRecord = ScaleRecordRepository.getAllScaleRecord(getActivity());
                if (allScaleRecord == null || allScaleRecord.isEmpty()) {
                    toast("无历史数据，请先测量体重");
                    return;
                }
                startActivity(WeightActivity2.class);
                break;
            case R.id.xsdata_bind_tv:
                Intent intent = new Intent();
                intent.putExtra("where", 1);
                intent.setClass(getActivity(), SelectBindDeviceActivity.class);
                startActivity(intent);
                break;
            case R.id.xsdata_scale_measure_btn:
                startActivity(MeasureWeightActivityV3.class);
                break;
            case R.id.BleEnable:
                Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                startActivityForResult(enableBtIntent, REQUEST_BLE_SETTINGS);
                break;
            case R.id.gpsEnable:
                Intent GPSsettingIntent = new Intent();
                GPSsettingIntent.setAction(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivityForResult(GPSsettingIntent, REQUEST_GPS_SETTINGS);
                break;
        }
    }



    /**
     * Called when band sync completes; stops the spinner and re-enables pull-to-refresh unless the
     * activity is finishing.
     */
    private void loadFinish() {
        if (!getActivity().isFinishing()) {
            swipeRefreshLayout.setRefreshing(false);
            swipeRefreshLayout.setEnabled(true);
        }
    }
    /**
     * Returns true when either the GPS or the network location provider is enabled.
     */
    private boolean checkGPSIsOpen() {
        LocationManager locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);

        // getting GPS status
        boolean isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

        // getting network status
        boolean isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

        if (isGPSEnabled || isNetworkEnabled)
            return true;
        else
            return false;
    }

    /**
     * Checks the GPS provider only, so a device with network location alone counts as off and the
     * GPS panel opens.
     */
    public boolean checkLocationSwitch() {
        LocationManager service = (LocationManager) mContext.getSystemService(mContext.LOCATION_SERVICE);
        return service.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }


    @Override
    public void onScaleWeight(TempWeightData tempWeightData) {
        // A reading goes through only if a CloudScale sensor is bound, the fragment is visible,
        // the KG weight is positive and getZuKang() is 0. isJump is then cleared, so a metrics
        // broadcast from the same weighing does not also open the report; onSupportVisible sets it
        // back to true. Every reading field is passed to the measuring screen as an extra.
        if (DeviceSensorRepository.getDeviceSensorByType(mContext, BleDevice.DeviceType.CloudScale.TypeIndex) == null) {
            return;
        }

        if (!isHomeVisible) {
            return;
        }
        if (tempWeightData.getKgWeight() > 0
                && tempWeightData.getZuKang() == 0) {
            // 暂停广播触发的报告页跳转
            isJump = false;
            LOG.d(TAG, "onScaleWeight: 111111111111111111");
            Intent i = new Intent(getActivity(), MeasureWeightActivityV3.class);
            i.putExtra("weight", tempWeightData.getKgWeight());
            i.putExtra("isBroad", tempWeightData.isBroad());
            i.putExtra("division", tempWeightData.getDivision());
            i.putExtra("stable", tempWeightData.isStable());
            i.putExtra("lbWeight", tempWeightData.getLbWeight());
            i.putExtra("unit", tempWeightData.getUnit());
            i.putExtra("isOver", tempWeightData.isOver());
            startActivity(i);
        }
    }

    @Override
    public void onScaleConnectState(boolean isConn) {
        LOG.d(TAG, "onScaleConnectState: " + isConn);
        if (isConn) {
            xsdata_scale_conn_state_iv.setImageResource(R.mipmap.service_ic_ok);
        } else {
            xsdata_scale_conn_state_iv.setImageResource(R.mipmap.service_ic_error);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onScaleSate(ScaleStateEvent event) {
        // Same rule as checkScaleConnectState: a value of 2 means connected, and any other value
        // shows the error icon.
        if (event.which == 2) {
            xsdata_scale_conn_state_iv.setImageResource(R.mipmap.service_ic_ok);
        } else {
            xsdata_scale_conn_state_iv.setImageResource(R.mipmap.service_ic_error);
        }
    }

    /**
     * Keeps more than one dialog from opening. It becomes true when the dialog shows or the
     * fragment becomes invisible, so events that arrive while hidden are ignored. It goes back to
     * false on confirm, on cancel, on an exception, or when the fragment becomes visible again.
     */
    boolean isShowTMall = false;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTMallMsg(TMallEvent event) {
        try {
            if (!isShowTMall) {
                new MessageDialog.Builder(getActivity())
                        .setMessage("秘钥正在导入，请稍等30秒后测试")
                        .setConfirm("确定")
                        .setCancel(null)
                        .setListener(new MessageDialog.OnListener() {

                            @Override
                            public void onConfirm(Dialog dialog) {
                                dialog.dismiss();
                                // Confirm also calls Close() on the broadcast protocol singleton;
                                // cancel only dismisses the dialog.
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
                isShowTMall = true;
            }
        } catch (Exception ex) {
            // If building or showing the dialog throws, the flag is reset so that the next event
            // can try again.
            ex.printStackTrace();
            isShowTMall = false;
        }

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Feeds isHomeVisible, which onScaleWeight checks before opening the measuring screen.
        isHomeVisible = isVisibleToUser;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }


    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // On becoming visible, report jumps and the dialog are allowed again; onSupportInvisible
        // blocks both.
        isJump = true;
        isShowTMall = false;

    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        isJump = false;
        isShowTMall = true;
    }

    private void setSmartBandData() {
    }
}
