/*
 * Manages the connection to the smart band stored under the SportScale device type, choosing the
 * IDO, YC or CZJK protocol helper by the band's device type. start connects directly where
 * possible and subscribes to connection events from both the EventBus and the native protocol
 * listener. ScanDevice, fed by the scanner, pairs or connects when an advertisement from the
 * stored band appears. Connection changes become REFRESH_BAND_CON_STATE and REFRESH_BAND_FAR_STATE
 * broadcasts, and a new connection also runs the band-specific init. init must set the context
 * before start or ScanDevice query the repository, and stop undoes what start registered.
 */
package com.drarebex.senssuncloud.service;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.content.Context;
import android.os.Build;

import com.drarebex.dbgreendao.model.DeviceSensor;
import com.drarebex.senssuncloud.db.repository.DeviceSensorRepository;
import com.drarebex.senssuncloud.utils.PairingSmartBandForSensor;
import com.drarebex.senssuncloud.utils.SmartBand;
import com.callelia.fitness.main.ApplicationEx;
import com.util.LOG;
import com.solmeza.multi.ble.AppBleListener;
import com.solmeza.multi.nativeprotocol.ProtocolUtils;
import com.solmeza.multi.share.BleSharedPreferences;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import drarebex.blelib.device.smartband.czjkblelib.CZJKProtocolUtils;
import drarebex.blelib.device.smartband.ycblelib.YCProtocolUtils;
import drarebex.blelib.model.BaseEvent;
import drarebex.blelib.model.BleDevice;

public class BleSmartBand {
    private static final String TAG = BleSmartBand.class.getSimpleName();
    private static BleSmartBand mInstance;
    private Context mContext;

    public static synchronized BleSmartBand getInstance() {
        if (mInstance == null) {
            mInstance = new BleSmartBand();
        }
        return mInstance;
    }

    public void init(Context context) {
        mContext = context;
    }

    /**
     * Returns a nullable Boolean: null means no band is stored, otherwise the matching helper's
     * answer. For the IDO band it is the stored bind flag rather than a live link state.
     */
    public Boolean isConnect() {
        DeviceSensor deviceSensor = DeviceSensorRepository.getDeviceSensorByType(mContext, BleDevice.DeviceType.SportScale.TypeIndex);
        if (deviceSensor != null) {
            // ordinal 0 is the IDO band, 3 to 5 are the YC bands, the rest are CZJK bands
            switch (DeviceSensor.GetDevice(deviceSensor.getDeviceId()).ordinal()) {
                case 0:
                    return BleSharedPreferences.getInstance().getIsBind();
                case 3:
                case 4:
                case 5:
                    return YCProtocolUtils.getInstance().isConnDevice();
                default:
                    return CZJKProtocolUtils.getInstance().isConnDevice();
            }
        } else {
            return null;
        }
    }

