/*
 * Coordinates background Bluetooth scanning for a stored scale and smart band. Bind stores the
 * context, starts the scale and band helpers and listens for adapter state changes. It also
 * creates the shared scanner, which hands each result to both helpers and posts each failure as a
 * DialogEvent. loadStart runs a timer that asks checkCanScan on every tick whether either device
 * still needs finding and, if so, starts a scan. loadClose stops the scan and the timer, and
 * onUnbind tears everything down and drops the singleton. Bind has to run first, because
 * checkCanScan and the receiver read the context and scanner it sets.
 */
package com.drarebex.senssuncloud.service;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.drarebex.dbgreendao.model.DeviceSensor;
import com.drarebex.senssuncloud.db.repository.DeviceSensorRepository;
import com.drarebex.senssuncloud.event.DialogEvent;
import com.drarebex.senssuncloud.event.ScaleStateEvent;
import com.callelia.fitness.main.ApplicationEx;
import com.util.LOG;
import com.solmeza.multi.share.BleSharedPreferences;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

import drarebex.blelib.device.scale.cloudblelib.BleCloudProtocolUtils;
import drarebex.blelib.device.scale.cloudbroadcastlib.BroadCastCloudProtocolUtils;
import drarebex.blelib.device.smartband.czjkblelib.CZJKProtocolUtils;
import drarebex.blelib.device.smartband.ycblelib.YCProtocolUtils;
import drarebex.blelib.model.BleDevice;
import drarebex.blelib.scan.BleScan2;
import drarebex.blelib.scan.SSBleScanCallback;
import drarebex.blelib.utils.PermissionUtils;

public class BleDeviceInstance {
    /**
     * Static, so load can tell across calls whether the periodic scan timer is running; null means
     * no timer exists.
     */
    public static Timer TimerOne;
    private static BleDeviceInstance mInstance;
    private static final String TAG = BleDeviceInstance.class.getSimpleName();
    /**
     * Period in milliseconds between the timer's scan checks.
     */
    private final int SCAN_PERIOD = 2000;
    private Context mContext;
    BleScan2 bleScan;
    private BluetoothAdapter blueAdapter = BluetoothAdapter.getDefaultAdapter();

    public BleDeviceInstance() {

    }

    public static synchronized BleDeviceInstance getInstance() {
        if (mInstance == null) {
            mInstance = new BleDeviceInstance();
        }
        return mInstance;
    }

