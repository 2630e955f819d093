/*
 * Binds a Wi-Fi scale through two chained server calls. Pairing() first fetches the device record
 * for the id and converts it into a DeviceSensor marked as a Wi-Fi fat scale. It then sends a bind
 * request whose reply carries a pin. The pin and a creation time are saved locally, and the
 * listener set by setOnBindStatus receives OnStatus. Both requests observe on the Android main
 * thread, so the repository writes run there.
 */
package com.drarebex.senssuncloud.utils;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.drarebex.dbgreendao.model.DeviceSensor;
import com.drarebex.senssuncloud.db.repository.DeviceSensorRepository;
import com.drarebex.senssuncloud.http.rxandroid.CustomSubscriber;
import com.drarebex.senssuncloud.http.rxandroid.DialogAction;
import com.drarebex.senssuncloud.http.service.ScaleService;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;

import drarebex.blelib.model.BleDevice;

/**
 * 类描述：WIFI秤通过接口绑定 Description
 */
public class PairingWifiScale {
	private String TAG = "PairingSmartBandForWifiScale";
	private Context mContext;
	private ScaleService scaleService;
	private DialogAction dialogAction;
	private String deviceId;
	private String token;
	/**
	 * Stays null until setOnBindStatus is called; while it is null, results are dropped, so it
	 * must be set before a reply arrives.
	 */
	OnBind mOnBind = null;

	public interface OnBind{
		void OnStatus(boolean isOK,String msg,DeviceSensor deviceSensor);
	}

	public PairingWifiScale(Context context, ScaleService scaleService, DialogAction dialogAction) {
		this.mContext = context;
		this.scaleService = scaleService;
		this.dialogAction = dialogAction;
	}

	/**
	 * 功能：配对WIFI秤
	 */
	public void Pairing( final String deviceId) {
		this.deviceId = deviceId;
		scaleService.deviceSensorsUrl( deviceId)
				.doOnSubscribe(dialogAction)
				.subscribeOn(AndroidSchedulers.mainThread())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new CustomSubscriber<Object>(dialogAction, mContext) {
					@Override
					public void onNext(Object obj) {
						try {
							// The untyped response is serialised with fastjson and parsed again
							// into a DeviceSensor. A failure here, or anything thrown while
							// starting the second request, is only printed, so OnStatus is not
							// called.
							DeviceSensor deviceSensors = JSON.parseObject(JSON.toJSON(obj).toString(), DeviceSensor.class);
							deviceSensors.setDeviceType(BleDevice.DeviceType.WiFiFatScale.TypeIndex);
							Map<String, String> map = new HashMap<>();
							map.put("deviceId", deviceId);
							map.put("maxBind", "999");
							scaleService.bandDeviceUrl(map)
									.doOnSubscribe(dialogAction)
									.subscribeOn(AndroidSchedulers.mainThread())
									.observeOn(AndroidSchedulers.mainThread())
									.subscribe(new CustomSubscriber<Object>(dialogAction, mContext) {
										@Override
										public void onNext(Object obj) {
											try {
												String pin = JSON.parseObject(JSON.toJSON(obj).toString()).getString("pin");
												deviceSensors.setPin(pin);
												// Milliseconds are truncated to whole seconds, so
												// 123456 becomes 123000.
												deviceSensors.setCreateTimeStamp( Calendar.getInstance().getTimeInMillis() /1000 * 1000);
												// Stored when no row with this deviceId exists; otherwise the
												// stored row takes the new pin. Success is reported either way.
												if (DeviceSensorRepository.getDeviceSensorForDeviceId(mContext,deviceSensors.getDeviceId()) == null){
													DeviceSensorRepository.insertOrUpdate(mContext,deviceSensors);

												} else {
													DeviceSensor stored = DeviceSensorRepository.getDeviceSensorForDeviceId(mContext,deviceSensors.getDeviceId());
													stored.setPin(pin);
													DeviceSensorRepository.insertOrUpdate(mContext,stored);
												}
												// The listener receives the freshly parsed object
												// with the new pin, even when the stored row was the
												// one saved.
												if (mOnBind != null)
													mOnBind.OnStatus(true,"",deviceSensors);
											} catch (Exception e) {
												// A parse or database failure after a successful
												// reply is only printed, and no OnStatus follows.
												e.printStackTrace();
											}
										}

										@Override
										public void onError(Throwable e) {
											super.onError(e);
											if (mOnBind != null)
												mOnBind.OnStatus(false,e.toString(),null);
										}
									});
						} catch (Exception e) {
							e.printStackTrace();
						}
					}

					@Override
					public void onError(Throwable e) {
						super.onError(e);
						// A failure of the first request reaches OnStatus(false) here. The bind
						// request's onError reports its own failure the same way.
						if (mOnBind != null)
							mOnBind.OnStatus(false,e.toString(),null);
					}
				});
	}

	/**
	 * Replaces any earlier listener; an instance holds one listener at a time.
	 */
	public void setOnBindStatus(OnBind onBindStatus){
		this.mOnBind = onBindStatus;
	}
}
