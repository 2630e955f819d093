/*
 * Scans over Bluetooth LE for smart bands, lists the devices whose manufacturer data passes a
 * prefix and device-type check, and binds the one the user taps. Scan results reach
 * addBleDeviceItem on the UI thread, and a server lookup then attaches a DeviceSensor to each
 * device; only devices carrying one can be bound. A tap cancels the 30-second progress countdown
 * and calls connectDevice, which stops the scan and hands the sensor to bindAction, which picks
 * one of three pairing helpers by device family and waits for its callback. The flags isDelay,
 * isBinding, Pairing and isFirst are shared by the scan, tip-bar, broadcast and click paths and
 * gate repeated starts. After a successful bind the next button opens a detail screen chosen by
 * which pairing helper field is set.
 */
package com.drarebex.senssuncloud.ui.activity.binddevice;

import android.app.AlertDialog;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.hjq.base.BaseDialog;
import com.hjq.base.BaseRecyclerViewAdapter;
import com.hjq.dialog.MessageDialog;
import com.hjq.dialog.WaitDialog;
import com.drarebex.dbgreendao.model.DeviceSensor;
import com.drarebex.senssuncloud.R;
import com.drarebex.senssuncloud.common.MyActivity;
import com.drarebex.senssuncloud.http.rxandroid.CustomSubscriber;
import com.drarebex.senssuncloud.service.BleDeviceInstance;
import com.drarebex.senssuncloud.ui.activity.smartband.DevSmartBandForJeckInfoActivity;
import com.drarebex.senssuncloud.ui.activity.smartband.DevSmartBandInfoActivity;
import com.drarebex.senssuncloud.ui.activity.smartband.SmartBandHomeActivity;
import com.drarebex.senssuncloud.ui.adapter.SmartBandAdapter;
import com.drarebex.senssuncloud.utils.action.PairingSmartBandForCZJK;
import com.drarebex.senssuncloud.utils.action.PairingSmartBandForIDO;
import com.drarebex.senssuncloud.utils.action.PairingSmartBandForNewYc;
import com.drarebex.senssuncloud.widget.ProgressBar_Round;
import com.sensun.baseutil.TipViewManager;
import com.sensun.baseutil.tipview.ui.TipView;
import com.callelia.fitness.qingplus.main.MainActivity;
import com.util.Internet.NetworkUtil;
import com.util.LOG;
import com.solmeza.multi.nativeprotocol.ProtocolUtils;
import com.solmeza.multi.share.BleSharedPreferences;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import rx.schedulers.Schedulers;

import drarebex.blelib.device.smartband.czjkblelib.CZJKProtocolUtils;
import drarebex.blelib.device.smartband.ycblelib.YCProtocolUtils;
import drarebex.blelib.model.BleDevice;
import drarebex.blelib.scan.BleScan;

