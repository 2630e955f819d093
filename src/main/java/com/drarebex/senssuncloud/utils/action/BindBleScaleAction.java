/*
 * Control runs from Pairing into the scale library's callbacks, which are posted onto a
 * main-looper handler, then into the server request, then back to the library's user query, whose
 * answer ends the bind. The fields count, bound and ended are the shared state. count limits
 * reconnects. bound marks that the server accepted the bind, and it gates both the user answer and
 * any later disconnect. ended silences every later report. The listener is read only when a result
 * is reported, and PairingEnd removes what Pairing registered.
 */
package com.drarebex.senssuncloud.utils.action;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.drarebex.dbgreendao.model.DeviceSensor;
import com.drarebex.senssuncloud.db.repository.DeviceSensorRepository;
import com.drarebex.senssuncloud.http.rxandroid.CustomSubscriber;
import com.drarebex.senssuncloud.http.rxandroid.DialogAction;
import com.drarebex.senssuncloud.http.service.ScaleService;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import drarebex.blelib.device.scale.cloudblelib.BleCloudProtocolUtils;
import drarebex.blelib.device.scale.cloudblelib.SimpleBleDeviceListener;
import drarebex.blelib.model.SysUserInfo;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Binds a Bluetooth scale: connects to it (trying twice), reports the bind to the server, stores
 * the scale with the PIN the server gives the user, and asks the scale for the users it already
 * keeps. OnBind hears the outcome with those users. PairingEnd must follow, to stop listening.
 */
public class BindBleScaleAction {

    private final Context mContext;
    private final ScaleService scaleService;
    private final DialogAction dialogAction;
    /**
     * Each library callback is posted here, so it runs on the main thread, the same thread the
     * server response is observed on; the flags below are therefore read and written from one
     * thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private DeviceSensor deviceSensor;
    private OnBind mOnBind;
    /**
     * Connect attempts left. Pairing spends one, so the first disconnect reconnects (1 to 0) and
     * the second reports failure, for two attempts in all.
     */
    private int count = 2;
    private boolean bound;
    private boolean ended;

    private final SimpleBleDeviceListener bleDeviceListener = new SimpleBleDeviceListener() {
        @Override
        public void onConnected(String mac) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // A reconnect after the server bind does not send the bind request again.
                    if (!bound) {
                        bindOnServer();
                    }
                }
            });
        }

        @Override
        public void onDisconnected(String mac, int reason) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // After the server bind, or after pairCancel's own Disconnect, a drop is not a
                    // failure and does not lead to a reconnect.
                    if (bound || ended) {
                        return;
                    }
                    if (count <= 0) {
                        report(false, null);
                    } else {
                        count--;
                        BleCloudProtocolUtils.getInstance().Connect(deviceSensor.getMAC(), deviceSensor.getModelID());
                    }
                }
            });
        }
    };

    private final BleCloudProtocolUtils.OnAllUsers onAllUsers = new BleCloudProtocolUtils.OnAllUsers() {
        @Override
        public void OnShow(final ArrayList<SysUserInfo> users, boolean complete, final int maxUser) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // A user list that arrives before the server bind or after the end is ignored.
                    if (!bound || ended) {
                        return;
                    }
                    // The scale's user limit is stored with the sensor before success is reported.
                    deviceSensor.setMaxCount(maxUser);
                    DeviceSensorRepository.insertOrUpdate(mContext, deviceSensor);
                    report(true, users);
                }
            });
        }
    };

    public BindBleScaleAction(Context context, ScaleService scaleService, DialogAction dialogAction) {
        this.mContext = context;
        this.scaleService = scaleService;
        this.dialogAction = dialogAction;
    }

    public void setOnBindStatus(OnBind onBind) {
        this.mOnBind = onBind;
    }

    public void Pairing(DeviceSensor deviceSensor) {
        this.deviceSensor = deviceSensor;
        BleCloudProtocolUtils.getInstance().addOnBleDeviceListener(bleDeviceListener);
        BleCloudProtocolUtils.getInstance().setOnAllUsers(onAllUsers);
        // Counts this first connect against the two attempts.
        count--;
        BleCloudProtocolUtils.getInstance().Connect(deviceSensor.getMAC(), deviceSensor.getModelID());
    }

    /** Gives up: drops the connection; no result is reported afterwards. */
    public void pairCancel() {
        ended = true;
        BleCloudProtocolUtils.getInstance().Disconnect();
    }

    /** Stops listening to the scale. */
    public void PairingEnd() {
        ended = true;
        BleCloudProtocolUtils.getInstance().removeOnBleDeviceListener(bleDeviceListener);
        BleCloudProtocolUtils.getInstance().RemoveOnAllUsers(onAllUsers);
        // Drops callbacks that were posted but have not run yet, so none of them reaches report
        // after the end.
        handler.removeCallbacksAndMessages(null);
    }

    private void bindOnServer() {
        Map<String, String> params = new HashMap<>();
        params.put("deviceId", deviceSensor.getDeviceId());
        params.put("maxBind", "999");
        scaleService.bandDeviceUrl(params)
                .doOnSubscribe(dialogAction)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<Object>(dialogAction, mContext) {
                    @Override
                    public void onNext(Object response) {
                        try {
                            // The response is converted to JSON and back to read its pin field; a
                            // response that does not parse as an object throws, and the catch
                            // reports that as failure.
                            deviceSensor.setPin(JSON.parseObject(JSON.toJSON(response).toString()).getString("pin"));
                            // Truncated to whole seconds: 1700000000123 becomes 1700000000000.
                            deviceSensor.setCreateTimeStamp(Calendar.getInstance().getTimeInMillis() / 1000 * 1000);
                            DeviceSensorRepository.insertOrUpdate(mContext, deviceSensor);
                            // Set before the query so that the user answer passes the guard in
                            // OnShow.
                            bound = true;
                            BleCloudProtocolUtils.getInstance().QueryAllUserInfo();
                        } catch (Exception e) {
                            e.printStackTrace();
                            report(false, null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        report(false, null);
                    }
                });
    }

    private void report(boolean ok, List<SysUserInfo> users) {
        if (mOnBind != null && !ended) {
            // haveMember is true only for a non-empty list; a failure passes null, so it is false
            // then.
            mOnBind.OnStatus(ok, users != null && !users.isEmpty(), users);
        }
    }

    public interface OnBind {
        void OnStatus(boolean isOk, boolean haveMember, List<SysUserInfo> users);
    }
}
