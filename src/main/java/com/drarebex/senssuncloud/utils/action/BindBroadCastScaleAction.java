/*
 * Everything happens in one server request. Its answer sets the PIN on the given sensor and
 * decides whether that sensor is inserted or an already stored copy is updated. The listener hears
 * one boolean per request, true only when that storage step finished without throwing. Apart from
 * the listener, no state is kept between calls, so Pairing can be called again for another sensor.
 */
package com.drarebex.senssuncloud.utils.action;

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

/**
 * Binds a broadcast scale. Such a scale only sends its measurements, so nothing connects to it:
 * the bind is reported to the server, and the scale is stored with the PIN the server gives the
 * user. The outcome goes to OnBind.
 */
public class BindBroadCastScaleAction {

    private final Context mContext;
    private final ScaleService scaleService;
    private final DialogAction dialogAction;
    private OnBind mOnBind;

    public BindBroadCastScaleAction(Context context, ScaleService scaleService, DialogAction dialogAction) {
        this.mContext = context;
        this.scaleService = scaleService;
        this.dialogAction = dialogAction;
    }

    public void setOnBindStatus(OnBind onBind) {
        this.mOnBind = onBind;
    }

    public void Pairing(final DeviceSensor deviceSensor) {
        Map<String, String> params = new HashMap<>();
        params.put("deviceId", deviceSensor.getDeviceId());
        // This is the same request body as the Bluetooth bind: the device id and a maxBind of 999.
        params.put("maxBind", "999");
        scaleService.bandDeviceUrl(params)
                .doOnSubscribe(dialogAction)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<Object>(dialogAction, mContext) {
                    @Override
                    public void onNext(Object response) {
                        boolean ok;
                        try {
                            deviceSensor.setPin(JSON.parseObject(JSON.toJSON(response).toString()).getString("pin"));
                            deviceSensor.setCreateTimeStamp(Calendar.getInstance().getTimeInMillis() / 1000 * 1000);
                            // A scale already stored under this device id keeps its own record and
                            // only gets the new PIN copied onto it, so its other stored fields
                            // stay as they were, creation time included.
                            DeviceSensor stored = DeviceSensorRepository.getDeviceSensorForDeviceId(mContext, deviceSensor.getDeviceId());
                            if (stored == null) {
                                DeviceSensorRepository.insertOrUpdate(mContext, deviceSensor);
                            } else {
                                stored.setPin(deviceSensor.getPin());
                                DeviceSensorRepository.insertOrUpdate(mContext, stored);
                            }
                            ok = true;
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Any failure while reading the pin or storing the sensor counts as a
                            // failed bind.
                            ok = false;
                        }
                        // The listener is optional; without one the outcome is dropped.
                        if (mOnBind != null) {
                            mOnBind.OnStatus(ok);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // After the subscriber's own error handling, the listener hears failure as
                        // well.
                        super.onError(e);
                        if (mOnBind != null) {
                            mOnBind.OnStatus(false);
                        }
                    }
                });
    }

    public interface OnBind {
        void OnStatus(boolean isOk);
    }
}