public class SearchSmartBandActivityV2 extends MyActivity {
    private static final String TAG = "SearchSmartBandActivity";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_smart_band_v2;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.tb_title;
    }

    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.circularProgressBar)
    ProgressBar_Round circularProgressBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.cl_start_scan)
    ConstraintLayout clStartScan;
    @BindView(R.id.cl_have_device)
    ConstraintLayout clHaveDevice;
    @BindView(R.id.cl_no_device)
    ConstraintLayout clNoDevice;

    private SmartBandAdapter adapter;

    /**
     * Scanner whose listener is set in initData; every scan is started and stopped through it, and
     * onDestroy destroys it.
     */
    private BleScan bleScan;
    /**
     * bindAction creates at most one of these three helpers per call, depending on the device
     * family; onViewClicked later tests them for null, in the order CZJK, IDO, NewYc, to pick the
     * next screen.
     */
    private PairingSmartBandForIDO pairingSmartBand;
    private PairingSmartBandForCZJK pairingSmartBandForJack;
    private PairingSmartBandForNewYc pairingSmartBandForNewYc;
    /**
     * Sensor of the last successful bind, passed as the DeviceSensor extra when the next button
     * opens the detail screen.
     */
    private DeviceSensor deviceSensorBinded;
    /**
     * Wait dialog shown when bindAction starts and dismissed by each pairing callback.
     */
    private BaseDialog dialog;
    /**
     * Bound to the main looper so refreshRV can post adapter updates from any thread.
     */
    Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Backing list handed to the adapter; addBleDeviceItem updates or appends entries and re-sorts
     * it after each call.
     */
    private List<BleDevice> lvDatas = new ArrayList<>();
    /**
     * Scan length in milliseconds. It also sets the countdown's total and the progress ring's
     * maximum of scanTime/100 = 300 steps, one per 100 ms.
     */
    private int scanTime = 30 * 1000;
    private BluetoothListenerReceiver receiver = new BluetoothListenerReceiver();
    /**
     * Set while a pairing helper runs; cleared in that helper's callback or in the IDO setup
     * catch.
     */
    private boolean Pairing = false;

    /**
     * Returns the opposite of the base class's setting, so swipe-back is off when the base enables
     * it and on otherwise.
     */
    @Override
    public boolean isSupportSwipeBack() {
        return !super.isSupportSwipeBack();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        // Listens for Bluetooth adapter state changes for the life of the screen; onDestroy
        // unregisters the same receiver.
        mContext.registerReceiver(receiver, makeFilter());
        // Cancelable, so the user can close the wait dialog while pairing continues in the
        // background.
        dialog = new WaitDialog.Builder(this)
                .setMessage("加载中...")
                .create();
        dialog.setCancelable(true);
        initTipView();
        // Paired with BleDeviceInstance.getInstance().load() in onDestroy.
        BleDeviceInstance.getInstance().loadClose();
    }

    TipViewManager tipViewManager;

    @Override
    protected void initData() {
        // Any value other than 1, including the default 0 when the extra is absent, takes the else
        // branch.
        int aInt = getIntent().getIntExtra("which", 0);
        if (1 == aInt) {
            getTitleBar().getRightView().setVisibility(View.VISIBLE);
        } else {
            getTitleBar().getRightView().setVisibility(View.GONE);
        }
        getTitleBar().getRightView().setVisibility(View.VISIBLE);
        // With scanTime at 30000 the ring's maximum is 300, one unit per 100 ms, matching the
        // arithmetic in the countdown's onTick.
        circularProgressBar.setMaxProgress(scanTime/100);
        adapter = new SmartBandAdapter(mContext);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
                // Exactly one item ends up selected: the tapped position is set and every other
                // item is cleared.
                for (int i = 0; i < adapter.getData().size(); i++) {
                    if (i == position) {
                        adapter.getData().get(i).setSelected(true);
                    } else {
                        adapter.getData().get(i).setSelected(false);
                    }
                }
                adapter.notifyDataSetChanged();
                // Stopping the countdown freezes the progress ring once the user picks a device.
                // The timer is kept, so startScan can start it again on a later scan.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }

                // connectDevice returns false for a device with no looked-up DeviceSensor yet or
                // of another type; for those the button shows the failed state at once.
                if (!connectDevice(adapter.getData().get(position), position)) {
                    connectFail();
                }

            }

        });
        recyclerView.setAdapter(adapter);
        adapter.clearData();
        adapter.setData(lvDatas);
        // The listener filters raw scan results; only devices that pass are listed, and each one
        // without an attached object triggers a server lookup.
        bleScan = BleScan.newInstance(this).setListener(new BleScan.OnBleScanListener(this) {
            @Override
            public void onPermission(int errorType) {
                // 2: location service is needed for scanning
                if (errorType == 2) {
                    new MessageDialog.Builder(SearchSmartBandActivityV2.this)
                            .setTitle("温馨提醒")
                            .setMessage("蓝牙扫描需要定位服务")
                            .setConfirm("确定")
                            .setCancel("取消")
                            .setListener(new MessageDialog.OnListener() {
                                @Override
                                public void onConfirm(Dialog dialog) {
                                    dialog.dismiss();
                                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                    // Request code 10 opens the system location settings so the
                                    // user can turn location on for scanning.
                                    startActivityForResult(intent, 10);
                                }

                                @Override
                                public void onCancel(Dialog dialog) {
                                    dialog.dismiss();
                                }
                            }).show();
                }
            }

            @Override
            public void onScanResult(BleDevice bleDevice) {
                // Requires manufacturer data whose first entry has at least 11 characters; shorter
                // entries are dropped before substring(0, 4) and the lookup below run.
                if (bleDevice.getManuData() != null && bleDevice.getManuData()[0].length()>=11) {
                    LOG.e("SmartBand=first==", bleDevice.getDeviceName() + " : " + bleDevice.getBluetoothDevice().getAddress() + " : " + bleDevice.getManuData()[0].substring(0, 4));
                    // Accepts a device when the first four characters of its first
                    // manufacturer-data entry occur anywhere in this literal list of prefixes.
                    if ("0001-0002-0003-4717-2654-1728-01A8".contains(bleDevice.getManuData()[0].substring(0, 4))) {
                        // Only entries that DeviceSensor.GetDevice maps to the SportScale type
                        // continue; connectDevice repeats this test before binding.
                        if(DeviceSensor.GetDevice(bleDevice.getManuData()[0]).DataType== BleDevice.DeviceType.SportScale){
                            // Added at once, before any server reply, so the device shows up
                            // straight away; it cannot be bound until the lookup attaches a
                            // DeviceSensor.
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    addBleDeviceItem(bleDevice);
                                }
                            });
                            // Until a reply attaches a DeviceSensor, every further scan result for
                            // this device takes this branch again and sends another request.
                            if (bleDevice.getObject() == null) {
                                // The request and its callback both run on new background threads,
                                // which is why the list update below goes through runOnUiThread.
                                scaleService.deviceSensorsUrl(bleDevice.getManuData()[0])
                                        .subscribeOn(Schedulers.newThread())
                                        .observeOn(Schedulers.newThread())
                                        .subscribe(new CustomSubscriber<Object>(mContext) {
                                            @Override
                                            public void onNext(Object o) {
                                                DeviceSensor deviceSensor = null;
                                                try {
                                                    JSON.parseObject(JSON.toJSON(o).toString());
                                                    // The response is turned into JSON text and mapped
                                                    // onto DeviceSensor; its device type is then set to
                                                    // the type index that GetDevice derives from the
                                                    // returned device ID.
                                                    deviceSensor = JSON.parseObject(JSON.toJSON(o).toString(), DeviceSensor.class);
                                                    deviceSensor.setDeviceType ( DeviceSensor.GetDevice(deviceSensor.getDeviceId() ).DataType.TypeIndex );
                                                    // Attaching the sensor is what later lets
                                                    // connectDevice accept this device.
                                                    bleDevice.setObject(deviceSensor);
                                                    getActivity().runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            // If the first add has already run, this call finds
                                                            // the device in the list and only updates its signal
                                                            // strength before re-sorting.
                                                            addBleDeviceItem(bleDevice);
                                                        }
                                                    });
                                                    LOG.e("SmartBand= net==", JSON.toJSON(o).toString());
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
        });


    }

    /**
     * Each callback restarts the scan when its condition is restored, but returns early while
     * isFirst is true, that is, before the user has started a scan with the next button.
     */
    private void initTipView() {
        tipViewManager = TipViewManager.newInstance(this)
                .setTipViewCallback(new TipViewManager.TipViewCallback() {
                    @Override
                    public void onBlue(boolean isOpenBlue) {
                        LOG.d(TAG, "onBlue: ");
                        if (isFirst) return;
                        if (isOpenBlue) {
                            startScan();
                        }
                    }

                    @Override
                    public void onPermission(boolean isOpenPermission) {
                        LOG.d(TAG, "onPermission: ");
                        if (isFirst) return;
                        if (isOpenPermission) {
                            startScan();
                        }
                    }

                    @Override
                    public void onLocation(boolean isOpenLocation) {
                        LOG.d(TAG, "onLocation: " + isOpenLocation);
                        if (isFirst) return;
                        if (isOpenLocation) {
                            startScan();
                        }
                    }
                })
                .addBlue("蓝牙没有开启功能受限", "开启")
                .addLocation("定位服务没有开启功能受限", "开启");

        // 监听网络变化
        tipViewManager.buildTip(ConnectivityManager.CONNECTIVITY_ACTION, "网络不可用，请检查网络连接", "查看", new TipView.OnTipViewListener() {
            @Override
            public void onClick(TipView tipView) {
                startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
            }

            // Runs on every connectivity broadcast: the tip follows the connection state, and a
            // restored connection restarts the scan once isFirst is cleared.
            @Override
            public void onTipStatus(TipView tipView) {
                checkNetwork(tipView);
                if (NetworkUtil.isNetworkConnected(SearchSmartBandActivityV2.this)) {
                    if (isFirst) return;
                    startScan();
                }
            }
        });
        tipViewManager.addPermission("定位权限被禁止功能受限", "开启");
        // The tips are placed at the head of the ll_layout view.
        tipViewManager.attachToLayoutHead(R.id.ll_layout);
        tipViewManager.getBlueView();
    }

    /**
     * Shows the network tip when there is no connection and hides it otherwise.
     */
    private void checkNetwork(TipView tipView) {
        if (NetworkUtil.isNetworkConnected(this)) {
            tipView.dismiss();
        } else {
            tipView.show();
        }
    }

    /**
     * Returns false without stopping the scan when no DeviceSensor is attached yet or the
     * manufacturer data does not map to SportScale; otherwise it stops scanning before binding and
     * returns true.
     */
    private boolean connectDevice(BleDevice bleDevice, int position) {
        LOG.e("connectDevice " + " MAC" + bleDevice.getBluetoothDevice().getAddress());
        if (bleDevice.getObject() == null) {
            return false;
        }else if(DeviceSensor.GetDevice(bleDevice.getManuData()[0]).DataType != BleDevice.DeviceType.SportScale){
            return false;
        }
        if (bleDevice == null || bleDevice.getObject() == null) {
            return false;
        }

        bleScan.scanStopDevice();
        bindAction((DeviceSensor) bleDevice.getObject(), position);
        return true;
    }

    boolean isBinding = false;
    /**
     * The synchronized keyword plus isBinding turn a second call into a no-op until the running
     * pairing reports back; a null sensor is ignored.
     */
    public synchronized void bindAction(DeviceSensor deviceSensor, int position) {
        // isBinding blocks re-entry into bindAction once set. The bind callbacks reset it together
        // with the per-family Pairing flag below.
        if (deviceSensor == null || isBinding) return;
        isBinding = true;
        dialog.show();

        // CZ and YC bands share the CZJK helper, the second and third YC bands and the band scale
        // share the NewYc helper, and IDO bands use the IDO helper.
        switch (deviceSensor.getDevice()) {
            case CZ_BLE_Band:
            case YC_BLE_Band:
                if (Pairing)
                    return;
                Pairing = true;
                // A new helper is built for each bind from the sensor, the shared band service and
                // the dialog action; Pairing() starts it and the listener set next receives the
                // outcome.
                pairingSmartBandForJack = new PairingSmartBandForCZJK(mContext, deviceSensor, smartBandService, dialogAction);
                pairingSmartBandForJack.Pairing();
                pairingSmartBandForJack.setOnBindStatus(new PairingSmartBandForCZJK.OnBind() {
                    public void OnStatus(boolean success, int pairingStep, String errorMessage) {
                        // Clears both busy flags before anything else, then ends the helper and
                        // removes its listener so it reports only once.
                        Pairing = false;
                        isBinding = false;
                        pairingSmartBandForJack.PairingEnd();
                        pairingSmartBandForJack.setOnBindStatus(null);
                        dialog.dismiss();
                        if (success) {
                            // The bound sensor is kept for the next button, which now leads on to
                            // the detail screen.
                            SearchSmartBandActivityV2.this.deviceSensorBinded = deviceSensor;
                            connectSuccess();
                        } else {
                            connectFail();
                            // Step -2 offers a Bluetooth reset, step -1 disconnects the CZJK link
                            // and shows the helper's message, and any other failure step only
                            // marks the button as failed.
                            switch (pairingStep){
                                case -2:
                                    ResetBluetoothDialog();
                                    break;
                                case -1:
                                    CZJKProtocolUtils.getInstance().Disconnect();
                                    toast(errorMessage);
                                    break;
                            }
                        }
                    }

                });
                break;
            case YC_BLE_Band_2:
            case YC_BLE_Band_3:
            case BLE_Band_Scale:
                if (Pairing)
                    return;
                Pairing = true;
                pairingSmartBandForNewYc = new PairingSmartBandForNewYc(mContext, deviceSensor, smartBandService, dialogAction);
                pairingSmartBandForNewYc.Pairing();
                pairingSmartBandForNewYc.setOnBindStatus(new PairingSmartBandForNewYc.OnBind() {
                    @Override
                    public void OnStatus(boolean success, int pairingStep, String errorMessage) {
                        Pairing = false;
                        isBinding = false;
                        pairingSmartBandForNewYc.PairingEnd();
                        pairingSmartBandForNewYc.setOnBindStatus(null);
                        dialog.dismiss();
                        if (success) {
                            SearchSmartBandActivityV2.this.deviceSensorBinded = deviceSensor;
                            connectSuccess();

                        } else {
                            // Step -2 offers a Bluetooth reset and step -1 disconnects the YC
                            // protocol and shows the helper's message.
                            switch (pairingStep){
                                case -2:
                                    ResetBluetoothDialog();
                                    break;
                                case -1:
                                    YCProtocolUtils.getInstance().Disconnect();
                                    toast(errorMessage);
                                    break;
                            }
                        }
                    }

                });
                break;
            case IDO_BLE_Band:
                if (Pairing)
                    return;
                Pairing = true;
                pairingSmartBand = new PairingSmartBandForIDO(mContext, deviceSensor, smartBandService, dialogAction);
                pairingSmartBand.Pairing();
                // The listener is attached inside try, so an exception here clears the busy flags
                // and dismisses the dialog instead of leaving the screen stuck.
                try {
                    pairingSmartBand.setOnBindStatus(new PairingSmartBandForIDO.OnBind() {
                        @Override
                        public void OnStatus(boolean success, int pairingStep, String errorMessage) {
                            Pairing = false;
                            isBinding = false;
                            LOG.e("PairingSmartBand", errorMessage);
                            pairingSmartBand.PairingEnd();
                            pairingSmartBand.setOnBindStatus(null);
                            dialog.dismiss();
                            if (success) {
                                SearchSmartBandActivityV2.this.deviceSensorBinded = deviceSensor;
                                connectSuccess();

                            } else {
                                switch (pairingStep){
                                    case -2:
                                        // Step -2 also drops the IDO connection before asking to
                                        // reset Bluetooth.
                                        ProtocolUtils.getInstance().setUnConnect();
                                        ResetBluetoothDialog();
                                        break;
                                    case -1:
                                        // On step -1, a bind recorded in shared preferences is
                                        // undone with bind mode set to 0: through setUnBind when
                                        // isAvailable reports SUCCESS, otherwise forced through
                                        // enforceUnBind with the current time; without a recorded
                                        // bind it disconnects and offers the Bluetooth reset.
                                        if (BleSharedPreferences.getInstance().getIsBind()) {
                                            if(ProtocolUtils.getInstance().isAvailable()==ProtocolUtils.SUCCESS){
                                                ProtocolUtils.getInstance().setBindMode(0);
                                                ProtocolUtils.getInstance().setUnBind();
                                            }else{
                                                ProtocolUtils.getInstance().setBindMode(0);
                                                ProtocolUtils.getInstance().enforceUnBind(new Date());
                                            }
                                        } else {
                                            ProtocolUtils.getInstance().setUnConnect();
                                            ResetBluetoothDialog();
                                        }
                                        toast(errorMessage);
                                        break;
                                }
                            }
                        }
                    });
                } catch (Exception e) {
                    Pairing = false;
                    isBinding = false;
                    dialog.dismiss();
                    e.printStackTrace();
                }
                break;
        }

    }
    /**
     * Set only by connectSuccess; it turns the next button from restarting the scan into leaving
     * the screen.
     */
    private boolean isConnectSuccess = false;
    private void connectFail() {
        // Skips the button update when the button view is not bound.
        if(btnNext == null)
            return;
        btnNext.setBackgroundResource(R.drawable.bg_btn_rectangle_skyblue);
        btnNext.setTextColor(mContext.getResources().getColor(R.color.skyblue));
        btnNext.setText("绑定失败");
    }

    private void connectSuccess() {

        btnNext.setTextColor(mContext.getResources().getColor(R.color.white));
        btnNext.setBackgroundResource(R.drawable.bg_btn_rectangle_skyblue_start);
        btnNext.setText("开始使用");
        // Tells the adapter that a bind succeeded so its rows redraw in that state.
        adapter.connectSuccess = true;
        adapter.notifyDataSetChanged();
        isConnectSuccess = true;


    }

    /**
     * Stays true until the next button first starts a scan; the tip-bar callbacks do nothing while
     * it is set.
     */
    private boolean isFirst = true;
    /**
     * Default adapter used by ResetBluetoothDialog to switch Bluetooth off and on.
     */
    BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

    @Override
    public void onRightClick(View view) {
        super.onRightClick(view);
        // The title bar's right view opens MainActivity through startActivityFinish.
        startActivityFinish(MainActivity.class);

    }


    /**
     * Debounce flag: startScan ignores calls for 5 s after it starts a scan, and the Bluetooth-on
     * broadcast clears it early.
     */
    boolean isDelay = false;

    /**
     * Run on the UI thread, for a scan result and again for the server's reply, since it shows
     * the list's views.
     */
    private synchronized void addBleDeviceItem(BleDevice bleDevice) {
        // Returns if the views are not bound; the first device switches the screen from the start
        // or empty panel to the list panel.
        if (clHaveDevice == null) return;
        if (clHaveDevice.getVisibility() != View.VISIBLE) {
            clHaveDevice.setVisibility(View.VISIBLE);
            clNoDevice.setVisibility(View.GONE);
            clStartScan.setVisibility(View.GONE);
        }
        // A device already in the list only gets its new signal strength; a new one is appended
        // and logged. The list is then re-sorted with BleDevice.Comparator and refreshed on the
        // main thread.
        if (lvDatas.contains(bleDevice)) {
            lvDatas.get(lvDatas.indexOf(bleDevice)).setRssi(bleDevice.getRssi());
        } else {
            lvDatas.add(bleDevice);
            LOG.e("SmartBand===", bleDevice.getDeviceName() + " : " + bleDevice.getBluetoothDevice().getAddress() + " : " + bleDevice.getManuData()[0]);
        }

        Collections.sort(lvDatas, BleDevice.Comparator);
        refreshRV();
    }

    /**
     * Example: a tap at 0 s starts a 30 s scan; further taps or tip callbacks at 3 s are ignored,
     * and one at 6 s restarts the scan and the ring from zero.
     */
    private void startScan() {
        if (!isDelay) {
            isDelay = true;
            circularProgressBar.setProgress(0);
            // Stops any running scan and clears the shown data so the new scan starts from an
            // empty list.
            bleScan.scanStopDevice();
            adapter.clearData();
            startCountDown();
            bleScan.scanStartDevice(scanTime);
            // The timer is restarted on every scan, including after an item click cancelled it.
            if (countDownTimer != null) {
                // start() counts the full scanTime again from now, so the ring resumes from zero
                // even after an item tap cancelled it.
                countDownTimer.start();
            }
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Runs 5 s after the scan starts and reopens startScan.
                    isDelay = false;
                }
            }, 5 * 1000);
        }
    }
    /**
     * Ticks every 25 ms over scanTime; with 12000 ms left the progress is 300 - 120 = 180 out of
     * 300.
     */
    CountDownTimer countDownTimer = new CountDownTimer(scanTime, 25) {
        @Override
        public void onTick(long millisUntilFinished) {
            btnNext.setText("重新搜索");
            circularProgressBar.setProgress((scanTime/100)-(int) (millisUntilFinished / 100));
        }

        @Override
        public void onFinish() {
            btnNext.setText("重新搜索");
            // When nothing is listed after the full scan, the empty-result panel replaces the list
            // and start panels.
            if (adapter.getData().size() == 0) {
                clNoDevice.setVisibility(View.VISIBLE);
                clHaveDevice.setVisibility(View.GONE);
                clStartScan.setVisibility(View.GONE);
            }
            // Fills the ring so it reads complete whatever the last tick set.
            circularProgressBar.setProgress(circularProgressBar.getMax());
        }
    };


    private void startCountDown() {
    }

    /**
     * Posting to the main-thread handler lets any thread call this; the recyclerView check skips
     * the refresh once the views are unbound.
     */
    private void refreshRV() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (recyclerView != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops and releases the scanner, cancels the countdown so no tick touches the released
        // views, unregisters the Bluetooth receiver and calls load() to pair with loadClose() in
        // initView.
        bleScan.scanStopDevice();
        bleScan.destroy();
        if (countDownTimer != null) countDownTimer.cancel();
        unregisterReceiver(receiver);
        BleDeviceInstance.getInstance().load();
    }

    @OnClick({R.id.circularProgressBar,R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                if (isConnectSuccess) {
                    Intent intent = new Intent();
                    intent.putExtra("DeviceSensor", deviceSensorBinded);
                    // The destination follows the first non-null pairing helper field, checked
                    // CZJK, then IDO, then NewYc; with none set it goes to MainActivity.
                    if (null != pairingSmartBandForJack) {
                        intent.setClass(mContext, DevSmartBandForJeckInfoActivity.class);
                        startActivityFinish(intent);
                    } else if (null != pairingSmartBand) {
                        intent.setClass(mContext, DevSmartBandInfoActivity.class);
                        startActivityFinish(intent);
                    } else
                        if(null != pairingSmartBandForNewYc){
                            intent.setClass(mContext,SmartBandHomeActivity.class);
                            startActivityFinish(intent);
                        }
                    else {
                        startActivityFinish(MainActivity.class);
                    }

                } else {
                    startScan();
                    isFirst = false;

                }
                break;
            case R.id.circularProgressBar:
                startScan();
                break;
        }
    }
    /**
     * Only Bluetooth adapter state changes are delivered to the receiver.
     */
    private IntentFilter makeFilter() {
        final IntentFilter fi = new IntentFilter();
        fi.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        return fi;
    }
    /**
     * Bluetooth turning on clears the debounce and starts a scan even while isFirst is set, and
     * turning off stops the scan; the transitional states are only logged.
     */
    public class BluetoothListenerReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case BluetoothAdapter.ACTION_STATE_CHANGED:
                    // A missing extra yields 0, which matches none of the cases below.
                    int blueState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
                    switch (blueState) {
                        case BluetoothAdapter.STATE_TURNING_ON:
                            LOG.e("", "onReceive---------蓝牙正在打开中");
                            break;
                        case BluetoothAdapter.STATE_ON:
                            LOG.e("", "onReceive---------蓝牙已经打开");
                            isDelay = false;
                            startScan();
                            break;
                        case BluetoothAdapter.STATE_TURNING_OFF:
                            LOG.e("", "onReceive---------蓝牙正在关闭中");
                            break;
                        case BluetoothAdapter.STATE_OFF:
                            LOG.e("", "onReceive---------蓝牙已经关闭");

                            bleScan.scanStopDevice();
                            break;
                    }

                    break;
            }

        }
    }

    /**
     * Does nothing while the activity is finishing. Confirm turns Bluetooth off if it is on, then
     * for 10 s checks every 600 ms, about 16 ticks, and turns it on whenever it is off; if it is
     * still off at the end, a long toast in red reports the failure.
     */
    private void ResetBluetoothDialog() {
        if (isFinishing())
            return;
        /* 重设蓝牙模块开关对话窗 */
        new AlertDialog.Builder(this).setTitle("")
                .setIcon(null)
                .setCancelable(false)
                .setMessage(R.string.reset_bt_notification)
                .setPositiveButton(R.string.confirm,
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                if (bluetoothAdapter.isEnabled() == true) {
                                    bluetoothAdapter.disable();
                                }
                                /* 重设蓝牙频道 */
                                CountDownTimer countDownTimer = new CountDownTimer(10000, 600) {
                                    @Override
                                    public void onTick(long millisUntilFinished) {
                                        if (bluetoothAdapter.isEnabled() == false) {
                                            bluetoothAdapter.enable();
                                        }
                                    }

                                    @Override
                                    public void onFinish() {
                                        if (bluetoothAdapter.isEnabled() == false) {
                                            Toast toast = Toast.makeText(mContext,
                                                    R.string.reset_bt_still_fail, Toast.LENGTH_LONG);

                                            // Recolours the toast's standard message view, found
                                            // by its android.R.id.message ID, to red.
                                            TextView mv = (TextView) toast.getView().findViewById(
                                                    android.R.id.message);
                                            mv.setTextColor(Color.RED);

                                            toast.show();
                                        }
                                    }
                                }.start();
                            }
                        }).setNegativeButton(R.string.cancel,
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancel only closes the dialog and leaves Bluetooth as it is.
                        dialog.dismiss();
                    }
                }).create().show();
    }



}
