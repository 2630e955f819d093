/*
 * Runs the app's main screen and, in the background, uploads locally stored scale records. A
 * two-page pager (HomeFragment at index 0, MineFragment at 1) is kept in step with a bottom
 * navigation bar. Banners warn when Bluetooth, location, permission or the network are off. A
 * 30-second timer, created only in onRestart and cancelled in onStop, calls postDataToServer and
 * then changeDataToServer. The first moves records from the UnUP send state to Finish in gzipped
 * batches per scale type and stores the batch ids the server returns. The second re-sends records
 * in the Edit state by those batch ids.
 */
package com.drarebex.senssuncloud.ui.activity;

import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.view.ViewPager;
import android.view.MenuItem;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.hjq.base.BaseFragmentAdapter;
import com.hjq.dialog.MessageDialog;
import com.hjq.widget.NoScrollViewPager;
import com.drarebex.dbgreendao.model.DeviceSensor;
import com.drarebex.dbgreendao.model.ScaleRecord;
import com.drarebex.dbgreendao.model.Sensor;
import com.drarebex.dbgreendao.util.RecordControl;
import com.drarebex.senssuncloud.R;
import com.drarebex.senssuncloud.bean.RecordResponse;
import com.drarebex.senssuncloud.common.MyActivity;
import com.drarebex.senssuncloud.common.MyLazyFragment;
import com.drarebex.senssuncloud.db.repository.DeviceSensorRepository;
import com.drarebex.senssuncloud.db.repository.ScaleRecordRepository;
import com.drarebex.senssuncloud.event.DialogEvent;
import com.drarebex.senssuncloud.helper.ActivityStackManager;
import com.drarebex.senssuncloud.http.rxandroid.CustomSubscriber;
import com.drarebex.senssuncloud.service.BleDeviceInstance;
import com.drarebex.senssuncloud.service.BroadCast;
import com.drarebex.senssuncloud.service.NotiService;
import com.drarebex.senssuncloud.service.NotificationMonitorMessService;
import com.drarebex.senssuncloud.service.history.SysHistoryService;
import com.drarebex.senssuncloud.service.wifiScale.WifiScaleBindInstance;
import com.drarebex.senssuncloud.ui.fragment.HomeFragment;
import com.drarebex.senssuncloud.ui.fragment.MineFragment;
import com.drarebex.senssuncloud.widget.MyWebView;
import com.sensun.baseutil.TipViewManager;
import com.sensun.baseutil.tipview.ui.TipView;
import com.callelia.fitness.main.ApplicationEx;
import com.util.Internet.NetworkUtil;
import com.util.LOG;
import com.util.LocalConfig.AppsLocalConfig;
import com.util.String.StrZip;
import com.util.Toast.ToastUtil;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.schedulers.Schedulers;

import drarebex.blelib.model.BleDevice;

/**
 * The activity is both the pager's page listener and the bar's item listener. Each callback moves
 * the other widget, so the selected tab and the visible page always end up on the same index.
 */
