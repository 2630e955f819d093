/*
 * Finds a body scale over Bluetooth LE by its advertised name, connects to it, sends it user data
 * and passes its readings to the caller's Handler. init must succeed before any scan, because
 * startScan and stopScan use the adapter it fetches. A scan match stops scanning and connects
 * through mBluetoothLeClass. Service discovery then starts one of two handshakes, chosen by device
 * name, and changed characteristic values come back as MSG_DATA messages. A single 30 s timeout
 * spans scan, connect and discovery. The last matched device, kept in BluetoolUtil.lastDevice, is
 * also used to save device logs and bindings and queue them for upload.
 */
package com.callelia.fitness.util.bluetooth;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.blankj.utilcode.util.LogUtils;
import com.callelia.fitness.db.DeviceBindingModel;
import com.callelia.fitness.db.DeviceLogModel;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.utils.QJAppInfoUtils;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.StringUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
public class BluetoothHelper {

    /**
     * Message codes sent to mHandler; MSG_DATA carries a Bundle with "data" and "deviceName"
     * strings.
     */
    public final static int MSG_CONNECTED_TRANSFER = 1;
    public final static int MSG_DISCONNECTED = 2;
    public final static int MSG_FIND_DEVICE = 3;
    public final static int MSG_DATA = 4;
    public final static int MSG_SEARCH_DEVICE = 5;
    public final static int MSG_CONNECT_OVERTIME = 6;

    /**
     * Devices are matched by exact equality with these names, so a device with a null or different
     * name is never chosen.
     */
    public static String esWeightName = "Electronic Scale";
    public static String AliWeightName = "Health Scale";
    Context mContext;
    /**
     * Hex string of the last value from onCharacteristicChanged, used to drop a value identical to
     * the one just before it.
     */
    String dataString;

    // Handler
    private Handler timeoutHandler;
    /**
     * Caller-supplied handler that receives all MSG_* codes and runs the connect and handshake
     * steps posted to it.
     */
    private Handler mHandler;
    private BluetoothAdapter mBluetoothAdapter;
    private boolean mScanning;
    private static final long SCAN_PERIOD = 30000;// 30s后停止查找搜索.
    private BluetoothLeClass mBluetoothLeClass;


    public BluetoothHelper(Context context, Handler handler) {
        this.mContext = context;
        this.mHandler = handler;
        // Shares mHandler's looper, so the timeout runs on the same thread as the posted steps. It
        // is still a separate Handler, so removeCallbacksAndMessages(null) on it clears only the
        // timeout and leaves mHandler's queue alone.
        timeoutHandler = new Handler(mHandler.getLooper());
    }


