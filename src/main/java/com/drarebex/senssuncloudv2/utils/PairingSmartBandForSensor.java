/*
 * Pairs a device with the phone through the shared ProtocolUtils instance. Pairing connects to the
 * device's MAC and registers a BLE listener and a protocol callback; service discovery then
 * triggers a bind request, and onSysEvt handles its reply. A reply with state 0 sets bind mode,
 * starts the first health sync, and sends the current user's profile and heart-rate zones. A reply
 * with state 13 forces an unbind when local preferences record a bind. PairingEnd unregisters both
 * handlers, and it runs after every bind reply and on disconnect, connect timeout or send timeout.
 */
package com.drarebex.senssuncloudv2.utils;

import android.bluetooth.BluetoothGatt;
import android.content.Context;

import com.drarebex.dbgreendao.model.DeviceSensor;
import com.drarebex.dbgreendao.model.UserVo;
import com.callelia.fitness.main.ApplicationEx;
import com.util.LOG;
import com.solmeza.multi.ble.AppBleListener;
import com.solmeza.multi.ble.ProtocalCallBack;
import com.solmeza.multi.entity.SportData;
import com.solmeza.multi.entity.SwitchDataAppBleEnd;
import com.solmeza.multi.entity.SwitchDataAppBlePause;
import com.solmeza.multi.entity.SwitchDataAppBleRestore;
import com.solmeza.multi.entity.SwitchDataAppEndReply;
import com.solmeza.multi.entity.SwitchDataAppIngReply;
import com.solmeza.multi.entity.SwitchDataAppPauseReply;
import com.solmeza.multi.entity.SwitchDataAppRestoreReply;
import com.solmeza.multi.entity.SwitchDataAppStartReply;
import com.solmeza.multi.entity.SwitchDataBleEnd;
import com.solmeza.multi.entity.SwitchDataBleIng;
import com.solmeza.multi.entity.SwitchDataBlePause;
import com.solmeza.multi.entity.SwitchDataBleRestore;
import com.solmeza.multi.entity.SwitchDataBleStart;
import com.solmeza.multi.nativedatabase.BasicInfos;
import com.solmeza.multi.nativedatabase.FunctionInfos;
import com.solmeza.multi.nativedatabase.GsensorParam;
import com.solmeza.multi.nativedatabase.HealthHeartRate;
import com.solmeza.multi.nativedatabase.HealthHeartRateAndItems;
import com.solmeza.multi.nativedatabase.HealthSport;
import com.solmeza.multi.nativedatabase.HealthSportAndItems;
import com.solmeza.multi.nativedatabase.HeartRateInterval;
import com.solmeza.multi.nativedatabase.HrSensorParam;
import com.solmeza.multi.nativedatabase.RealTimeHealthData;
import com.solmeza.multi.nativedatabase.healthSleep;
import com.solmeza.multi.nativedatabase.healthSleepAndItems;
import com.solmeza.multi.nativeprotocol.ProtocolEvt;
import com.solmeza.multi.nativeprotocol.ProtocolUtils;
import com.solmeza.multi.share.BleSharedPreferences;

import java.util.Date;

/**
 * Each instance pairs the one device it was built with. Because ProtocolUtils is a singleton, its
 * handlers stay registered there until PairingEnd removes them, whether PairingEnd is called from
 * outside or from the handlers below.
 */
public class PairingSmartBandForSensor {

    private static final String TAG = "PairingSmartBandForSensor";
    /**
     * Only its MAC address is read, when Pairing connects.
     */
    private DeviceSensor deviceSensors;
    /**
     * Used only to look up the current user when the bind reply has state 0.
     */
    private Context mContext;


    public interface OnBind {
        void OnStatus(boolean success, int status);
    }


    public PairingSmartBandForSensor(Context mContext, DeviceSensor DeviceSensors) {
        this.deviceSensors = DeviceSensors;
        this.mContext = mContext;
    }

