/*
 * Binds a smart band over Bluetooth through the shared ProtocolUtils instance. Pairing() starts a
 * connection to the device MAC and registers two listeners. Once services are discovered, a bind
 * request is sent. Its reply in onSysEvt either completes setup (bind mode, health sync, user
 * profile, heart-rate zones) or, for status 0x0D with a stored bind, forces an unbind. A
 * connection timeout, a disconnect, a data-send timeout or any bind reply calls PairingEnd(),
 * which only unregisters the two listeners.
 */
package com.drarebex.senssuncloud.utils;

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
 * 类描述：配对 Description
 */
public class PairingSmartBandForSensor {

	int Connect = 0;
	private DeviceSensor deviceSensors;
	private Context mContext;
	private static final String TAG = "PairingSmartBandForSensor";
	/**
	 * Keeps the sensor whose MAC Pairing() connects to, and the context used to read the current
	 * user after a successful bind.
	 */
	public PairingSmartBandForSensor (Context context,DeviceSensor deviceSensor){

		this.deviceSensors = deviceSensor;
		this.mContext = context;
	}
	public interface OnBind{
		void OnStatus(boolean isOK,int status);
	}


	/**
	 * 功能：连接智能手环的监听
	 */
	private AppBleListener appBleListener = new AppBleListener() {
		// Connected and connecting events only log; nothing is sent to the band until
		// onServiceDiscover.
		@Override
		public void onBLEConnected(BluetoothGatt gatt) {
			LOG.i(TAG,"连接成功---->");
		}

		@Override
		public void onBLEConnecting(String address) {
			LOG.i(TAG,"连接ing---->");

		}

		@Override
		public void onBLEConnectTimeOut() {
			// A connection timeout unregisters both listeners without any bind attempt.
			PairingEnd();
		}

		// This is the only call to setBind in this class, so the bind request always follows a
		// service discovery.
		@Override
		public void onServiceDiscover(BluetoothGatt gatt, int status) {
			//服务发现后再发起绑定
			ProtocolUtils.getInstance().setBind();
		}

		@Override
		public void onBLEDisConnected(String address) {
			PairingEnd();
		}

		@Override
		public void onBlueToothError(int errorCode) {
			LOG.i(TAG,"连接错误---->");
		}

		@Override
		public void onDataSendTimeOut(byte[] buf) {
			// A write that times out also ends pairing and drops both listeners.
			PairingEnd();
		}
	};