    /**
     * Pair each call with onUnbind, which unregisters the receiver registered here and stops the
     * helpers started here.
     */
    public void Bind(Context context) {
        mContext = context;
        BleScale.getInstance().start();
        BleSmartBand.getInstance().start();
        mContext.registerReceiver(mGattUpdateReceiver, makeGattUpdateIntentFilter());
        try {
            // If creating the scanner throws, bleScan keeps its previous value; the timer task
            // checks it for null before scanning.
            bleScan = BleScan2.getInstance(new SSBleScanCallback() {
                @Override
                public void onScanResult(BleDevice device) {
                    // Each scan result is offered to both the scale helper and the band helper.
                    BleScale.getInstance().ScanDevice(device);
                    BleSmartBand.getInstance().ScanDevice(device);
                }

                @Override
                public void onScanFail(int errorCode) {
                    DialogEvent dialogEvent = new DialogEvent();
                    // The scan error code travels in the event's which field for whichever
                    // subscriber shows the dialog.
                    dialogEvent.which = errorCode;
                    EventBus.getDefault().post(dialogEvent);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private final BroadcastReceiver mGattUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case BluetoothAdapter.ACTION_STATE_CHANGED:
                    // Reads the adapter's current state rather than the intent extra, so any state
                    // other than on, including turning on or off, stops scanning. The return value
                    // of checkCanScan is ignored here, so its effect is the ScaleStateEvent that
                    // checkScaleState may post.
                    if (blueAdapter.getState() == BluetoothAdapter.STATE_ON) {
                        checkCanScan();
                    } else {
                        bleScan.realStopScan();
                    }
                    break;
            }
        }
    };

    private IntentFilter makeGattUpdateIntentFilter() {
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        return intentFilter;
    }

    /**
     * Calling loadClose first cancels any earlier timer, so repeated calls leave only the newest
     * timer running.
     */
    public void loadStart() {
        loadClose();
        TimerOne = new Timer();
        // The first check runs immediately, then every SCAN_PERIOD ms on the timer's own thread;
        // each tick that checkCanScan approves starts a scan with 10*1000 passed to startScan.
        TimerOne.schedule(new TimerTask() {
            @Override
            public void run() {
                if (checkCanScan() && bleScan != null) {
                    try {
                        bleScan.startScan(10*1000);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    LOG.e("开始扫描。。。。");
                }
            }
        }, 0, SCAN_PERIOD);
    }

    /**
     * Returns false straight away when Bluetooth is off or coarse location is not granted.
     * Otherwise the answer starts as checkScaleState, and the band branch below can only raise it
     * to true. For example, a connected scale with a disconnected YC band gives true.
     */
    public boolean checkCanScan() {
        boolean isScan = true;
        boolean hasLocationPermission = PermissionUtils.isGranted(Manifest.permission.ACCESS_COARSE_LOCATION);
        if (!blueAdapter.isEnabled() || !hasLocationPermission) {
            return false;
        }
        isScan = checkScaleState();
        DeviceSensor deviceSensor = DeviceSensorRepository.getDeviceSensorByType(mContext, BleDevice.DeviceType.SportScale.TypeIndex);
        if (deviceSensor != null) {
            // ordinal 0 is the IDO band, 3 to 5 are the YC bands, the rest are CZJK bands
            switch (DeviceSensor.GetDevice(deviceSensor.getDeviceId()).ordinal()) {
                case 0:
                    if (!BleSharedPreferences.getInstance().getIsBind()) {
                        isScan = true;
                    }
                    break;
                case 3:
                case 4:
                case 5:
                    if (!YCProtocolUtils.getInstance().isConnDevice()) {
                        isScan = true;
                    }
                    break;
                default:
                    if (!CZJKProtocolUtils.getInstance().isConnDevice()) {
                        isScan = true;
                    }
            }
        }
        return isScan;
    }

    /**
     * Returns true when the stored cloud scale is not connected, and on every such check posts a
     * ScaleStateEvent with the matching state. When the app is inactive or no scale is stored, it
     * posts nothing and returns false, so the scale alone never requests a scan then.
     */
    private boolean checkScaleState() {
        boolean notConnected = true;
        DeviceSensor deviceSensor = DeviceSensorRepository.getDeviceSensorByType(mContext, BleDevice.DeviceType.CloudScale.TypeIndex);
        if (ApplicationEx.isActive && deviceSensor != null) {
            switch (DeviceSensor.GetDevice(deviceSensor.getDeviceId())) {
                case SS_BroadCast_Scale_AC:
                case SS_BroadCast_Scale_DC:
                case SS_BroadCast_Scale_NO_Fat:
                    // Broadcast-type scales are checked through the broadcast protocol helper, and
                    // every other scale type through the BLE cloud helper.
                    notConnected = (BroadCastCloudProtocolUtils.getInstance().isConnect() == BluetoothProfile.STATE_CONNECTED ? false : true);
                    break;
                default:
                    notConnected = (BleCloudProtocolUtils.getInstance().isConnect() == BluetoothProfile.STATE_CONNECTED ? false : true);
            }
            if (notConnected) {
                EventBus.getDefault().post(new ScaleStateEvent(BluetoothProfile.STATE_DISCONNECTED));
            } else {
                EventBus.getDefault().post(new ScaleStateEvent(BluetoothProfile.STATE_CONNECTED));
            }
        } else {
            notConnected = false;
        }
        return notConnected;
    }

    /**
     * The null checks let this run before Bind or after an earlier close without effect.
     */
    public void loadClose() {
        if (bleScan != null) {
            bleScan.realStopScan();
        }
        if (TimerOne != null) {
            TimerOne.cancel();
            TimerOne = null;
        }
    }

    /**
     * Starts the timer only when none is running, whereas loadStart always restarts it.
     */
    public void load() {
        if (TimerOne == null) {
            loadStart();
        }
    }

    /**
     * Clearing mInstance makes the next getInstance build a new object, which needs Bind again
     * before use.
     */
    public void onUnbind() {
        mContext.unregisterReceiver(mGattUpdateReceiver);
        loadClose();
        BleScale.getInstance().stop();
        BleSmartBand.getInstance().stop();
        LOG.e(TAG, "unbind");
        mInstance = null;
    }
}