    /**
     * Returns false and shows a toast when Bluetooth is missing, switched off or fails to
     * initialize; on success it wires the three listeners into a new BluetoothLeClass.
     */
    public boolean init() {
        BluetoothManager bluetoothManager = (BluetoothManager) mContext.getSystemService(Context.BLUETOOTH_SERVICE);
        mBluetoothAdapter = bluetoothManager.getAdapter();

        // Checks if Bluetooth is supported on the device.
        if (mBluetoothAdapter == null) {
            Toast.makeText(mContext, "设备不支持蓝牙...", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (!mBluetoothAdapter.isEnabled()) {
            Toast.makeText(mContext, "请打开蓝牙...", Toast.LENGTH_SHORT).show();
            return false;
        }
        mBluetoothLeClass = new BluetoothLeClass(mContext);
        if (!mBluetoothLeClass.initialize()) {
            Toast.makeText(mContext, "蓝牙初始化失败...", Toast.LENGTH_SHORT).show();
            return false;
        }
        mBluetoothLeClass.setOnServiceDiscoverListener(mOnServiceDiscover);
        mBluetoothLeClass.setOnDataAvailableListener(mOnDataAvailableListener);
        mBluetoothLeClass.setOnDisconnectListener(mOnDisconnectListener);

        return true;
    }

    public boolean isBluetoothEnable() {

        return mBluetoothAdapter != null && mBluetoothAdapter.isEnabled();
    }


    /**
     * Calling stopScan first cancels any pending timeout and running scan, so calling this again
     * restarts the 30 s window instead of stacking timers.
     */
    public boolean startScan() {
        boolean result;
        mScanning = true;
        stopScan();
        result = mBluetoothAdapter.startLeScan(mLeScanCallback);
        mHandler.sendEmptyMessage(MSG_FIND_DEVICE);
        LogUtils.e("BtHelper", "startScan result = " + result);
        // The timeout is cancelled only by stopScan or by service discovery. A scan match does not
        // cancel it, so a connection that has not reached discovery within 30 s still gets
        // MSG_CONNECT_OVERTIME.
        timeoutHandler.postDelayed(() -> {
            stopScan();
            mHandler.sendEmptyMessage(MSG_CONNECT_OVERTIME);
        }, SCAN_PERIOD);
        return result;
    }

    public void stopScan() {
        this.mScanning = false;
        timeoutHandler.removeCallbacksAndMessages(null);
        this.mBluetoothAdapter.stopLeScan(mLeScanCallback);
    }


    public void disconnect() {
        if (mBluetoothLeClass != null) {
            this.mBluetoothLeClass.disconnect();
        }
    }

    public void close() {
        if (mBluetoothLeClass != null) {
            this.mBluetoothLeClass.close();
        }
    }

    /**
     * Looks up characteristic 2a9c inside service 181b and asks mBluetoothLeClass to enable
     * indications on it.
     */
    public void listenAliScale(BluetoothGatt mGatt) {
        BluetoothGattCharacteristic char1 = getCharacteristicNew(mGatt.getServices(), "2a9c");
        LogUtils.i("BtHelper", "listenAliScale , characteristic = " + (char1 == null ? " null " : char1.getUuid()));
        mBluetoothLeClass.setCharacteristicIndaicate(char1, true);
    }


    private BluetoothLeClass.OnServiceDiscoverListener mOnServiceDiscover = new BluetoothLeClass.OnServiceDiscoverListener() {
        @Override
        public void onServiceDiscover(BluetoothGatt gatt) {
            LogUtils.e("BtHelper", "onServiceDiscover");
            // Discovery ends the connect phase, so the 30 s timeout is dropped here before
            // MSG_CONNECTED_TRANSFER is sent.
            timeoutHandler.removeCallbacksAndMessages(null);
            mHandler.sendEmptyMessage(MSG_CONNECTED_TRANSFER);
            // The handshake is posted to mHandler's thread, where the sleeps in sendDateToScale
            // hold that thread for about 900 ms.
            mHandler.post(() -> {
                if (esWeightName.equals(gatt.getDevice().getName())) {
                    displayGattServices(gatt.getServices());
                } else if (AliWeightName.equals(gatt.getDevice().getName())) {
                    listenAliScale(gatt);
                    String user = BlueStringUtils.assemblyAliData("00", "01");
                    sendDateToScale(gatt, user);
                }
            });
        }
    };


    /**
     * Does nothing for an empty user string or before init. It enables local notification on fff4,
     * waits 400 ms, writes the user bytes to fff1, then waits 500 ms and writes the same bytes
     * again. Each step is skipped when its characteristic is not found.
     */
    public void sendDateToScale(BluetoothGatt mGatt, String user) {
        if (TextUtils.isEmpty(user) || mBluetoothLeClass == null) {
            return;
        }
        BluetoothGattCharacteristic bc = getCharacteristic(mGatt.getServices(), "fff4");
        if (null != bc) {
            mGatt.setCharacteristicNotification(bc, true);
        }

        try {
            Thread.sleep(400);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        BluetoothGattCharacteristic bc1 = getCharacteristic(mGatt.getServices(), "fff1");
        if (null != bc1) {
            bc1.setValue(BlueStringUtils.hexStringToByteArray(user));
            mBluetoothLeClass.writeCharacteristic(bc1);
            int charaProp = bc1.getProperties();
        }
        try {
            Thread.sleep(500);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        if (null != bc1) {
            bc1.setValue(BlueStringUtils.hexStringToByteArray(user));
            mBluetoothLeClass.writeCharacteristic(bc1);
            int charaProp = bc1.getProperties();
        }
    }


    /**
     * Short ids are expanded with the Bluetooth base UUID. For example, "fff1" becomes
     * 0000fff1-0000-1000-8000-00805f9b34fb. Characters 4 to 8 of the service UUID string are its
     * 16-bit part. Only the first fff0 service is searched, and null comes back if it or the
     * characteristic is absent.
     */
    private BluetoothGattCharacteristic getCharacteristic(List<BluetoothGattService> gattServices, String uuidSuffix) {
        if (gattServices == null) return null;
        for (BluetoothGattService gattService : gattServices) {
            String serviceUuid = gattService.getUuid().toString().substring(4, 8);
            if (serviceUuid.endsWith("fff0")) {
                return gattService.getCharacteristic(UUID.fromString("0000" + uuidSuffix + "-0000-1000-8000-00805f9b34fb"));
            }
        }
        return null;
    }

    /**
     * Same lookup as getCharacteristic, but inside the first service whose 16-bit part is 181b.
     */
    private BluetoothGattCharacteristic getCharacteristicNew(List<BluetoothGattService> gattServices, String uuidSuffix) {
        if (gattServices == null) return null;
        for (BluetoothGattService gattService : gattServices) {
            String serviceUuid = gattService.getUuid().toString().substring(4, 8);
            if (serviceUuid.endsWith("181b")) {
                return gattService.getCharacteristic(UUID.fromString("0000" + uuidSuffix + "-0000-1000-8000-00805f9b34fb"));
            }
        }
        return null;
    }

    private BluetoothAdapter.LeScanCallback mLeScanCallback = new BluetoothAdapter.LeScanCallback() {
        @Override
        public void onLeScan(final BluetoothDevice device, int rssi, byte[] scanRecord) {
            LogUtils.e("BtHelper", (StringUtils.isEmpty(device.getName()) ? "Unknown device" : device.getName()) + ",address : " + device.getAddress());
            if (esWeightName.equals(device.getName()) || AliWeightName.equals(device.getName())) {
                LogUtils.e("BtHelper", "onLeScan : " + device.getName());
                BluetoolUtil.lastDevice = device;
                mHandler.sendEmptyMessage(MSG_FIND_DEVICE);
                // Stopping the scan and connecting are done on mHandler's thread. stopLeScan is
                // called directly rather than stopScan, so the timeout keeps running through the
                // connection.
                mHandler.post(() -> {
                    mScanning = false;
                    mBluetoothAdapter.stopLeScan(mLeScanCallback);
                    mBluetoothLeClass.connect(device.getAddress());
                });
            }
        }
    };

    /**
     * Kept across calls, so a characteristic found during an earlier connection stays set if a
     * later device lacks it.
     */
    private BluetoothGattCharacteristic writeChara = null;
    private BluetoothGattCharacteristic readChara = null;

    /**
     * Scans every service for the fff1 and fff4 characteristics by full UUID. Only when both are
     * known does it write user data to fff1 and, 500 ms later, to fff4, which also turns on
     * notifications there.
     */
    private void displayGattServices(List<BluetoothGattService> gattServices) {
        if (gattServices == null)
            return;
        for (BluetoothGattService gattService : gattServices) {
            List<BluetoothGattCharacteristic> gattCharacteristics = gattService.getCharacteristics();
            // Loops through available Characteristics.
            for (BluetoothGattCharacteristic gattCharacteristic : gattCharacteristics) {
                if (gattCharacteristic.getUuid().toString().equals(esWriteUuid)) {
                    writeChara = gattCharacteristic;
                }
                if (gattCharacteristic.getUuid().toString().equals(esReadUuid)) {
                    readChara = gattCharacteristic;
                }
            }
        }
        if (writeChara != null && readChara != null) {
            sendData(writeChara);
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    sendData(readChara);
                }
            }, 500);
        }
    }

    private String esWriteUuid = "0000fff1-0000-1000-8000-00805f9b34fb";
    private String esReadUuid = "0000fff4-0000-1000-8000-00805f9b34fb";
    private String aliReadUuid = "00002a9c-0000-1000-8000-00805f9b34fb";

    /**
     * Write type 2 is BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT, a write with response. 0x10
     * is PROPERTY_NOTIFY, so notification is enabled only on the fff4 characteristic and only if
     * it supports notify.
     */
    private void sendData(BluetoothGattCharacteristic characteristic) {
        int charaProp = characteristic.getProperties();
        // 直接向电子秤写入数据
        characteristic.setWriteType(2);
        characteristic.setValue(BlueStringUtils.hexStringToByteArray(BlueStringUtils.assembingData(ApplicationEx.getInstance().getCurrentUser())));
        mBluetoothLeClass.writeCharacteristic(characteristic);

        if ((charaProp & 0x10) != 0 && characteristic.getUuid().toString().equals(esReadUuid)) {
            mBluetoothLeClass.setCharacteristicNotification(characteristic, true);
        }
    }

    private BluetoothLeClass.OnDisconnectListener mOnDisconnectListener = new BluetoothLeClass.OnDisconnectListener() {
        @Override
        public void onDisconnect(BluetoothGatt gatt) {
            LogUtils.e("BtHelper", "onDisconnect");
            // MSG_DISCONNECTED reaches the caller 500 ms after the link drops.
            mHandler.sendEmptyMessageDelayed(MSG_DISCONNECTED, 500);
        }
    };

    private BluetoothLeClass.OnDataAvailableListener mOnDataAvailableListener = new BluetoothLeClass.OnDataAvailableListener() {
        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt,
                                          BluetoothGattCharacteristic characteristic, int status) {
            LogUtils.e("BtHelper", "onCharacteristicWrite , from " + characteristic.getUuid());
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt,
                                         BluetoothGattCharacteristic characteristic,
                                         int status) {
            LogUtils.e("BtHelper", "onCharacteristicRead , from " + characteristic.getUuid());
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt,
                                            BluetoothGattCharacteristic characteristic) {
            byte[] data = characteristic.getValue();
            if (data == null) {
                LogUtils.e("BtHelper", "onCharacteristicChanged : data = " + null);
            } else {
                String result = BlueStringUtils.bytes2HexString(data);
                LogUtils.e("BtHelper", "onCharacteristicChanged : data = " + result + " , from " + characteristic.getUuid());
                // Only a repeat of the immediately previous value is dropped. Because dataString
                // is updated before the device and UUID filter, a value from any other
                // characteristic also resets it.
                if (result == null || result.equals(dataString)) {
                    return;
                }
                dataString = result;
                // Forwards only fff4 values from the "Electronic Scale" device or 2a9c values from
                // the "Health Scale" device; any other pair is logged and dropped.
                if ((esWeightName.equals(gatt.getDevice().getName()) && esReadUuid.equals(characteristic.getUuid().toString()))
                        || (AliWeightName.equals(gatt.getDevice().getName()) && aliReadUuid.equals(characteristic.getUuid().toString()))) {
                    Message msg = new Message();
                    msg.what = MSG_DATA;
                    Bundle bundle = new Bundle();
                    bundle.putString("data", dataString);
                    bundle.putString("deviceName", gatt.getDevice().getName());
                    msg.setData(bundle);
                    mHandler.sendMessage(msg);
                }
            }
        }
    };