	/**
	 * 功能：监听蓝牙动态数据.只有连接成功后，蓝牙才会把数据回调回来
	 */
	private ProtocalCallBack protocalCallBack = new ProtocalCallBack() {
		// Only onSysEvt acts; every other callback of this interface is overridden empty, so data
		// arriving during pairing is ignored.
		@Override
		public void onFuncTable(FunctionInfos functionInfos) {
			//手环功能表
		}

		@Override
		public void onHealthHeartRate(HealthHeartRate heartRate, HealthHeartRateAndItems heartRateItems) {
		}

		@Override
		public void onHealthSport(HealthSport sport, HealthSportAndItems sportItems) {
			//手环运动统计型摘要数据
		}

		@Override
		public void onHrSensorParam(HrSensorParam param) {
		}

		// Other events are ignored; any reply to the bind request removes the listeners.
		@Override
		public void onSysEvt(int evtBase, int evtType, int status, int value) {
			// Logs the type and status of every system event, whether or not it relates to
			// binding.
			LOG.i("PairingSmartBand", "类型"+evtType+"状态"+status);
			// status=0为绑定成功,可发送SDK所需信息包了
			if(evtType == ProtocolEvt.BIND_CMD_REQUEST.toIndex()) {
				if(status == 0) {
					// On success the band is set to bind mode 1, marked connectable and told to
					// start its first health-data sync before the user profile is sent.
					ProtocolUtils.getInstance().setBindMode(1);
					ProtocolUtils.getInstance().setCanConnect(true);
					ProtocolUtils.getInstance().firstStartSyncHealthData();
					UserVo userInfo = ApplicationEx.getmUser(mContext);
					// The birthday must split on "-" into year, month and day, so "1990-05-20"
					// gives 1990, 5 and 20. Weight goes in hundredths, so "62.5" becomes 6250.
					// Height must parse as an integer, and getSex() of 2 maps to 1 while any other
					// value maps to 0. A malformed birthday or height throws from these parsing
					// calls, and the exception is not caught in this method.
					if (userInfo != null){

						//String userName;int birth_year;int birth_month;int birth_day;int weight;int stature_cm;int gender;
						ProtocolUtils.getInstance().setUserinfo(
								userInfo.getName(),
								Integer.valueOf(userInfo.getBirthday().split("-")[0]),
								Integer.valueOf(userInfo.getBirthday().split("-")[1]),
								Integer.valueOf(userInfo.getBirthday().split("-")[2]),
								(int) (Float.valueOf(userInfo.getWeightNoNull()) * 100),
								Integer.valueOf(userInfo.getHeightNoNull()),
								(userInfo.getSex() == 2 ? 1 : 0));


						// The zone thresholds are fractions of 220 minus getDistanceAge(),
						// truncated by the int casts: for 30 the base is 190, giving 159 (0.84),
						// 131 (0.69) and 95 (0.5).
						float limitValue = (220 - userInfo.getDistanceAge()) * 0.84f;
						float aerobicValue = (220 - userInfo.getDistanceAge()) * 0.69f;
						float burnFatValue = (220 - userInfo.getDistanceAge()) * 0.5f;

						HeartRateInterval mHeartRateInterval = new HeartRateInterval();
						mHeartRateInterval.setBurnFatThreshold((int)burnFatValue);
						mHeartRateInterval.setAerobicThreshold((int) aerobicValue);
						mHeartRateInterval.setLimintThreshold((int) limitValue);

						ProtocolUtils.getInstance().setHeartRateInterval(mHeartRateInterval);
					}
				}else if (status == 0x0D){
					// For status 0x0D the band is forced to unbind, dated now, only when the
					// shared preferences already record a bind. Other non-zero statuses change
					// nothing before pairing ends.
					if (BleSharedPreferences.getInstance().getIsBind()) {
						ProtocolUtils.getInstance().setBindMode(0);
						ProtocolUtils.getInstance().enforceUnBind(new Date());
					}
				}
				PairingEnd();
			}
		}

		@Override
		public void onWriteDataToBle(byte[] data) {
		}

		@Override
		public void healthData(byte[] data) {
			//接收到手环的历史数据回复
		}

		@Override
		public void onSleepData(healthSleep sleep, healthSleepAndItems sleepItems) {
			//手环睡眠统计型数据
		}

		@Override
		public void onMacAddr(byte[] macAddr) {
			//手环mac地址
		}

		@Override
		public void onLiveData(RealTimeHealthData realTimeData) {
			//手环实时数据
		}

		@Override
		public void onGsensorParam(GsensorParam param) {
		}

		@Override
		public void onDeviceInfo(BasicInfos basicInfos) {
		}

		@Override
		public void onActivityData(SportData sportData, int status) {
			//手环运动状态
		}

		@Override
		public void onSwitchDataBleStart(SwitchDataBleStart data, int status) {
		}

		@Override
		public void onSwitchDataBleRestore(SwitchDataBleRestore data, int status) {
		}

		@Override
		public void onSwitchDataBlePause(SwitchDataBlePause data, int status) {
		}

		@Override
		public void onSwitchDataBleIng(SwitchDataBleIng data, int status) {
		}

		@Override
		public void onSwitchDataBleEnd(SwitchDataBleEnd data, int status) {
		}

		@Override
		public void onSwitchDataAppStart(SwitchDataAppStartReply reply, int status) {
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
		public void onSwitchDataAppEnd(SwitchDataAppEndReply reply, int status) {
		}

		@Override
		public void onSwitchDataAppBleRestore(SwitchDataAppBleRestore data, int status) {
		}

		@Override
		public void onSwitchDataAppBlePause(SwitchDataAppBlePause data, int status) {
		}

		@Override
		public void onSwitchDataAppBleEnd(SwitchDataAppBleEnd data, int status) {
		}

		@Override
		public void onLogData(byte[] data, boolean flag) {
		}

		@Override
		public void onSensorData(byte[] data) {
		}

	};
	/**
	 * 功能：绑定手环
	 * 说明：
	 * 发起连接并注册监听
	 */

	public void Pairing(){
		// ProtocolUtils is shared, and these exact listener objects are what PairingEnd removes,
		// so the same PairingSmartBandForSensor instance has to end the pairing it started.
		ProtocolUtils.getInstance().connect(deviceSensors.getMAC());
		ProtocolUtils.getInstance().setBleListener(appBleListener);
		ProtocolUtils.getInstance().setProtocalCallBack(protocalCallBack);
	}


	/**
	 * 功能：结束配对
	 * 说明：移除连接监听和数据回调
	 */
	public void PairingEnd(){
		// Unregisters the listeners only and leaves the connection to ProtocolUtils. It can run
		// more than once for one pairing, for example on a bind reply followed by a disconnect.
		ProtocolUtils.getInstance().removeListener(appBleListener);
		ProtocolUtils.getInstance().removeProtocalCallBack(protocalCallBack);
	}
}
