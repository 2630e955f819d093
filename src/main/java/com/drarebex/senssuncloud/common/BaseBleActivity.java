/*
 * Ties every screen built on it to the ProtocolUtils singleton for as long as the screen lives:
 * onCreate registers it as both the protocol callback and the Bluetooth listener, and onDestroy
 * removes both. Every callback of the two interfaces has an empty body here, so a subclass
 * overrides only the ones it expects and every other event does nothing.
 */
package com.drarebex.senssuncloud.common;

import android.bluetooth.BluetoothGatt;
import android.os.Bundle;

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
import com.solmeza.multi.nativedatabase.HrSensorParam;
import com.solmeza.multi.nativedatabase.RealTimeHealthData;
import com.solmeza.multi.nativedatabase.healthSleep;
import com.solmeza.multi.nativedatabase.healthSleepAndItems;
import com.solmeza.multi.nativeprotocol.ProtocolUtils;

/**
 * Base of the band's setting screens: while the screen exists it hears the band protocol's
 * replies and the Bluetooth link's events. A screen overrides the replies it waits for; the others
 * are let pass.
 */
public abstract class BaseBleActivity extends MyActivity implements ProtocalCallBack, AppBleListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registration comes before MyActivity's own onCreate, so the screen is already registered
        // by the time a subclass's code after its super.onCreate call runs; a subclass that
        // overrides onCreate must call super or it is never registered here.
        ProtocolUtils.getInstance().setProtocalCallBack(this);
        ProtocolUtils.getInstance().setBleListener(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Both removals run before MyActivity's onDestroy and mirror the two set calls in
        // onCreate; a subclass that overrides onDestroy must call super so that both removals
        // still happen.
        ProtocolUtils.getInstance().removeProtocalCallBack(this);
        ProtocolUtils.getInstance().removeListener(this);
        super.onDestroy();
    }

    /**
     * Thirteen switch-data callbacks follow, each passing its data or reply with a status int;
     * none reads either, so a screen must override the ones for any exchange it starts.
     */
    @Override
    public void onSwitchDataBleStart(SwitchDataBleStart data, int status) {
    }

    @Override
    public void onSwitchDataBleIng(SwitchDataBleIng data, int status) {
    }

    @Override
    public void onSwitchDataBlePause(SwitchDataBlePause data, int status) {
    }

    @Override
    public void onSwitchDataBleRestore(SwitchDataBleRestore data, int status) {
    }

    @Override
    public void onSwitchDataBleEnd(SwitchDataBleEnd data, int status) {
    }

    @Override
    public void onSwitchDataAppBleEnd(SwitchDataAppBleEnd data, int status) {
    }

    @Override
    public void onSwitchDataAppBleRestore(SwitchDataAppBleRestore data, int status) {
    }

    @Override
    public void onSwitchDataAppBlePause(SwitchDataAppBlePause data, int status) {
    }

    @Override
    public void onSwitchDataAppEnd(SwitchDataAppEndReply reply, int status) {
    }

    @Override
    public void onSwitchDataAppRestore(SwitchDataAppRestoreReply reply, int status) {
    }

    @Override
    public void onSwitchDataAppPause(SwitchDataAppPauseReply reply, int status) {
    }

    @Override
    public void onSwitchDataAppIng(SwitchDataAppIngReply reply, int status) {
    }

    @Override
    public void onSwitchDataAppStart(SwitchDataAppStartReply reply, int status) {
    }

    /**
     * These three hand over only the payload, with no status argument.
     */
    @Override
    public void onDeviceInfo(BasicInfos basicInfos) {
    }

    @Override
    public void onFuncTable(FunctionInfos functionInfos) {
    }

    @Override
    public void onMacAddr(byte[] macAddr) {
    }

    /**
     * Activity data carries a status like the switch-data callbacks; the health callbacks below
     * pass a record and its items together.
     */
    @Override
    public void onActivityData(SportData sportData, int status) {
    }

    @Override
    public void onHealthSport(HealthSport sport, HealthSportAndItems items) {
    }

    @Override
    public void onHealthHeartRate(HealthHeartRate heartRate, HealthHeartRateAndItems items) {
    }

    /**
     * Raw byte arrays reach this and the other byte[] callbacks without any parsing by this class;
     * an override must check their length itself.
     */
    @Override
    public void healthData(byte[] data) {
    }

    @Override
    public void onSleepData(healthSleep sleep, healthSleepAndItems items) {
    }

    @Override
    public void onLiveData(RealTimeHealthData realTimeData) {
    }

    @Override
    public void onHrSensorParam(HrSensorParam param) {
    }

    @Override
    public void onGsensorParam(GsensorParam param) {
    }

    @Override
    public void onWriteDataToBle(byte[] data) {
    }

    @Override
    public void onSensorData(byte[] data) {
    }

    /**
     * System events arrive as four ints; an override must tell them apart by evtBase and evtType.
     */
    @Override
    public void onSysEvt(int evtBase, int evtType, int status, int value) {
    }

    @Override
    public void onLogData(byte[] data, boolean isEnd) {
    }

    /**
     * Link events start here and are likewise ignored unless overridden; the address strings and
     * BluetoothGatt objects are passed through as given.
     */
    @Override
    public void onBlueToothError(int errorCode) {
    }

    @Override
    public void onBLEConnecting(String address) {
    }

    @Override
    public void onBLEConnected(BluetoothGatt gatt) {
    }

    @Override
    public void onServiceDiscover(BluetoothGatt gatt, int status) {
    }

    @Override
    public void onBLEDisConnected(String address) {
    }

    /**
     * Of the two timeouts, this one carries no argument and the next one carries a byte array.
     */
    @Override
    public void onBLEConnectTimeOut() {
    }

    @Override
    public void onDataSendTimeOut(byte[] data) {
    }
}