    /**
     * Parses a hex field from a frame that starts with "cf": the two-character prefix is removed
     * and index1 to index2 of the rest is read as base 16. For example, "cf0a1b" with 0 and 2
     * gives "0a", which is 10. Other frames give 0. Non-hex text or indices beyond the rest of the
     * string throw.
     */
    public int subStringData(String subString, int index1, int index2) {
        if (subString.startsWith("cf")) {
            subString = subString.substring(2).substring(index1, index2);
            return Integer.valueOf(subString, 16);
        }
        return 0;
    }

    /**
     * Needs BluetoolUtil.lastDevice to be set by a scan match. It saves a log row marked "N" and
     * then sends every row still in state "N", including rows left from earlier calls.
     */
    public void updataDeviceLog(Context context, int deType) {
        DeviceLogModel deviceLogModel = new DeviceLogModel();
        deviceLogModel.setPrivatedeviceName(BluetoolUtil.lastDevice.getName());
        deviceLogModel.setUserId(ApplicationEx.getInstance().getServerId());
        deviceLogModel.setDeviceId(BluetoolUtil.lastDevice.getAddress());
        String currVersion = "" + QJAppInfoUtils.getPackageInfo(ApplicationEx.getInstance()).versionName;
        deviceLogModel.setAppVersion(currVersion);
        deviceLogModel.setDeviceType(deType);
        deviceLogModel.setDeviceActor("2");
        // The time is formatted and parsed back, so the stored long keeps only whole seconds.
        deviceLogModel.setLogTime(DateUtils.date2long(DateUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd HH:mm:ss"));
        deviceLogModel.setLogTimeString(DateUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss"));
        deviceLogModel.setSyncStatus("N");
        ApplicationEx.getInstance().getDBService().saveDeviceLogModel(deviceLogModel);

        List<DeviceLogModel> list = new ArrayList<DeviceLogModel>();
        list = ApplicationEx.getInstance().getDBService().selectDeviceLogModelByState("N");
        if (list.size() > 0) {
            ApplicationEx.getInstance().getServiceHelper().getFindService().sendDeviceLogDate(context, (ArrayList<DeviceLogModel>) list);
        }
    }


    /**
     * A binding row is inserted only when the lookup by lastDevice's address returns a non-null
     * empty list, so an address already stored is not duplicated. Every binding still in state "N"
     * is then sent whether or not a row was added.
     */
    public void saveBindingState(Context context, String deviceName, int deviceType) {
        if (ApplicationEx.getInstance().getDBService().selectDeviceBindingModelById(BluetoolUtil.lastDevice.getAddress()) != null &&
                ApplicationEx.getInstance().getDBService().selectDeviceBindingModelById(BluetoolUtil.lastDevice.getAddress()).size() == 0) {
            DeviceBindingModel deviceBindingModel = new DeviceBindingModel();

            String currVersion = "" + QJAppInfoUtils.getPackageInfo(ApplicationEx.getInstance()).versionName;
            deviceBindingModel.setAppVersion(currVersion);
            deviceBindingModel.setBindingDate(DateUtils.date2long(DateUtils.getCurrentDate("yyyy-MM-dd"), "yyyy-MM-dd"));
            deviceBindingModel.setBindingDateString(DateUtils.getCurrentDate("yyyy-MM-dd"));
            deviceBindingModel.setDeviceId(BluetoolUtil.lastDevice.getAddress());
            deviceBindingModel.setDeviceName(deviceName);
            deviceBindingModel.setDeviceType(deviceType);
            deviceBindingModel.setSyncStatus("N");
            deviceBindingModel.setUserId(ApplicationEx.getInstance().getServerId());
            ApplicationEx.getInstance().getDBService().saveDeviceBindingModel(deviceBindingModel);
        }
        List<DeviceBindingModel> list = new ArrayList<DeviceBindingModel>();
        list = ApplicationEx.getInstance().getDBService().selectDeviceBindingModelByState("N");
        if (list.size() > 0) {
            ApplicationEx.getInstance().getServiceHelper().getFindService().sendWeightingScaleBind(context, (ArrayList<DeviceBindingModel>) list);
        }

    }
}
