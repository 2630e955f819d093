/*
 * Scans for Bluetooth scales and lists the ones whose manufacturer data matches a known
 * cloud-scale prefix, fetches each one's sensor record from the server, and lets the user pick one
 * to pair. startScan resets the screen, starts a 10-second BLE scan and starts a countdown timer
 * that animates the wave view and shows the empty state if nothing was found. Scan results reach
 * the list through addBleDeviceItem on the UI thread, sorted by BleDevice.Comparator. Tapping a
 * row stops the scan and hands its DeviceSensor to a broadcast or a connection-based bind action,
 * whose result leads to connectSuccess or connectFail. Tip-view callbacks restart scanning only
 * after the first button press clears isFirst, while the Bluetooth state receiver restarts it on
 * every switch-on.
 */
package com.drarebex.senssuncloud.ui.activity.binddevice;

import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.hjq.bar.TitleBar;
import com.hjq.base.BaseDialog;
import com.hjq.base.BaseRecyclerViewAdapter;
import com.hjq.dialog.MessageDialog;
import com.hjq.dialog.WaitDialog;
import com.drarebex.dbgreendao.model.DeviceSensor;
import com.drarebex.senssuncloud.R;
import com.drarebex.senssuncloud.common.MyActivity;
import com.drarebex.senssuncloud.helper.ActivityStackManager;
import com.drarebex.senssuncloud.http.rxandroid.CustomSubscriber;
import com.drarebex.senssuncloud.service.BleScale;
import com.drarebex.senssuncloud.ui.adapter.BleScaleAdapterV3;
import com.drarebex.senssuncloud.utils.action.BindBleScaleAction;
import com.drarebex.senssuncloud.utils.action.BindBroadCastScaleAction;
import com.sensun.baseutil.TipViewManager;
import com.sensun.baseutil.tipview.ui.TipView;
import com.callelia.fitness.qingplus.main.MainActivity;
import com.util.Internet.NetworkUtil;
import com.util.LOG;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import jaygoo.widget.wlv.WaveLineView;

import rx.schedulers.Schedulers;

import drarebex.blelib.model.BleDevice;
import drarebex.blelib.model.SysUserInfo;
import drarebex.blelib.scan.BleScan2;
import drarebex.blelib.scan.SSBleScanCallback;

/**
 * Screen for searching and binding a scale. Each flag below is shared between UI callbacks, scan
 * callbacks and network callbacks.
 */
public class SearchBleScaleActivity3 extends MyActivity {