    /**
     * A direct connection is tried only on Android 7.0 (API 24) or newer, with Bluetooth enabled
     * and no existing link. Otherwise connecting is left to ScanDevice when the band shows up in a
     * scan.
     */
    public void start() {
        DeviceSensor deviceSensor = DeviceSensorRepository.getDeviceSensorByType(mContext, BleDevice.DeviceType.SportScale.TypeIndex);
        if (deviceSensor != null) {
            switch (DeviceSensor.GetDevice(deviceSensor.getDeviceId())) {
                // CZ_BLE_Band and YC_BLE_Band both go through the CZJK helper, which connects by
                // MAC alone.
                case CZ_BLE_Band:
                case YC_BLE_Band:
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        if (BluetoothAdapter.getDefaultAdapter().isEnabled()) {
                            if (!CZJKProtocolUtils.getInstance().isConnDevice()) {
                                CZJKProtocolUtils.getInstance().connect(deviceSensor.getMAC());
                            }
                        }
                    }
                    break;
                // The YC helper also needs the stored model ID to connect.
                case BLE_Band_Scale:
                case YC_BLE_Band_2:
                case YC_BLE_Band_3:
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        if (BluetoothAdapter.getDefaultAdapter().isEnabled()) {
                            if (!YCProtocolUtils.getInstance().isConnDevice()) {
                                YCProtocolUtils.getInstance().connect(deviceSensor.getMAC(), deviceSensor.getModelID());
                            }
                        }
                    }
                    break;
                default:
                    break;
            }
        }
        try {
            // An exception while attaching the listener is only printed, so the EventBus
            // registration below still happens.
            ProtocolUtils.getInstance().setBleListener(appBleListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // EventBus throws if the same subscriber registers twice, so this check lets start run
        // more than once.
        if (!EventBus.getDefault().isRegistered(this)) {//加上判断
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Acts only when all of these hold: the first manufacturer data string has at least 11
     * characters, its first four characters occur in the listed code string, and the app is
     * active. For example, data starting "0002" passes the code test.
     */
    public void ScanDevice(BleDevice device) {
        if (device.getManuData() != null && device.getManuData()[0].length() >= 11
                && "0001-0002-0003-4717-2654-1728-01A8".contains(device.getManuData()[0].substring(0, 4))
                && ApplicationEx.isActive) {
            // Looked up on every matching advertisement, so a band changed in the database takes
            // effect from the next scan result.
            DeviceSensor deviceSensor = DeviceSensorRepository.getDeviceSensorByType(mContext, BleDevice.DeviceType.SportScale.TypeIndex);
            // Advertisements from any address other than the stored band MAC are ignored. An
            // unbound IDO band is paired, and other band types are connected if they are not
            // already.
            if (deviceSensor != null && deviceSensor.getMAC().equals(device.getBluetoothDevice().getAddress())) {
                // ordinal 0 is the IDO band, 3 to 5 are the YC bands, the rest are CZJK bands
                switch (DeviceSensor.GetDevice(deviceSensor.getDeviceId()).ordinal()) {
                    case 0:
                        if (!BleSharedPreferences.getInstance().getIsBind()) {
                            new PairingSmartBandForSensor(mContext, deviceSensor).Pairing();
                        }
                        LOG.d(TAG, "ScanDevice: IDO_BLE_Band");
                        break;
                    case 3:
                    case 4:
                    case 5:
                        if (!YCProtocolUtils.getInstance().isConnDevice()) {
                            YCProtocolUtils.getInstance().connect(deviceSensor.getMAC(), deviceSensor.getModelID());
                            LOG.d(TAG, "ScanDevice: YC_BLE_Band_2");
                        }
                        break;
                    default:
                        if (!CZJKProtocolUtils.getInstance().isConnDevice()) {
                            CZJKProtocolUtils.getInstance().connect(deviceSensor.getMAC());
                            LOG.d(TAG, "ScanDevice: YC_BLE_Band");
                        }
                        break;
                }
            }
        }
    }

    /**
     * Delivered on the main thread. Only connected and disconnected events are handled, and a
     * connection also runs the protocol init for the stored band type.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void bleConnect(BaseEvent baseEvent) {
        BaseEvent.EventType eventType = baseEvent.getEventType();
        if (eventType == BaseEvent.EventType.STATE_CONNECTED) {
            // Sent before the device lookup, so receivers refresh even when no band record exists.
            BroadCast.Update(mContext, BroadCast.REFRESH_BAND_CON_STATE, "");
            LOG.e(TAG, "YYY已连接");
            DeviceSensor deviceSensor = DeviceSensorRepository.getDeviceSensorByType(mContext, BleDevice.DeviceType.SportScale.TypeIndex);
            if (deviceSensor != null) {
                switch (DeviceSensor.GetDevice(deviceSensor.getDeviceId())) {
                    case BLE_Band_Scale:
                    case YC_BLE_Band_2:
                    case YC_BLE_Band_3:
                        SmartBand.NewYcInit(mContext, false);
                        LOG.d(TAG, "bleConnect: YC_BLE_Band_3");
                        break;
                    case CZ_BLE_Band:
                    case YC_BLE_Band:
                        SmartBand.CZJKInit(mContext);
                        LOG.d(TAG, "bleConnect: YC_BLE_Band");
                        break;
                    default:
                        break;
                }
            }
        }
        if (eventType == BaseEvent.EventType.STATE_DISCONNECTED) {
            BroadCast.Update(mContext, BroadCast.REFRESH_BAND_FAR_STATE, "");
            LOG.e(TAG, "YYY已断开");
        }
    }

    /**
     * Native protocol callbacks: connect and disconnect send the same broadcasts as bleConnect,
     * while the remaining callbacks only log or do nothing.
     */
    AppBleListener appBleListener = new AppBleListener() {
        /**
         * 连接中
         * @param address
         */
        @Override
        public void onBLEConnecting(final String address) {
            LOG.i(TAG, "连接ing---->");
        }

        /**
         * 连接成功
         * @param gatt
         */
        @Override
        public void onBLEConnected(BluetoothGatt gatt) {
            LOG.i(TAG, "连接成功---->");
            BroadCast.Update(mContext, BroadCast.REFRESH_BAND_CON_STATE, "");
        }

        /**
         * 连接断开
         * @param address
         */
        @Override
        public void onBLEDisConnected(String address) {
            LOG.i(TAG, "连接断开---->");
            BroadCast.Update(mContext, BroadCast.REFRESH_BAND_FAR_STATE, "");
        }

        /**
         * 连接超时
         */
        @Override
        public void onBLEConnectTimeOut() {
            LOG.i(TAG, "连接超时---->");
        }

        /**
         * 数据发送超时
         * @param data
         */
        @Override
        public void onDataSendTimeOut(byte[] data) {

        }

        /**
         * 发现服务
         * @param gatt
         * @param status
         */
        @Override
        public void onServiceDiscover(BluetoothGatt gatt, int status) {

        }

        /**
         * 蓝牙错误
         * @param code
         */
        @Override
        public void onBlueToothError(int code) {

        }
    };

    /**
     * Removes the listener and the EventBus registration that start added.
     */
    public void stop() {
        ProtocolUtils.getInstance().removeListener(appBleListener);
        EventBus.getDefault().unregister(this);
    }

}
