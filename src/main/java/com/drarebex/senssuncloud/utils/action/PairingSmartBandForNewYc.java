/*
 * Pairs a band through the YCProtocolUtils singleton, connecting by MAC and model ID. Pairing
 * registers this object on the default EventBus, drops any connection the singleton already holds
 * and starts a new one; bleConnect then handles the connection events. A connect event asks
 * SmartBandService to bind the deviceId; on reply the phone system is set on the band, the
 * returned pin and a timestamp are saved in the local device table, and SmartBand.NewYcInit and
 * setBind run before success is reported. Disconnects are retried while the Count budget lasts.
 * Outcomes go only to the OnBind listener, and PairingEnd unregisters from the bus.
 */
package com.drarebex.senssuncloud.utils.action;

import android.content.Context;
import android.os.Handler;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drarebex.dbgreendao.model.DeviceSensor;
import com.drarebex.senssuncloud.db.repository.DeviceSensorRepository;
import com.drarebex.senssuncloud.http.rxandroid.CustomSubscriber;
import com.drarebex.senssuncloud.http.rxandroid.DialogAction;
import com.drarebex.senssuncloud.http.service.SmartBandService;
import com.drarebex.senssuncloud.utils.SmartBand;
import com.util.LOG;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;

import drarebex.blelib.device.smartband.ycblelib.YCProtocolUtils;
import drarebex.blelib.model.BaseEvent;

public class PairingSmartBandForNewYc {

    private String TAG = "PairingSmartBandForNewYc";

    private SmartBandService smartBandService;
    private DialogAction dialogAction;
    private DeviceSensor deviceSensor;
    private Context mContext;

    private String token;

    boolean isSend = false;

    //连接次数
    private int Count = 2;


    PairingSmartBandForNewYc.OnBind mOnBind = null;

    public PairingSmartBandForNewYc(Context context, DeviceSensor deviceSensor, SmartBandService smartBandService, DialogAction dialogAction) {
        this.deviceSensor = deviceSensor;
        this.mContext = context;
        this.smartBandService = smartBandService;
        this.dialogAction = dialogAction;
    }

    public void Pairing() {
        // The check lets Pairing run again on the same object, since EventBus refuses to register
        // a subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (YCProtocolUtils.getInstance().isConnDevice()) {
            YCProtocolUtils.getInstance().Disconnect();
        }

        // Both the MAC and the model ID are passed; this first attempt takes Count from 2 to 1.
        YCProtocolUtils.getInstance().connect(deviceSensor.getMAC(), deviceSensor.getModelID());
        Count--;
    }

    public void PairingEnd() {
        EventBus.getDefault().unregister(this);
    }


    /**
     * Runs on the main thread, which the no-argument Handler below needs, as it binds to the
     * calling thread's Looper.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void bleConnect(BaseEvent event) {
        BaseEvent.EventType type = event.getEventType();
        if (type == BaseEvent.EventType.STATE_CONNECTED) {
            LOG.e(TAG, "已连接");
            Map<String, String> bindParans = new HashMap<>();
            bindParans.put("deviceId", deviceSensor.getDeviceId());
            bindParans.put("maxBind", "999");

            // dialogAction runs when the request is subscribed; the reply and any error come back
            // on the main thread.
            smartBandService.bandDeviceUrl(bindParans)
                    .doOnSubscribe(dialogAction)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new CustomSubscriber<Object>(dialogAction, mContext) {
                        @Override
                        public void onNext(Object response) {
                            try {
                                // setPhoneSystem sits inside the try, so if it throws, nothing is
                                // saved and the failure is reported with code -2.
                                YCProtocolUtils.getInstance().setPhoneSystem();
                                // Serializing and reparsing the response lets the pin be read by
                                // key; a missing pin key gives null.
                                JSONObject b = JSON.parseObject(JSON.toJSON(response).toString());
                                String pin = b.getString("pin");
                                deviceSensor.setPin(pin);
                                // Milliseconds are truncated, e.g. 1234567 becomes 1234000; an
                                // existing record receives this same value below.
                                deviceSensor.setCreateTimeStamp(Calendar.getInstance().getTimeInMillis() / 1000 * 1000);
                                DeviceSensor deviceSensor1 = DeviceSensorRepository.getDeviceSensorForDeviceId(mContext, deviceSensor.getDeviceId());
                                // A device with no stored record is inserted; an existing
                                // record gets the new pin and timestamp.
                                if (deviceSensor1 == null)
                                    DeviceSensorRepository.insertOrUpdate(mContext, deviceSensor);
                                else {
                                    deviceSensor1.setPin(pin);
                                    deviceSensor1.setCreateTimeStamp(deviceSensor.getCreateTimeStamp());
                                    DeviceSensorRepository.insertOrUpdate(mContext, deviceSensor1);
                                }
                                // Init and setBind follow the save, and success is sent only if
                                // every step above completed without throwing.
                                SmartBand.NewYcInit(mContext,true);
                                YCProtocolUtils.getInstance().setBind();
                                if (mOnBind != null)
                                    mOnBind.OnStatus(true, 0, JSON.toJSON(response).toString());


                            } catch (Exception e) {
                                // A parse or save failure is reported to the listener as a failure.
                                e.printStackTrace();
                                if (mOnBind != null)
                                    mOnBind.OnStatus(false, -2, e.toString());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A failed request is reported with code -2 and the error text after
                            // the base class has handled it.
                            super.onError(e);
                            if (mOnBind != null)
                                mOnBind.OnStatus(false, -2, e.toString());
                        }
                    });
        }
        if (type == BaseEvent.EventType.STATE_DISCONNECTED) {
            LOG.e(TAG, "未连接");
            // After Pairing, Count is 1: the first drop reconnects and sets it to 0, and the next
            // drop reports failure with a null reason 1000 ms later, so two attempts are made in
            // all.
            if (Count <= 0) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mOnBind != null)
                            mOnBind.OnStatus(false, -2, null);
                    }
                }, 1000);
            } else {
                YCProtocolUtils.getInstance().connect(deviceSensor.getMAC(), deviceSensor.getModelID());
                Count--;
            }

        }
    }


    public void setOnBindStatus(PairingSmartBandForNewYc.OnBind onBind) {
        this.mOnBind = onBind;
    }


    /**
     * true with code 0 carries the server response as JSON; false with code -2 means pairing
     * failed: the connection attempts ran out, the server bind failed or the bind could not be saved.
     */
    public interface OnBind {
        void OnStatus(boolean status, int code, String reason);
    }
}