    /**
     * connect is issued before the listener and callback are set. Both are the instance fields
     * below, so the same objects are later passed to the remove calls.
     */
    public void Pairing() {
        ProtocolUtils.getInstance().connect(deviceSensors.getMAC());
        ProtocolUtils.getInstance().setBleListener(appBleListener);
        ProtocolUtils.getInstance().setProtocalCallBack(protocalCallBack);
    }


    /**
     * Removes exactly the objects Pairing registered; the connection itself is not closed here.
     */
    public void PairingEnd() {
        ProtocolUtils.getInstance().removeListener(appBleListener);
        ProtocolUtils.getInstance().removeProtocalCallBack(protocalCallBack);
    }


    int Connect = 0;

    /**
     * Only service discovery moves pairing forward. Connecting, connected and Bluetooth errors are
     * only logged, while a disconnect or either timeout ends pairing.
     */
    private AppBleListener appBleListener = new AppBleListener() {
        @Override
        public void onServiceDiscover(BluetoothGatt gatt, int status) {
            // With GATT services known, the bind command is sent; onSysEvt waits for its reply
            // under BIND_CMD_REQUEST.
            ProtocolUtils.getInstance().setBind();
        }

        @Override
        public void onBlueToothError(int errorcode) {
            // An error leaves both handlers registered, unlike a disconnect and the timeouts.
            LOG.i(TAG, "连接错误---->");
        }

        @Override
        public void onBLEConnecting(String address) {
            LOG.i(TAG, "连接ing---->");
        }

        @Override
        public void onBLEConnected(BluetoothGatt gatt) {
            LOG.i(TAG, "连接成功---->");
        }

        @Override
        public void onBLEDisConnected(String address) {
            PairingEnd();
        }

        @Override
        public void onBLEConnectTimeOut() {
            PairingEnd();
        }


        @Override
        public void onDataSendTimeOut(byte[] bytes) {
            PairingEnd();
        }

    };
    /**
     * Only onSysEvt acts; every other callback has an empty body, so data arriving during pairing
     * is dropped here.
     */
    private ProtocalCallBack protocalCallBack = new ProtocalCallBack() {

        @Override
        public void onSwitchDataAppBleRestore(SwitchDataAppBleRestore data, int interfaceType) {

        }

        @Override
        public void onSwitchDataAppBlePause(SwitchDataAppBlePause data, int interfaceType) {

        }

        @Override
        public void onSwitchDataAppBleEnd(SwitchDataAppBleEnd data, int interfaceType) {

        }

        @Override
        public void healthData(byte[] data) {

        }

        @Override
        public void onLiveData(RealTimeHealthData realTimeHealthData) {

        }

        @Override
        public void onActivityData(SportData sportData, int stepHealthHistoryTotalCnt) {
        }

        @Override
        public void onSleepData(healthSleep healthSleep, healthSleepAndItems healthSleepAndItems) {

        }

        @Override
        public void onDeviceInfo(BasicInfos basicInfos) {

        }

        @Override
        public void onFuncTable(FunctionInfos info) {

        }

        @Override
        public void onWriteDataToBle(byte[] data) {
        }

        @Override
        public void onHealthSport(HealthSport healthSport, HealthSportAndItems healthSportAndItems) {

        }

        @Override
        public void onMacAddr(byte[] data) {

        }

        @Override
        public void onHrSensorParam(HrSensorParam info) {

        }

        @Override
        public void onHealthHeartRate(HealthHeartRate rate, HealthHeartRateAndItems items) {

        }

        @Override
        public void onSwitchDataBleIng(SwitchDataBleIng switchDataBleIng, int interfaceType) {
        }

        @Override
        public void onSwitchDataBlePause(SwitchDataBlePause switchDataBlePause, int interfaceType) {
        }

        @Override
        public void onSwitchDataBleRestore(SwitchDataBleRestore switchDataBleRestore, int interfaceType) {
        }

        @Override
        public void onSwitchDataBleEnd(SwitchDataBleEnd switchDataBleEnd, int interfaceType) {
        }

        @Override
        public void onSwitchDataBleStart(SwitchDataBleStart switchDataBleStart, int interfaceType) {
        }

        @Override
        public void onSwitchDataAppIng(SwitchDataAppIngReply data, int interfaceType) {
        }

        @Override
        public void onSwitchDataAppStart(SwitchDataAppStartReply data, int interfaceType) {
        }

        @Override
        public void onSwitchDataAppPause(SwitchDataAppPauseReply data, int interfaceType) {
        }

        @Override
        public void onSwitchDataAppRestore(SwitchDataAppRestoreReply data, int interfaceType) {
        }

        @Override
        public void onSwitchDataAppEnd(SwitchDataAppEndReply data, int interfaceType) {
        }

        @Override
        public void onGsensorParam(GsensorParam gsensorParam) {
        }

        @Override
        public void onLogData(byte[] data, boolean isError) {
        }

        @Override
        public void onSensorData(byte[] bytes) {
        }

        @Override
        public void onSysEvt(int evtBase, int type, int state, int value) {
            // Every system event is logged, but only BIND_CMD_REQUEST events are acted on.
            LOG.i("PairingSmartBand", "类型" + type + "状态" + state);

            // Reply to the bind request. Only states 0 and 13 are handled; any other state only
            // removes the listeners.
            if (type == ProtocolEvt.BIND_CMD_REQUEST.toIndex()) {
                if (state == 0) {
                    // Bind mode 1 is set here and 0 on forced unbind, the only two values used in
                    // this class.
                    ProtocolUtils.getInstance().setBindMode(1);
                    ProtocolUtils.getInstance().setCanConnect(true);
                    // The first health sync starts before the profile is sent, and it also runs
                    // when no user is found.
                    ProtocolUtils.getInstance().firstStartSyncHealthData();
                    // Read from ApplicationEx for the Context given to the constructor.
                    UserVo userVo = ApplicationEx.getmUser(mContext);
                    // With no current user, only PairingEnd is called on this path. The birthday
                    // has to split on '-' into at least three numeric parts, or parsing throws.
                    // Weight is sent times 100 (65.5 gives 6550), and sex 2 is sent as 1 while any
                    // other value is sent as 0.
                    if (userVo != null) {
                        // 设置个人信息
                        ProtocolUtils.getInstance().setUserinfo(userVo.getName(),
                                Integer.valueOf(userVo.getBirthday().split("-")[0]),
                                Integer.valueOf(userVo.getBirthday().split("-")[1]),
                                Integer.valueOf(userVo.getBirthday().split("-")[2]),
                                (int) (Float.valueOf(userVo.getWeightNoNull()) * 100),
                                (int) Integer.valueOf(userVo.getHeightNoNull()),
                                (userVo.getSex() == 2 ? 1 : 0)
                        );

                        // Zones come from 220 minus getDistanceAge and are truncated to int. For
                        // 30, the base of 190 gives a limit of 159, aerobic 131 and fat burn 95.
                        float heartRateLimit = (float) (220 - userVo.getDistanceAge()) * 0.84f;
                        float aerobic = (float) (220 - userVo.getDistanceAge()) * 0.69f;
                        float burnFat = (float) (220 - userVo.getDistanceAge()) * 0.5f;
                        HeartRateInterval interval = new HeartRateInterval();
                        interval.setBurnFatThreshold((int) burnFat);
                        interval.setAerobicThreshold((int) aerobic);
                        interval.setLimintThreshold((int) heartRateLimit);
                        // The zones are sent after the profile, and PairingEnd follows both send
                        // calls.
                        ProtocolUtils.getInstance().setHeartRateInterval(interval);
                        PairingEnd();
                    } else {
                        // With no user, no profile or zones are sent, though bind mode and the
                        // sync were already set above.
                        PairingEnd();
                    }
                } else if (state == 13) {
                    // 设备已被绑定，强制解绑
                    if (BleSharedPreferences.getInstance().getIsBind()) {
                        // Only when local preferences record a bind is the device told to unbind,
                        // stamped with the current time.
                        ProtocolUtils.getInstance().setBindMode(0);
                        ProtocolUtils.getInstance().enforceUnBind(new Date());
                    }
                    // Pairing ends in this branch whether or not an unbind was sent.
                    PairingEnd();
                } else {
                    PairingEnd();
                }
            }

        }
    };

}