    private final static String TAG = "SearchBleScaleActivity";
    @BindView(R.id.tb_title)
    TitleBar tbTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.scale_waveLineView)
    WaveLineView scale_waveLineView;
    @BindView(R.id.cl_start_scan)
    ConstraintLayout clStartScan;
    @BindView(R.id.cl_no_device)
    ConstraintLayout clNoDevice;
    @BindView(R.id.cl_have_device)
    ConstraintLayout clHaveDevice;
    @BindView(R.id.ll_layout)
    LinearLayout llLayout;
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.search_content)
    ConstraintLayout searchContent;
    @BindView(R.id.textView14)
    TextView textView14;
    @BindView(R.id.imageView25)
    ImageView imageView25;
    @BindView(R.id.textView38)
    TextView textView38;
    Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * True between onResume and onPause; onScanFail ignores failures while it is false, so no
     * dialog opens over a paused screen.
     */
    private boolean isLive;
    TipViewManager tipViewManager;
    private BaseDialog dialog;
    BleDevice lastBledevice;
    /**
     * Backing list handed to the adapter through setData. addBleDeviceItem only changes it inside
     * runOnUiThread.
     */
    private List<BleDevice> lvDatas = new ArrayList<>();
    /**
     * Last device whose sensor record was requested. Two results in a row for the same address
     * cause only one server request.
     */
    BleDevice lastBleDevice;
    private BleScaleAdapterV3 adapter;
    CountDownTimer countDownTimer;
    /**
     * Cleared together with the list whenever a scan starts, so every address is reported again.
     */
    private ConcurrentHashMap<String, BleDevice> findDevices = new ConcurrentHashMap<>();
    /**
     * Countdown length in milliseconds. startScan passes its own 10000 to the scanner, so the
     * timer and the scan match only while this stays 10000.
     */
    private int scanTime = 10000;
    private BleScan2 bleScan2;
    private BluetoothListenerReceiver receiver = new BluetoothListenerReceiver();
    /**
     * Blocks a second bindAction while one is running. connectFail and the dialog cancel listeners
     * clear it.
     */
    private boolean isBinding = false;
    /**
     * Once true, row taps only show a toast, the next button opens the first setup step, and
     * tapping the scale image no longer rescans.
     */
    private boolean isConnectSuccess = false;
    /**
     * Stays true until the next button is first pressed. While true, the tip-view callbacks record
     * the new state but do not call startScan.
     */
    private boolean isFirst = true;
    /**
     * Of these, only isOpenNet and isHasPermission are checked by startScan.
     */
    private boolean isOpenBlue = true, isOpenNet = true, isOpenLacation = true, isHasPermission = true;
    /**
     * Starts true, so addBleDeviceItem drops every result until startScan sets it to false.
     */
    private boolean isClear = true;
    /**
     * Read from the "type" extra, default 0. A value of 1 also makes connectSuccess finish any
     * open SelectBindDeviceActivity.
     */
    private int type = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_scale_v3;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.tb_title;
    }

    @Override
    public boolean isSupportSwipeBack() {
        // Inverts the base class setting, so swipe-back is on here exactly when it is off by
        // default.
        return !super.isSupportSwipeBack();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Override
    public void onRightClick(View v) {
        super.onRightClick(v);
        startActivityFinish(MainActivity.class);
    }

    @Override
    protected void initView() {
        type = getIntent().getIntExtra("type", 0);
        if (type == 1) {
            getTitleBar().getRightView().setVisibility(View.GONE);
        } else {
            getTitleBar().getRightView().setVisibility(View.GONE);
        }
        // Watches Bluetooth on/off for as long as the screen exists. onDestroy unregisters it.
        mContext.registerReceiver(receiver, makeFilter());
        dialog = new WaitDialog.Builder(this)
                .setMessage("加载中...")
                .create();
        dialog.setCancelable(true);
        // The first cancel behaviour only clears row selection. bindAction replaces this listener
        // so that a cancel also resets the binding state.
        dialog.setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                for (int i = 0; i < adapter.getData().size(); i++) {
                    adapter.getData().get(i).setSelected(false);
                }
                adapter.notifyDataSetChanged();
            }
        });
        scale_waveLineView.setLineColor(getResources().getColor(R.color.colorPrimary));
        countDownTimer = getCountDownTimer();
        initTipView();
    }

    @NonNull
    private CountDownTimer getCountDownTimer() {
        // Ticks every 25 ms. Each tick sets the searching label again and calls startAnim, so the
        // animation runs for the whole scan.
        return new CountDownTimer(scanTime, 25) {
            @Override
            public void onTick(long millisUntilFinished) {
                btnNext.setText("正在搜索");
                scale_waveLineView.startAnim();
            }

            @Override
            public void onFinish() {
                btnNext.setText("重新搜索");
                // Switches to the no-device layout only if the list is still empty when time runs
                // out. Otherwise the found devices stay visible.
                if (adapter.getData().size() == 0) {
                    clNoDevice.setVisibility(View.VISIBLE);
                    clHaveDevice.setVisibility(View.GONE);
                    clStartScan.setVisibility(View.GONE);
                }
                scale_waveLineView.stopAnim();
            }
        };
    }

    @Override
    protected void initData() {
        adapter = new BleScaleAdapterV3(mContext);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
                LOG.d(TAG, "onItemClick: click");
                // A row has no object until its sensor lookup succeeds, so a device whose lookup
                // failed or is still pending cannot be bound.
                if (adapter.getItem(position).getObject() == null) {
                    toast("找不到设备信息，请确保网络畅通后重新搜索");
                    return;
                }
                if (isConnectSuccess) {
                    toast("已绑定设备");
                    return;
                }
                // Keeps exactly one row selected, the tapped one, and clears every other row.
                for (int i = 0; i < adapter.getData().size(); i++) {
                    if (i == position) {
                        adapter.getData().get(i).setSelected(true);
                    } else {
                        adapter.getData().get(i).setSelected(false);
                    }
                }
                adapter.notifyDataSetChanged();
                // Stops the timer and drops it so that onFinish cannot change the button label
                // while binding. startScan builds a new timer if it finds null.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    countDownTimer = null;
                }
                connectDevice(adapter.getData().get(position), position);
            }
        });
        recyclerView.setAdapter(adapter);
        // The adapter then shows lvDatas directly, so adding to that list and calling refreshRV is
        // enough to update the rows.
        adapter.clearData();
        adapter.setData(lvDatas);
        bleScan2 = BleScan2.getInstance(new SSBleScanCallback() {
            @Override
            public void onScanFail(int status) {
                if (!isLive) return;
                // Status 2 is the only failure that gets a dialog. Confirming opens the system
                // location settings with request code 10.
                if (status == 2) {
                    new MessageDialog.Builder(SearchBleScaleActivity3.this)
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
                                    startActivityForResult(intent,10);
                                }

                                @Override
                                public void onCancel(Dialog dialog) {
                                    dialog.dismiss();
                                }
                            })
                            .show();
                }
            }

            @Override
            public void onScanResult(BleDevice bleDevice) {
                // Results can still arrive after the screen is destroyed, because the scanner is
                // shared through getInstance.
                if (isDestroyed()) return;
                // 只处理已知厂商前缀的云秤，每个地址只添加一次
                if (bleDevice.getManuData() != null && bleDevice.getManuData()[0].length() >= 11
                        && "0001-0002-0003-4717-2654-1728-01A8"
                        .contains(bleDevice.getManuData()[0].substring(0, 4))
                        && DeviceSensor.GetDevice(bleDevice.getManuData()[0]).DataType == BleDevice.DeviceType.CloudScale) {

                    // findDevices is keyed by Bluetooth address, so only the first result for an
                    // address is added and looked up. Later results for it are ignored until
                    // the next scan clears the map.
                    if (!findDevices.containsKey(bleDevice.getBluetoothDevice()
                            .getAddress())) {
                        // The address goes into the map before the row is added, so a duplicate
                        // result that arrives during the lookup below is ignored.
                        findDevices.put(bleDevice.getBluetoothDevice().getAddress(), bleDevice);
                        addBleDeviceItem(bleDevice);
                        // Only devices with no sensor record yet trigger a server lookup. A device
                        // that already has one is listed as it is.
                        if (bleDevice.getObject() == null) {
                            if (lastBleDevice == null || !bleDevice.getBluetoothDevice().getAddress().equals(lastBleDevice.getBluetoothDevice().getAddress())) {
                                lastBleDevice = bleDevice;
                                // Requests the sensor record for the manufacturer data entry. Both
                                // the request and onNext run on new background threads, so the UI
                                // changes must go through addBleDeviceItem.
                                scaleService
                                        .deviceSensorsUrl(bleDevice.getManuData()[0])
                                        .subscribeOn(Schedulers.newThread())
                                        .observeOn(Schedulers.newThread())
                                        .subscribe(new CustomSubscriber<Object>(mContext) {
                                            @Override
                                            public void onNext(Object dataDTO) {
                                                try {
                                                    JSON.parseObject(JSON.toJSON(dataDTO).toString());
                                                    DeviceSensor deviceSensor = JSON
                                                            .parseObject(JSON.toJSON(dataDTO).toString(), DeviceSensor.class);
                                                    // The type index is forced to CloudScale, whatever
                                                    // the server returned.
                                                    deviceSensor.setDeviceType(BleDevice.DeviceType.CloudScale.TypeIndex);
                                                    bleDevice.setObject(deviceSensor);
                                                    if (clHaveDevice == null) return;
                                                    // The device object is already in lvDatas, so this
                                                    // call only updates its RSSI and sorts the list
                                                    // again. The adapter refresh then shows the row with
                                                    // its new sensor data.
                                                    addBleDeviceItem(bleDevice);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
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
            }
        }); // 回调函数

        startScan();
    }

    @Override
    protected void onResume() {
        super.onResume();
        isLive = true;
        // The states are read again on every resume, because the user may have changed settings on
        // another screen.
        isOpenBlue = tipViewManager.getBlueView();
        isOpenLacation = tipViewManager.getLocationView();
        isHasPermission = tipViewManager.getPermissionView();
        checkNetwork(tipViewManager.getTipView(ConnectivityManager.CONNECTIVITY_ACTION));
        isOpenNet = NetworkUtil.isNetworkConnected(this);
        scale_waveLineView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        isLive = false;
        if (scale_waveLineView != null) {
            scale_waveLineView.onPause();
        }
    }

    private void initTipView() {
        tipViewManager = TipViewManager
                .newInstance(this)
                .setTipViewCallback(new TipViewManager.TipViewCallback() {

                    @Override
                    public void onBlue(boolean isHasBlue) {
                        LOG.d(TAG, "onBlue: ");
                        isOpenBlue = isHasBlue;
                        // Until the first button press, a state change is only recorded. Scanning
                        // then restarts only when the feature becomes available, not when it is
                        // lost.
                        if (isFirst) return;
                        if (isHasBlue) {
                            startScan();
                        }
                    }

                    @Override
                    public void onPermission(boolean isPermission) {
                        LOG.d(TAG, "onPermission: ");
                        isHasPermission = isPermission;
                        if (isFirst) return;
                        if (isPermission) {
                            startScan();
                        }
                    }

                    @Override
                    public void onLocation(boolean isLocation) {
                        LOG.d(TAG, "onLocation: " + isLocation);
                        isOpenLacation = isLocation;
                        if (isFirst) return;
                        if (isLocation) {
                            LOG.e("startScan startScan startScan");
                            startScan();
                        }
                    }
                })
                .addBlue("蓝牙没有开启功能受限", "开启")
                .addLocation("定位服务没有开启功能受限", "开启");


        tipViewManager.buildTip(ConnectivityManager.CONNECTIVITY_ACTION
                , "网络不可用，请检查网络连接", "查看", new TipView.OnTipViewListener() {
                    @Override
                    public void onClick(TipView tipView) {
                        // The tip button opens the system Wi-Fi settings.
                        startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                    }

                    @Override
                    public void onTipStatus(TipView tipView) {
                        // Updates the tip and isOpenNet first, so that startScan sees the new
                        // network state before it checks isOpenNet.
                        checkNetwork(tipView);
                        if (NetworkUtil.isNetworkConnected(SearchBleScaleActivity3.this)) {
                            if (isFirst) return;
                            startScan();
                        }
                    }
                });

        tipViewManager.addPermission("定位权限被禁止功能受限", "开启");
        // The tips are placed at the top of the layout that holds the screen content.
        tipViewManager.attachToLayoutHead(R.id.ll_layout);

    }

    private void checkNetwork(TipView tipView) {
        // Keeps isOpenNet and the network tip in step. For example, with no connection the tip is
        // shown and startScan then returns at once.
        if (NetworkUtil.isNetworkConnected(this)) {
            tipView.dismiss();
            isOpenNet = true;
        } else {
            isOpenNet = false;
            tipView.show();
        }
    }

    private boolean connectDevice(BleDevice bleDevice, int position) {
        // Returns false without binding when the row has no sensor record or its manufacturer data
        // is not a CloudScale type.
        if (bleDevice.getObject() == null || DeviceSensor.GetDevice(bleDevice.getManuData()[0]).DataType != BleDevice.DeviceType.CloudScale) {
            return false;
        }
        if (bleDevice == null || bleDevice.getObject() == null) {
            return false;
        }
        // Scanning stops before pairing begins, and the timer was already cancelled by the row
        // tap.
        bleScan2.realStopScan();
        bindAction((DeviceSensor) bleDevice.getObject(), position);
        return true;
    }

    /**
     * The cancel listener is replaced before the isBinding check, so a cancel during an active
     * bind still clears isBinding and the selection.
     */
    public synchronized void bindAction(final DeviceSensor deviceSensor, int position) {
        dialog.setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                isBinding = false;
                for (int i = 0; i < adapter.getData().size(); i++) {
                    adapter.getData().get(i).setSelected(false);
                }
                adapter.notifyDataSetChanged();
            }
        });
        if (deviceSensor == null || isBinding) return;
        isBinding = true;


        // The three broadcast scale types are bound by BindBroadCastScaleAction. Every other type
        // goes through the connection-based BindBleScaleAction.
        switch (DeviceSensor.GetDevice(deviceSensor.getDeviceId())) {
            case SS_BroadCast_Scale_DC:
            case SS_BroadCast_Scale_AC:
            case SS_BroadCast_Scale_NO_Fat:
                // The wait dialog is cancelable, so the user can cancel it to end the binding
                // attempt.
                dialog.show();
                final BindBroadCastScaleAction scaleAction = new BindBroadCastScaleAction(this, scaleService, dialogAction);
                scaleAction.Pairing(deviceSensor);
                scaleAction.setOnBindStatus(new BindBroadCastScaleAction.OnBind() {
                    @Override
                    public void OnStatus(boolean isfinish) {
                        // The callback can fire after the screen is destroyed, so it is ignored in
                        // that case.
                        if (isDestroyed()) return;
                        dialog.dismiss();
                        if (isfinish) {
                            connectSuccess();
                        } else {
                            connectFail();
                        }
                    }
                });

                break;
            default:
                dialog.show();
                final BindBleScaleAction bandBleScaleAction = new BindBleScaleAction(this, scaleService, dialogAction);
                bandBleScaleAction.Pairing(deviceSensor);
                bandBleScaleAction.setOnBindStatus(new BindBleScaleAction.OnBind() {
                    @Override
                    public void OnStatus(boolean isfinish, boolean haveMember, List<SysUserInfo> infos) {
                        // PairingEnd runs on every result, even when the screen is already
                        // destroyed, so pairing is always closed.
                        bandBleScaleAction.PairingEnd();
                        if (isDestroyed()) return;
                        dialog.dismiss();
                        if (isfinish) {
                            connectSuccess();
                        } else {
                            connectFail();
                        }
                    }
                });
                // Cancelling a connection-based bind also cancels pairing and ends it, on top of
                // resetting the binding state and clearing the selection.
                dialog.setOnCancelListener(new OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        bandBleScaleAction.pairCancel();
                        bandBleScaleAction.PairingEnd();
                        isBinding = false;
                        for (int i = 0; i < adapter.getData().size(); i++) {
                            adapter.getData().get(i).setSelected(false);
                        }
                        adapter.notifyDataSetChanged();
                    }
                });
                break;
        }

    }

    private void connectFail() {
        // The button shows the failure style. Clearing isBinding and the selection lets the user
        // tap a row again to retry.
        btnNext.setBackgroundResource(R.drawable.bg_btn_rectangle_skyblue);
        btnNext.setTextColor(mContext.getResources().getColor(R.color.skyblue));
        btnNext.setText("绑定失败");
        isBinding = false;
        for (int i = 0; i < adapter.getData().size(); i++) {
            adapter.getData().get(i).setSelected(false);
        }
        adapter.notifyDataSetChanged();
    }

    private void connectSuccess() {
        // When the screen was opened with type 1, the device selection screens are closed so that
        // the stack goes back past them.
        if (type == 1) {
            ActivityStackManager.getInstance().finishActivities(SelectBindDeviceActivity.class);
        }
        // Sends the user info to the scale right after it is bound.
        BleScale.getInstance().SendUserInfo();
        btnNext.setTextColor(mContext.getResources().getColor(R.color.white));
        btnNext.setBackgroundResource(R.drawable.bg_btn_rectangle_skyblue_start);
        btnNext.setText("开始使用");
        // Tells the adapter that binding succeeded before it refreshes the rows.
        adapter.connectSuccess = true;
        adapter.notifyDataSetChanged();
        isConnectSuccess = true;
    }

    private void addBleDeviceItem(final BleDevice bleDevice) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Stops if the views are gone, and drops results while isClear is still true,
                // which holds until the first startScan.
                if (clHaveDevice == null) return;
                if (isClear) return;
                clHaveDevice.setVisibility(View.VISIBLE);
                clNoDevice.setVisibility(View.GONE);
                clStartScan.setVisibility(View.GONE);
                // Depends on BleDevice equality. A device already in the list only gets its RSSI
                // updated, and the sort then places it again, so rows move as signal strength
                // changes.
                if (lvDatas.contains(bleDevice)) {
                    lvDatas.get(lvDatas.indexOf(bleDevice)).setRssi(bleDevice.getRssi());
                } else {
                    lvDatas.add(bleDevice);
                }
                Collections.sort(lvDatas, BleDevice.Comparator);
                refreshRV();
            }
        });

    }

    private void refreshRV() {
        // Skips the refresh when the RecyclerView binding is null.
        if (recyclerView != null) adapter.notifyDataSetChanged();
    }

    @OnClick({R.id.btn_next, R.id.scale_bg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                if (isConnectSuccess) {
                    startActivityFinish(ScaleStepOneActivityV3.class);
                } else {
                    // A rescan empties the list and the address map and gives the adapter the same
                    // list again, then allows the tip callbacks to rescan.
                    lvDatas.clear();
                    findDevices.clear();
                    adapter.setData(lvDatas);
                    startScan();
                    isFirst = false;
                }
                break;
            case R.id.scale_bg:
                // Tapping the scale image rescans only while no device is bound. It does not clear
                // lvDatas or set isFirst.
                if (!isConnectSuccess)
                    startScan();
            default:
                break;
        }
    }

    private void startScan() {
        // Returns silently when the network or the location permission is missing. The Bluetooth
        // and location-service flags are not checked here.
        if (!isOpenNet || !isHasPermission) return;
        // Results are accepted from now on.
        isClear = false;
        clStartScan.setVisibility(View.VISIBLE);
        clNoDevice.setVisibility(View.GONE);
        clHaveDevice.setVisibility(View.GONE);
        adapter.clearData();
        findDevices.clear();
        bleScan2.startScan(10000);
        // Builds a new timer if a row tap dropped the old one, so every scan gets a countdown.
        if (countDownTimer == null)
            countDownTimer = getCountDownTimer();
        countDownTimer.start();
    }

    private IntentFilter makeFilter() {
        IntentFilter intentFilter = new IntentFilter();
        // Only Bluetooth adapter state changes are received.
        intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        return intentFilter;
    }

    public class BluetoothListenerReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Only the state-change action is handled. STATE_OFF stops the scanner, STATE_ON calls
            // startScan, and the two transition states are only logged.
            switch (action) {
                case BluetoothAdapter.ACTION_STATE_CHANGED:
                    // A missing extra gives 0, which matches none of the handled states.
                    int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
                    switch (state) {
                        case BluetoothAdapter.STATE_OFF:
                            LOG.e("", "onReceive---------蓝牙已经关闭");
                            bleScan2.realStopScan();// 搜索
                            break;
                        case BluetoothAdapter.STATE_ON:
                            LOG.e("", "onReceive---------蓝牙已经打开");
                            startScan();
                            break;
                        case BluetoothAdapter.STATE_TURNING_OFF:
                            LOG.e("", "onReceive---------蓝牙正在关闭中");
                            break;
                        case BluetoothAdapter.STATE_TURNING_ON:
                            LOG.e("", "onReceive---------蓝牙正在打开中");
                            break;
                    }
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The shared scanner is stopped and the timer cancelled, so neither can call back into the
        // destroyed screen's views. The receiver registered in initView is unregistered last.
        bleScan2.realStopScan();
        if (countDownTimer != null)
            countDownTimer.cancel();
        lvDatas.clear();
        unregisterReceiver(receiver);
    }

}