public class HomeActivity extends MyActivity implements ViewPager.OnPageChangeListener,
        BottomNavigationView.OnNavigationItemSelectedListener {
    /**
     * 设置日志标记
     */
    private static final String TAG = "HomeActivity";
    /**
     * ViewPager
     */
    @BindView(R.id.vp_home_pager)
    NoScrollViewPager mViewPager;
    /**
     * 底部导航
     */
    @BindView(R.id.bv_home_navigation)
    BottomNavigationView mBottomNavigationView;
    /**
     * The tip banners are attached to the top of this layout by its id in initTipView.
     */
    @BindView(R.id.ll_layout)
    LinearLayout llLayout;
    /**
     * ViewPager adapter
     */
    private BaseFragmentAdapter<MyLazyFragment> mPagerAdapter;

    /**
     * Page number sent as page_index, with page_size 200, in both of getServerData's history
     * queries; it starts at 1.
     */
    private int page = 1;
    /**
     * A cancelled java.util.Timer cannot be scheduled again, so onRestart builds a new Timer each
     * time. onRestart, onStop and initData all cancel any existing one.
     */
    Timer connectServerTimer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    protected int getTitleBarId() {
        return 0;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Re-initialises the toast helper with this activity each time the screen comes back from
        // the stopped state.
        ToastUtil.init(this);
        // Cancelling the previous timer first keeps at most one sync loop running if onRestart
        // fires again before onStop has cancelled it.
        if (connectServerTimer != null) {
            connectServerTimer.cancel();
        }
        connectServerTimer = new Timer();
        // The first run is 30000 ms after the restart and then every 30000 ms. It runs on the
        // Timer's own background thread, not the main thread, so both sync methods do their
        // repository queries off the UI thread.
        connectServerTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                //定时同步数据到服务器
                postDataToServer();
                // Runs after postDataToServer in the same tick. Its uploads answer asynchronously,
                // so batch ids they bring back are only seen by changeDataToServer on a later
                // tick.
                changeDataToServer();
            }
        }, 30000, 30000);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Marks the app-wide login flag each time this screen becomes visible.
        ApplicationEx.isLogin = true;
        // Fetched again on every resume, as at the end of initTipView, because the user may have
        // changed Bluetooth, location or permission settings while away from this screen.
        tipViewManager.getBlueView();
        tipViewManager.getLocationView();
        tipViewManager.getPermissionView();
    }

    @Override
    protected void onStop() {
        // Stops the periodic upload whenever the screen is no longer visible; only onRestart
        // starts it again.
        super.onStop();
        if (connectServerTimer != null) {
            connectServerTimer.cancel();
        }
    }

    @Override
    protected void onDestroy() {
        // Listeners and the adapter are detached before super.onDestroy so the pager and the bar
        // stop calling back into this finished activity.
        mViewPager.removeOnPageChangeListener(this);
        mViewPager.setAdapter(null);
        mBottomNavigationView.setOnNavigationItemSelectedListener(null);
        // Undoes the Bind made in initData.
        WifiScaleBindInstance.getInstance().onUnbind();
        // Matches the register in initView; without it EventBus would keep a reference to this
        // activity and keep delivering DialogEvents to it.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Built in initTipView during initData and read again in onResume.
     */
    TipViewManager tipViewManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife fills the @BindView fields from the activity's content view. mViewPager,
        // mBottomNavigationView and llLayout stay null until this has run.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {

        // Loads the saved SynAutoUnit flag from the "member" local config into the app-wide
        // autoUnit, with true as the default when nothing is stored.
        ApplicationEx.autoUnit = (Boolean) AppsLocalConfig.readConfig(mContext, "member", "SynAutoUnit", true, 2);
        // Lets swipes or programmatic page changes update the selected bottom tab through
        // onPageSelected.
        mViewPager.addOnPageChangeListener(this);

        // 取消BottomNavigationView图标染色
        mBottomNavigationView.setItemIconTintList(null);

        //底部菜单监听
        mBottomNavigationView.setOnNavigationItemSelectedListener(this);
        //注册 EventBus
        EventBus.getDefault().register(this);

    }

    @Override
    protected void initData() {
        // 给ViewPager设置适配器
        mPagerAdapter = new BaseFragmentAdapter<>(this);
        // The order of these two calls fixes the page indices (home 0, mine 1) that onPageSelected
        // and onNavigationItemSelected hard-code.
        mPagerAdapter.addFragment(HomeFragment.newInstance());
        mPagerAdapter.addFragment(MineFragment.newInstance());

        // The offscreen limit set next equals the page count, 2, so neither fragment is torn down
        // when switching tabs.
        mViewPager.setAdapter(mPagerAdapter);
        // 设置预加载的页面数量
        mViewPager.setOffscreenPageLimit(mPagerAdapter.getCount());

        // Paired with onUnbind in onDestroy.
        WifiScaleBindInstance.getInstance().Bind(this);


        initTipView();
        BleDeviceInstance.getInstance().load();
        // Both services start inside one try. If the first startService throws, the second is not
        // started and the exception is only printed.
        try {

            startService(new Intent(mContext, SysHistoryService.class));

            startService(new Intent(mContext, NotiService.class));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Only clears a leftover timer; no new one is scheduled here, so periodic sync begins with
        // the first onRestart.
        if (connectServerTimer != null) {
            connectServerTimer.cancel();
        }


        // The notification monitor component is disabled now and enabled again 5000 ms later.
        // DONT_KILL_APP keeps the app process running through both component state changes.
        final PackageManager pm = getPackageManager();
        // 先停用通知监听服务
        pm.setComponentEnabledSetting(new ComponentName(this, NotificationMonitorMessService.class),
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);

        // 5秒后重新启用
        new Handler().postDelayed(new Runnable() {
            // Runs on the main thread, because the Handler was created there. It holds
            // HomeActivity.this for the 5 seconds and still runs if the activity has finished in
            // the meantime.
            @Override
            public void run() {
                // 重新启用通知监听服务
                pm.setComponentEnabledSetting(new ComponentName(HomeActivity.this, NotificationMonitorMessService.class),
                        PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
            }
        }, 5 * 1000);


    }

    private void initTipView() {
        // The three built-in banners (Bluetooth off, location service off, location permission
        // denied) are chained with the same "开启" action text.
        tipViewManager = TipViewManager.newInstance(this);
        tipViewManager.addBlue("蓝牙没有开启功能受限", "开启")
                .addLocation("定位服务没有开启功能受限", "开启")
                .addPermission("定位权限被禁止功能受限", "开启");

        // A custom banner keyed to the connectivity-change broadcast action. onTipStatus chooses
        // show or hide through checkNetwork, and tapping "查看" opens the system Wi-Fi settings.
        tipViewManager.buildTip(ConnectivityManager.CONNECTIVITY_ACTION, "网络不可用，请检查网络连接", "查看", new TipView.OnTipViewListener() {
            @Override
            public void onClick(TipView tipView) {
                startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
            }

            @Override
            public void onTipStatus(TipView tipView) {
                checkNetwork(tipView);
            }
        });

        // Attached only after every banner has been added, so all four are placed at the head of
        // the ll_layout container.
        tipViewManager.attachToLayoutHead(R.id.ll_layout);
        tipViewManager.getBlueView();
        tipViewManager.getLocationView();
        tipViewManager.getPermissionView();
    }

    private void checkNetwork(TipView tipView) {

        // Shows the banner only when no network connection is reported; any connection hides it.
        if (NetworkUtil.isNetworkConnected(mContext)) {
            tipView.dismiss();
        } else {
            tipView.show();
        }

    }

    private void checkGPS(TipView tipView) {

        // Same show/hide pattern as checkNetwork, using checkGPSIsOpen.
        if (checkGPSIsOpen()) {
            tipView.dismiss();
        } else {
            tipView.show();
        }

    }

    private boolean checkGPSIsOpen() {
        LocationManager locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        boolean gpsSatellite = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean gpsNetwork = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

        // Either provider counts as on. For example, network-based location enabled with the GPS
        // provider off still returns true.
        return gpsSatellite || gpsNetwork;
    }

    private void checkBluetooth(TipView tipView) {
        // Hides the banner when the default Bluetooth adapter reports it is enabled, and shows it
        // otherwise.
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter.isEnabled()) {
            tipView.dismiss();
        } else {
            tipView.show();
        }
    }

    @Override
    public boolean isSupportSwipeBack() {
        // Returns the opposite of the base class's swipe-back setting for this screen.
        return !super.isSupportSwipeBack();
    }

    @Override
    public void onBackPressedSupport() {
        // Page 2 is the only index for which a web view is looked for. If that page's MyWebView
        // has history, back steps through it and returns early.
        if (mViewPager.getCurrentItem() == 2) {
            MyWebView webView = (MyWebView) mViewPager.getChildAt(mViewPager.getCurrentItem())
                    .findViewById(R.id.wv_web_view);

            if (webView != null && webView.canGoBack()) {
                webView.goBack();
                return;
            }
        }
        // The false argument means the task is moved back only when this activity is the root of
        // its task. After that, every activity in the stack is finished.
        moveTaskToBack(false);
        // The 300 ms delay comes before all activities are finished, so back on this screen closes
        // the whole stack rather than just this activity.
        getHandler().postDelayed(new Runnable() { // 延迟退出，显示返回动画
            @Override
            public void run() {
                ActivityStackManager.getInstance().finishAllActivities();
            }
        }, 300);
    }

    /**
     * {@link ViewPager.OnPageChangeListener}
     */

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // 当 ViewPager 切换页面时，改变 BottomNavigationView 的状态
        switch (position) {
            case 0:
                mBottomNavigationView.setSelectedItemId(R.id.menu_home);
                break;
            case 1:
                mBottomNavigationView.setSelectedItemId(R.id.home_me);
                break;
            default:
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * {@link BottomNavigationView.OnNavigationItemSelectedListener}
     */

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Smooth scrolling is used only when moving from the other page. For example, on page 1
        // tapping home calls setCurrentItem(0, true), while tapping home on page 0 calls
        // setCurrentItem(0, false).
        switch (item.getItemId()) {
            case R.id.menu_home:
                mViewPager.setCurrentItem(0, mViewPager.getCurrentItem() == 1);
                break;
            case R.id.home_me:
                mViewPager.setCurrentItem(1, mViewPager.getCurrentItem() == 0);
                break;
            default:
                // Returning false for an unknown id tells the bar not to mark that item as
                // selected; true for the two known ids does.
                return false;
        }
        return true;
    }

    public void getAllServerData() {
    }


    //将sessort的修改回传给服务器
    public void changeDataToServer() {
        //判断表中是否有编辑的数据
        List<ScaleRecord> scaleRecordByIsSend =
                ScaleRecordRepository.getScaleRecordByIsSend(mContext, ScaleRecord.IsSendType.Edit.Value(), 5);
        // Walks the records in the Edit send state. Each one is turned into its own upload keyed
        // by the record's batch id.
        for (int i = 0; i < scaleRecordByIsSend.size(); i++) {
            final ScaleRecord scaleRecord = scaleRecordByIsSend.get(i);
            // A batch id is only set after postDataToServer's response matches the record. Records
            // without one cannot be addressed by the edit endpoint, so they are skipped and stay
            // in the Edit state.
            if (scaleRecord.getBatchId() == null) {
                continue;
            }
            List<Sensor> sensorList = null;
            //说明是区分每个设备的传感器
            if (scaleRecord.getDeviceId() != null) {
                DeviceSensor deviceSensor = DeviceSensorRepository.getDeviceSensorForDeviceId(mContext, scaleRecord.getDeviceId());
                if (deviceSensor == null) {
                    continue;
                }
                if (scaleRecord.getSensors() != null) {
                    sensorList = scaleRecord.getSensorList();
                } else {
                    sensorList = deviceSensor.getSensorList();
                }
            }
            //还是靠scaletype显示哪个数据表
            else {
                // Without a device id, the device is chosen by scale type: 1 uses the CloudScale
                // entry and any other value uses SportScale. The record is stamped with that
                // device's id and sensors in memory, and the stamp is saved only by the success
                // handler below.
                DeviceSensor deviceSensor = null;
                if (scaleRecord.getScaleType() != 1) {
                    deviceSensor = DeviceSensorRepository.getDeviceSensorByType(mContext, BleDevice.DeviceType.SportScale.TypeIndex);
                } else {
                    deviceSensor = DeviceSensorRepository.getDeviceSensorByType(mContext, BleDevice.DeviceType.CloudScale.TypeIndex);
                }
                if (deviceSensor == null) {
                    continue;
                }
                scaleRecord.setDeviceId(deviceSensor.getDeviceId());
                scaleRecord.setSensors(deviceSensor.getSensors());

                sensorList = deviceSensor.getSensorList();
            }

            if (sensorList == null) {
                continue;
            }
            // One {sensor_id, value} object per sensor whose value RecordControl finds non-null.
            // For example, three sensors with one null value give two entries. The array string is
            // sent plainly under "data", without the gzip used in postDataToServer.
            JSONArray jsonArray = new JSONArray();
            for (Sensor sensor : sensorList) {
                if (RecordControl.getValue(scaleRecord, sensor.getSensorType()) != null) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("sensor_id", sensor.getSensorId());
                    jsonObject.put("value", RecordControl.getValue(scaleRecord, sensor.getSensorType()));
                    jsonArray.add(jsonObject);
                }
            }

            Map<String, String> map = new HashMap<>();
            map.put("data", jsonArray.toString());

            //打包上传
            userService.EditDataPointsUrl(scaleRecord.getBatchId(), map).
                    subscribeOn(Schedulers.newThread()).observeOn(Schedulers.newThread()).
                    subscribe(new CustomSubscriber<Object>(dialogAction, mContext) {
                        @Override
                        public void onNext(Object response) {
                            try {
                                //响应
                                scaleRecord.setIsSend(ScaleRecord.IsSendType.Finish.Value());
                                //首先判断是否存在,不存在则添加
                                ScaleRecordRepository.insertOrUpdate(mContext, scaleRecord);
                            } catch (Exception e) {
                                try {
                                    e.printStackTrace();
                                } catch (Exception e2) {
                                    e2.printStackTrace();
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                        }
                    });
        }
    }

    //post到服务器
    public void postDataToServer() {
        //判断网络和用户登录状态
        if (!NetworkUtil.isNetworkConnected(mContext) || ApplicationEx.getmUser(mContext) == null) {
            return;
        }
        // Each scale type in ScaleRecord.ScaleTypes is queried, packed and posted as its own
        // request.
        for (int scaleType : ScaleRecord.ScaleTypes) {

            // The cutoff is yesterday at 23:59:59 local time, and the current milliseconds are
            // kept. For example, at 10:15:30.250 the value is the previous day's 23:59:59.250.
            Calendar calendar = Calendar.getInstance();
            //昨天 23:59:59
            calendar.add(Calendar.DATE, -1);
            calendar.set(Calendar.HOUR_OF_DAY, 23);
            calendar.set(Calendar.MINUTE, 59);
            calendar.set(Calendar.SECOND, 59);
            long starttime = calendar.getTimeInMillis();
            List<ScaleRecord> scaleRecordByAccountId;
            // Scale type 1 fetches its UnUP records without the cutoff. Every other type passes
            // starttime as an extra argument to the repository query.
            if (scaleType == 1) {
                scaleRecordByAccountId = ScaleRecordRepository.getScaleRecordByIsSendForScaleType(mContext, ScaleRecord.IsSendType.UnUP.Value(), scaleType);
            } else {
                scaleRecordByAccountId = ScaleRecordRepository.getScaleRecordByIsSendForScaleType(mContext, ScaleRecord.IsSendType.UnUP.Value(), scaleType, starttime);
            }
            if (scaleRecordByAccountId.size() > 0) {
                LOG.i(TAG, "postDataToServer: " + scaleRecordByAccountId.size());
                JSONArray jsonArray = new JSONArray();
                // Overwritten by each packed record. The whole batch is posted under the device id
                // of the last record that made it into the array.
                String deviceID = null;
                //将数据打包
                for (int i = 0; i < scaleRecordByAccountId.size(); i++) {
                    ScaleRecord scaleRecord = scaleRecordByAccountId.get(i);
                    List<Sensor> sensorList = null;
                    //说明是区分每个设备的传感器
                    if (scaleRecord.getDeviceId() != null) {
                        DeviceSensor deviceSensor = DeviceSensorRepository.getDeviceSensorForDeviceId(mContext, scaleRecord.getDeviceId());
                        if (deviceSensor == null) {
                            // In this method a record whose sensors cannot be resolved is skipped
                            // with continue. Records packed before and after it are still posted,
                            // and it stays unsent for a later tick.
                            continue;
                        }
                        if (scaleRecord.getSensors() != null) {
                            sensorList = scaleRecord.getSensorList();
                        } else {
                            sensorList = deviceSensor.getSensorList();
                        }
                    }
                    //还是靠scaletype显示哪个数据表
                    else {
                        DeviceSensor deviceSensor = null;
                        if (scaleRecord.getScaleType() != 1) {
                            deviceSensor = DeviceSensorRepository.getDeviceSensorByType(mContext, BleDevice.DeviceType.SportScale.TypeIndex);
                        } else {
                            deviceSensor = DeviceSensorRepository.getDeviceSensorByType(mContext, BleDevice.DeviceType.CloudScale.TypeIndex);
                        }
                        if (deviceSensor != null) {
                            scaleRecord.setDeviceId(deviceSensor.getDeviceId());
                            scaleRecord.setSensors(deviceSensor.getSensors());

                            sensorList = deviceSensor.getSensorList();
                        } else {
                            continue;
                        }
                    }

                    if (sensorList == null) {
                        continue;
                    }
                    // Each packed entry holds "sensors", which is the sensor array already turned
                    // into a string rather than a nested array, and "valueCreateTime", which is
                    // the record's timestamp formatted with default1DFTIME.
                    deviceID = scaleRecord.getDeviceId();
                        JSONObject jsonObject = new JSONObject();
                        JSONArray jsonArray1 = new JSONArray();
                        for (Sensor sensor : sensorList) {
                            if (RecordControl.getValue(scaleRecord, sensor.getSensorType()) != null) {
                                JSONObject jsonObject1 = new JSONObject();
                                jsonObject1.put("sensor_id", sensor.getSensorId());
                                jsonObject1.put("value", RecordControl.getValue(scaleRecord, sensor.getSensorType()));
                                jsonArray1.add(jsonObject1);
                            }
                        }
                        jsonObject.put("sensors", jsonArray1.toString());
                        jsonObject.put("valueCreateTime",
                                new SimpleDateFormat(ApplicationEx.default1DFTIME).format(scaleRecord.getTimestamp()));
                        jsonArray.add(jsonObject);

                }

                // A request is only made when at least one record was packed. The whole array
                // string is gzipped by StrZip, and "isgzip" tells the server so.
                if (jsonArray.size() > 0) {
                    LOG.i(TAG, "postDataToServer: ");
                    Map<String, String> map = new HashMap<>();
                    map.put("data", StrZip.gzip(jsonArray.toString()));
                    map.put("isgzip", "true");
                    //打包上传
                    userService.dataPointsbatchsUrl(deviceID, map).
                            subscribeOn(Schedulers.newThread()).observeOn(Schedulers.newThread()).
                            subscribe(new CustomSubscriber<Object>(dialogAction, mContext) {
                                @Override
                                public void onNext(Object response) {
                                    try {
                                        // The response object is serialised back to JSON and
                                        // parsed again so its "batchId" array can be read. Each
                                        // element carries a valueCreateTime and a batchId.
                                        JSONObject baseResponse = JSON.parseObject(JSON.toJSON(response).toString());
                                        //响应
                                        JSONArray usersArray = baseResponse.getJSONArray("batchId");
                                        for (int u = 0; u < usersArray.size(); u++) {
                                            JSONObject jsonObject = usersArray.getJSONObject(u);
                                            for (int i = 0; i < scaleRecordByAccountId.size(); i++) {
                                                ScaleRecord scaleRecord = scaleRecordByAccountId.get(i);
                                                // The match uses the same pattern on the same
                                                // millisecond value as the upload, so a record
                                                // matches only when the server echoes that exact
                                                // string. The break means each element updates at
                                                // most the first matching record in list order.
                                                if (new SimpleDateFormat(ApplicationEx.default1DFTIME).format(new Date(scaleRecord.getTimestamp())).
                                                        equals(jsonObject.getString("valueCreateTime"))) {
                                                    scaleRecord.setBatchId(jsonObject.getString("batchId"));
                                                    scaleRecord.setIsSend(ScaleRecord.IsSendType.Finish.Value());
                                                    //首先判断是否存在,不存在则添加
                                                    ScaleRecordRepository.insertOrUpdate(mContext, scaleRecord);
                                                    break;
                                                }
                                            }
                                        }
                                    } catch (Exception e) {
                                        try {
                                            e.printStackTrace();
                                        } catch (Exception e2) {
                                            e2.printStackTrace();
                                        }
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    super.onError(e);
                                }
                            });
                }
            }
        }

    }

    private void getServerData(int scaleType) {

        // Collects the sensor type codes to request as a JSON array; the map below gets its string
        // form under "sensor_types".
        JSONArray Array = new JSONArray();
        Map<Integer, Boolean> haveRecordByType = ScaleRecordRepository.checkHaveScaleRecord(mContext);
        // A missing entry for this scale type is treated the same as false.
        Boolean hasRecord = haveRecordByType.get(scaleType);

        Map<String, String> map = new HashMap<>();
        // The default window runs from one hour before now to now, both formatted with default1DF.
        // The calendar keeps that now-minus-one-hour value, and the second request below reuses
        // it.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.HOUR_OF_DAY, -1);
        map.put("begin_time", new SimpleDateFormat(ApplicationEx.default1DF).format(calendar.getTime()));
        map.put("end_time", new SimpleDateFormat(ApplicationEx.default1DF).format(new Date()));
        map.put("page_index", String.valueOf(page));
        map.put("page_size", String.valueOf(200));
        map.put("sort", "valueCreateTime");

        // 按秤类型选择要拉取的传感器类型
        switch (scaleType) {
            // Scale type 1 requests 17 codes and type 2 requests 19 codes, with no overlap between
            // the two lists.
            case 1:
                Array.add("02");
                Array.add("06");
                Array.add("03");
                Array.add("04");
                Array.add("11");
                Array.add("12");
                Array.add("13");
                Array.add("21");
                Array.add("18");
                Array.add("39");
                Array.add("45");

                Array.add("171");
                Array.add("46");
                Array.add("47");
                Array.add("48");
                Array.add("50");
                Array.add("51");
                break;
            case 2:
                Array.add("07");
                Array.add("09");
                Array.add("22");
                Array.add("15");
                Array.add("23");
                Array.add("19");
                Array.add("20");
                Array.add("24");
                Array.add("25");
                Array.add("17");
                Array.add("33");
                Array.add("34");
                Array.add("35");
                Array.add("36");
                Array.add("37");
                Array.add("38");
                Array.add("30");
                Array.add("31");
                Array.add("44");
                break;
            default:
                // Types other than 1 and 2 are matched again here. Type 24 gets the first ten
                // codes of the type 1 list with "32" inserted before "18"; type 25 gets only "44".
                switch (scaleType) {
                    case 21:
                        Array.add("001");
                        Array.add("071");
                        Array.add("091");
                        Array.add("221");
                        Array.add("151");
                        break;
                    case 22:
                        Array.add("002");
                        Array.add("231");
                        Array.add("232");
                        break;
                    case 23:
                        Array.add("003");
                        Array.add("171");
                        Array.add("004");
                        Array.add("301");
                        Array.add("311");
                        break;
                    case 24:
                        Array.add("02");
                        Array.add("06");
                        Array.add("03");
                        Array.add("04");
                        Array.add("11");
                        Array.add("12");
                        Array.add("13");
                        Array.add("21");
                        Array.add("32");
                        Array.add("18");
                        Array.add("39");
                        break;
                    case 25:
                        Array.add("44");
                        break;
                    // Any other scale type requests all 36 codes of the type 1 and type 2 lists
                    // together, in a different order.
                    default:
                        Array.add("02");
                        Array.add("06");
                        Array.add("03");
                        Array.add("04");
                        Array.add("11");
                        Array.add("12");
                        Array.add("13");
                        Array.add("21");
                        Array.add("18");
                        Array.add("39");
                        Array.add("07");
                        Array.add("09");
                        Array.add("22");
                        Array.add("15");
                        Array.add("23");
                        Array.add("19");
                        Array.add("20");
                        Array.add("24");
                        Array.add("25");
                        Array.add("17");
                        Array.add("33");
                        Array.add("34");
                        Array.add("35");
                        Array.add("36");
                        Array.add("37");
                        Array.add("38");
                        Array.add("30");
                        Array.add("31");
                        Array.add("44");
                        Array.add("45");

                        Array.add("171");
                        Array.add("46");
                        Array.add("47");
                        Array.add("48");
                        Array.add("50");
                        Array.add("51");
                        break;
                }
                break;
        }

        map.put("sensor_types", Array.toString());

        // With local records, two requests are sent. The first runs from the fixed 1990-05-05 to
        // the time of the second record returned by getScaleRecordFirstAndLastDate. The second
        // runs from the first returned record's time to one hour before now. At least two records
        // must come back.
        if (hasRecord != null && hasRecord) {
            List<ScaleRecord> listData = ScaleRecordRepository.getScaleRecordFirstAndLastDate(mContext, scaleType);
            Calendar nowCal = Calendar.getInstance();
            nowCal.setTimeInMillis(listData.get(1).getTimestamp());
            Calendar preCal = Calendar.getInstance();
            preCal.setTimeInMillis(listData.get(0).getTimestamp());

            String nowTime = new SimpleDateFormat(ApplicationEx.default1DF).format(nowCal.getTime());
            String preTime = new SimpleDateFormat(ApplicationEx.default1DF).format(preCal.getTime());
            map.put("begin_time", "1990-05-05");
            map.put("end_time", nowTime);

            Map<String, String> secondRequestMap = new HashMap<>();
            secondRequestMap.put("page_index", String.valueOf(page));
            secondRequestMap.put("page_size", String.valueOf(200));
            secondRequestMap.put("sort", "valueCreateTime");
            secondRequestMap.put("sensor_types", Array.toString());
            secondRequestMap.put("begin_time", preTime);
            secondRequestMap.put("end_time", new SimpleDateFormat(ApplicationEx.default1DF).format(calendar.getTime()));

            getData(scaleType, map);
            getData(scaleType, secondRequestMap);
        } else {
            getData(scaleType, map);
        }

    }

    private void getData(final int scaleType, Map<String, String> map) {

        // One request per query map, subscribed and observed on new threads. The onNext handler
        // only logs the response as JSON through Gson, and nothing is written to the database
        // here.
        userService.userHisWithSessorTypesUrl2(map).

                subscribeOn(Schedulers.newThread()).

                observeOn(Schedulers.newThread()).

                subscribe(new CustomSubscriber<RecordResponse>(dialogAction, mContext) {

                    @Override
                    public void onNext(RecordResponse response) {
                        //响应
                        LOG.i(TAG, "onNext: " + new Gson().toJson(response));


                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    private void checkData(Map<String, ScaleRecord> scaleRecordMap) {
        ScaleRecord scaleRecordTemp = null;
        // An empty map does nothing at all, and in that case no completion broadcast is sent
        // either.
        if (scaleRecordMap.size() > 0) {
            for (Map.Entry<String, ScaleRecord> entry : scaleRecordMap.entrySet()) {
                scaleRecordTemp = entry.getValue();
                // The local record is looked up by the incoming record's exact timestamp and scale
                // type.
                ScaleRecord scaleRecord = ScaleRecordRepository.getScaleRecordForSignDateTime(mContext, scaleRecordTemp.getTimestamp(), scaleRecordTemp.getScaleType());
                if (scaleRecord != null) {

                    // Each of the 20 sensor slots keeps the larger value, with null read as "0".
                    // For example, local "65.2" against incoming "64.8" copies 65.2 into the
                    // incoming record and marks it Edit. Incoming null against local "0" changes
                    // nothing, since 0 is not greater than 0. A value that is not a plain decimal
                    // string makes BigDecimal throw NumberFormatException.
                    if (new BigDecimal((scaleRecord.getSensorValue_01() == null ? "0" : scaleRecord.getSensorValue_01())).floatValue() >
                            new BigDecimal((scaleRecordTemp.getSensorValue_01() == null ? "0" : scaleRecordTemp.getSensorValue_01())).floatValue()) {
                        scaleRecordTemp.setSensorValue_01(scaleRecord.getSensorValue_01());
                        scaleRecordTemp.setIsSend(ScaleRecord.IsSendType.Edit.Value());
                    }
                    if (new BigDecimal((scaleRecord.getSensorValue_02() == null ? "0" : scaleRecord.getSensorValue_02())).floatValue() >
                            new BigDecimal((scaleRecordTemp.getSensorValue_02() == null ? "0" : scaleRecordTemp.getSensorValue_02())).floatValue()) {
                        scaleRecordTemp.setSensorValue_02(scaleRecord.getSensorValue_02());
                        scaleRecordTemp.setIsSend(ScaleRecord.IsSendType.Edit.Value());
                    }
                    if (new BigDecimal((scaleRecord.getSensorValue_03() == null ? "0" : scaleRecord.getSensorValue_03())).floatValue() >
                            new BigDecimal((scaleRecordTemp.getSensorValue_03() == null ? "0" : scaleRecordTemp.getSensorValue_03())).floatValue()) {
                        scaleRecordTemp.setSensorValue_03(scaleRecord.getSensorValue_03());
                        scaleRecordTemp.setIsSend(ScaleRecord.IsSendType.Edit.Value());
                    }
                    if (new BigDecimal((scaleRecord.getSensorValue_04() == null ? "0" : scaleRecord.getSensorValue_04())).floatValue() >
                            new BigDecimal((scaleRecordTemp.getSensorValue_04() == null ? "0" : scaleRecordTemp.getSensorValue_04())).floatValue()) {
                        scaleRecordTemp.setSensorValue_04(scaleRecord.getSensorValue_04());
                        scaleRecordTemp.setIsSend(ScaleRecord.IsSendType.Edit.Value());
                    }
                    if (new BigDecimal((scaleRecord.getSensorValue_05() == null ? "0" : scaleRecord.getSensorValue_05())).floatValue() >
                            new BigDecimal((scaleRecordTemp.getSensorValue_05() == null ? "0" : scaleRecordTemp.getSensorValue_05())).floatValue()) {
                        scaleRecordTemp.setSensorValue_05(scaleRecord.getSensorValue_05());
                        scaleRecordTemp.setIsSend(ScaleRecord.IsSendType.Edit.Value());
                    }
                    if (new BigDecimal((scaleRecord.getSensorValue_06() == null ? "0" : scaleRecord.getSensorValue_06())).floatValue() >
                            new BigDecimal((scaleRecordTemp.getSensorValue_06() == null ? "0" : scaleRecordTemp.getSensorValue_06())).floatValue()) {
                        scaleRecordTemp.setSensorValue_06(scaleRecord.getSensorValue_06());
                        scaleRecordTemp.setIsSend(ScaleRecord.IsSendType.Edit.Value());
                    }
                    if (new BigDecimal((scaleRecord.getSensorValue_07() == null ? "0" : scaleRecord.getSensorValue_07())).floatValue() >
                            new BigDecimal((scaleRecordTemp.getSensorValue_07() == null ? "0" : scaleRecordTemp.getSensorValue_07())).floatValue()) {
                        scaleRecordTemp.setSensorValue_07(scaleRecord.getSensorValue_07());
                        scaleRecordTemp.setIsSend(ScaleRecord.IsSendType.Edit.Value());
                    }
                    if (new BigDecimal((scaleRecord.getSensorValue_08() == null ? "0" : scaleRecord.getSensorValue_08())).floatValue() >
                            new BigDecimal((scaleRecordTemp.getSensorValue_08() == null ? "0" : scaleRecordTemp.getSensorValue_08())).floatValue()) {
                        scaleRecordTemp.setSensorValue_08(scaleRecord.getSensorValue_08());
                        scaleRecordTemp.setIsSend(ScaleRecord.IsSendType.Edit.Value());
                    }
                    if (new BigDecimal((scaleRecord.getSensorValue_09() == null ? "0" : scaleRecord.getSensorValue_09())).floatValue() >
                            new BigDecimal((scaleRecordTemp.getSensorValue_09() == null ? "0" : scaleRecordTemp.getSensorValue_09())).floatValue()) {
                        scaleRecordTemp.setSensorValue_09(scaleRecord.getSensorValue_09());
                        scaleRecordTemp.setIsSend(ScaleRecord.IsSendType.Edit.Value());
                    }
                    if (new BigDecimal((scaleRecord.getSensorValue_10() == null ? "0" : scaleRecord.getSensorValue_10())).floatValue() >
                            new BigDecimal((scaleRecordTemp.getSensorValue_10() == null ? "0" : scaleRecordTemp.getSensorValue_10())).floatValue()) {
                        scaleRecordTemp.setSensorValue_10(scaleRecord.getSensorValue_10());
                        scaleRecordTemp.setIsSend(ScaleRecord.IsSendType.Edit.Value());
                    }
                    if (new BigDecimal((scaleRecord.getSensorValue_11() == null ? "0" : scaleRecord.getSensorValue_11())).floatValue() >
                            new BigDecimal((scaleRecordTemp.getSensorValue_11() == null ? "0" : scaleRecordTemp.getSensorValue_11())).floatValue()) {
                        scaleRecordTemp.setSensorValue_11(scaleRecord.getSensorValue_11());
                        scaleRecordTemp.setIsSend(ScaleRecord.IsSendType.Edit.Value());
                    }
                    if (new BigDecimal((scaleRecord.getSensorValue_12() == null ? "0" : scaleRecord.getSensorValue_12())).floatValue() >
                            new BigDecimal((scaleRecordTemp.getSensorValue_12() == null ? "0" : scaleRecordTemp.getSensorValue_12())).floatValue()) {
                        scaleRecordTemp.setSensorValue_12(scaleRecord.getSensorValue_12());
                        scaleRecordTemp.setIsSend(ScaleRecord.IsSendType.Edit.Value());
                    }
                    if (new BigDecimal((scaleRecord.getSensorValue_13() == null ? "0" : scaleRecord.getSensorValue_13())).floatValue() >
                            new BigDecimal((scaleRecordTemp.getSensorValue_13() == null ? "0" : scaleRecordTemp.getSensorValue_13())).floatValue()) {
                        scaleRecordTemp.setSensorValue_13(scaleRecord.getSensorValue_13());
                        scaleRecordTemp.setIsSend(ScaleRecord.IsSendType.Edit.Value());
                    }
                    if (new BigDecimal((scaleRecord.getSensorValue_14() == null ? "0" : scaleRecord.getSensorValue_14())).floatValue() >
                            new BigDecimal((scaleRecordTemp.getSensorValue_14() == null ? "0" : scaleRecordTemp.getSensorValue_14())).floatValue()) {
                        scaleRecordTemp.setSensorValue_14(scaleRecord.getSensorValue_14());
                        scaleRecordTemp.setIsSend(ScaleRecord.IsSendType.Edit.Value());
                    }
                    if (new BigDecimal((scaleRecord.getSensorValue_15() == null ? "0" : scaleRecord.getSensorValue_15())).floatValue() >
                            new BigDecimal((scaleRecordTemp.getSensorValue_15() == null ? "0" : scaleRecordTemp.getSensorValue_15())).floatValue()) {
                        scaleRecordTemp.setSensorValue_15(scaleRecord.getSensorValue_15());
                        scaleRecordTemp.setIsSend(ScaleRecord.IsSendType.Edit.Value());
                    }
                    if (new BigDecimal((scaleRecord.getSensorValue_16() == null ? "0" : scaleRecord.getSensorValue_16())).floatValue() >
                            new BigDecimal((scaleRecordTemp.getSensorValue_16() == null ? "0" : scaleRecordTemp.getSensorValue_16())).floatValue()) {
                        scaleRecordTemp.setSensorValue_16(scaleRecord.getSensorValue_16());
                        scaleRecordTemp.setIsSend(ScaleRecord.IsSendType.Edit.Value());
                    }
                    if (new BigDecimal((scaleRecord.getSensorValue_17() == null ? "0" : scaleRecord.getSensorValue_17())).floatValue() >
                            new BigDecimal((scaleRecordTemp.getSensorValue_17() == null ? "0" : scaleRecordTemp.getSensorValue_17())).floatValue()) {
                        scaleRecordTemp.setSensorValue_17(scaleRecord.getSensorValue_17());
                        scaleRecordTemp.setIsSend(ScaleRecord.IsSendType.Edit.Value());
                    }
                    if (new BigDecimal((scaleRecord.getSensorValue_18() == null ? "0" : scaleRecord.getSensorValue_18())).floatValue() >
                            new BigDecimal((scaleRecordTemp.getSensorValue_18() == null ? "0" : scaleRecordTemp.getSensorValue_18())).floatValue()) {
                        scaleRecordTemp.setSensorValue_18(scaleRecord.getSensorValue_18());
                        scaleRecordTemp.setIsSend(ScaleRecord.IsSendType.Edit.Value());
                    }
                    if (new BigDecimal((scaleRecord.getSensorValue_19() == null ? "0" : scaleRecord.getSensorValue_19())).floatValue() >
                            new BigDecimal((scaleRecordTemp.getSensorValue_19() == null ? "0" : scaleRecordTemp.getSensorValue_19())).floatValue()) {
                        scaleRecordTemp.setSensorValue_19(scaleRecord.getSensorValue_19());
                        scaleRecordTemp.setIsSend(ScaleRecord.IsSendType.Edit.Value());
                    }
                    if (new BigDecimal((scaleRecord.getSensorValue_20() == null ? "0" : scaleRecord.getSensorValue_20())).floatValue() >
                            new BigDecimal((scaleRecordTemp.getSensorValue_20() == null ? "0" : scaleRecordTemp.getSensorValue_20())).floatValue()) {
                        scaleRecordTemp.setSensorValue_20(scaleRecord.getSensorValue_20());
                        scaleRecordTemp.setIsSend(ScaleRecord.IsSendType.Edit.Value());
                    }


                }
                // The incoming record is saved whether or not a local match was found. It is
                // marked Edit only if at least one slot took the local value; otherwise it keeps
                // the send state it arrived with.
                ScaleRecordRepository.insertOrUpdate(mContext, scaleRecordTemp);
            }
            LOG.e("sysHistoryData", "历史跑完");
            // Sent once after every entry has been saved, with "1" as the extra value.
            BroadCast.Update(mContext, "com.supra_elektronik.BodyMonitor.ACTION_HEALTH_DOWNLOAD_SYNC_COMPLET", "1");
        }
    }

    //eventbus事件获取
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsg(DialogEvent event) {
        //提示需要开启定位服务
        if (event.which == 2) {
            new MessageDialog.Builder(this)
                    .setTitle("温馨提醒")
                    .setMessage("蓝牙扫描需要定位服务")
                    // 确定按钮文本
                    .setConfirm("确定")
                    .setCancel("取消")
                    .setListener(new MessageDialog.OnListener() {

                        @Override
                        public void onConfirm(Dialog dialog) {
                            dialog.dismiss();
                            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            // Opens the system location settings, using request code 10 for the
                            // result.
                            startActivityForResult(intent, 10);
                        }

                        @Override
                        public void onCancel(Dialog dialog) {
                            dialog.dismiss();
                        }
                    })
                    .show();
        }
    }

}
