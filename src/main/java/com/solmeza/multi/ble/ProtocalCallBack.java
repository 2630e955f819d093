/*
 * Callback contract with one method per kind of message from the band: single-sport switch
 * exchanges, each paired with a status, then device info, the function table, the MAC address,
 * health-sync records paired with their item lists, live totals, sensor settings, raw byte
 * streams, system events and log chunks. No method returns a value, so an implementer only reacts
 * to what arrives.
 */
package com.solmeza.multi.ble;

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
import com.solmeza.multi.nativedatabase.HrSensorParam;
import com.solmeza.multi.nativedatabase.RealTimeHealthData;
import com.solmeza.multi.nativedatabase.healthSleep;
import com.solmeza.multi.nativedatabase.healthSleepAndItems;

/**
 * What the IDO band tells the app through ProtocolUtils. onSysEvt carries command results and
 * band events: (event base, ProtocolEvt index, status (0 success), value).
 */
public interface ProtocalCallBack {
    /**
     * The onSwitchDataBle methods cover start, in progress, pause, restore and end, each with the
     * entity and a status int.
     */
    void onSwitchDataBleStart(SwitchDataBleStart data, int status);

    void onSwitchDataBleIng(SwitchDataBleIng data, int status);

    void onSwitchDataBlePause(SwitchDataBlePause data, int status);

    void onSwitchDataBleRestore(SwitchDataBleRestore data, int status);

    void onSwitchDataBleEnd(SwitchDataBleEnd data, int status);

    /**
     * The app-side calls follow: pause, restore and end come once as plain entities here and again
     * below as Reply entities, each with its own status.
     */
    void onSwitchDataAppBleEnd(SwitchDataAppBleEnd data, int status);

    void onSwitchDataAppBleRestore(SwitchDataAppBleRestore data, int status);

    void onSwitchDataAppBlePause(SwitchDataAppBlePause data, int status);

    void onSwitchDataAppEnd(SwitchDataAppEndReply reply, int status);

    void onSwitchDataAppRestore(SwitchDataAppRestoreReply reply, int status);

    void onSwitchDataAppPause(SwitchDataAppPauseReply reply, int status);

    void onSwitchDataAppIng(SwitchDataAppIngReply reply, int status);

    void onSwitchDataAppStart(SwitchDataAppStartReply reply, int status);

    /**
     * Battery level and firmware version arrive together as one BasicInfos.
     */
    void onDeviceInfo(BasicInfos basicInfos);

    /**
     * The table arrives already decoded: each FunctionInfos getter answers one feature, and
     * getAlarmCount gives the alarm capacity.
     */
    void onFuncTable(FunctionInfos functionInfos);

    /**
     * The address comes as raw bytes, not as a formatted string.
     */
    void onMacAddr(byte[] macAddr);

    void onActivityData(SportData sportData, int status);

    /**
     * Each sync day comes as a summary with its totals and date, plus a separate object holding
     * that day's slot list.
     */
    void onHealthSport(HealthSport sport, HealthSportAndItems items);

    void onHealthHeartRate(HealthHeartRate heartRate, HealthHeartRateAndItems items);

    void healthData(byte[] data);

    void onSleepData(healthSleep sleep, healthSleepAndItems items);

    /**
     * Live running totals for today, separate from the per-day health-sync records.
     */
    void onLiveData(RealTimeHealthData realTimeData);

    void onHrSensorParam(HrSensorParam param);

    void onGsensorParam(GsensorParam param);

    void onWriteDataToBle(byte[] data);

    void onSensorData(byte[] data);

    void onSysEvt(int evtBase, int evtType, int status, int value);

    /**
     * Log data comes in chunks; isEnd marks the last one, so a listener that collects the whole
     * log must keep appending until it is true.
     */
    void onLogData(byte[] data, boolean isEnd);
}
