/*
 * Pairs a band through the ProtocolUtils singleton using two callback objects installed on it:
 * appBleListener follows the Bluetooth link and protocalCallBack follows protocol events. Once
 * services are discovered the band is asked to bind. A successful bind event sets bind mode,
 * starts the first health sync, sends the stored user's profile and heart-rate zones, and asks
 * SmartBandService to bind the deviceId at most once. The returned pin and a timestamp are saved
 * locally before success reaches the OnBind listener. Disconnects are retried from the connectTime
 * budget, and PairingEnd removes both callbacks.
 */
package com.drarebex.senssuncloud.utils.action;

import android.bluetooth.BluetoothGatt;
import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drarebex.dbgreendao.model.DeviceSensor;
import com.drarebex.dbgreendao.model.UserVo;
import com.drarebex.senssuncloud.db.repository.DeviceSensorRepository;
import com.drarebex.senssuncloud.http.rxandroid.CustomSubscriber;
import com.drarebex.senssuncloud.http.rxandroid.DialogAction;
import com.drarebex.senssuncloud.http.service.SmartBandService;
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

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;

public class PairingSmartBandForIDO {

    private static final String TAG = "PairingSmartBand";
    private SmartBandService smartBandService;
    private DialogAction dialogAction;
    private DeviceSensor deviceSensor;
    private Context mContext;

    private String token;

    /**
     * Reconnects left after a drop; starting at 2 means three connect attempts in all, the one
     * from Pairing plus two retries.
     */
    private int connectTime = 2;
    /**
     * Keeps the server bind request to one per instance even if the band reports a successful bind
     * more than once.
     */
    boolean isSend = false;

    /**
     * Link-level callbacks: only discovery, disconnect and the two timeouts act; the error,
     * connecting and connected callbacks just log.
     */
    private AppBleListener appBleListener = new AppBleListener() {
        @Override
        public void onBlueToothError(int iError) {
            LOG.i(TAG, "连接错误---->");

        }

        @Override
        public void onBLEConnecting(String s) {
            LOG.i(TAG, "连接ing---->");

        }

        @Override
        public void onBLEConnected(BluetoothGatt bluetoothGatt) {
            LOG.i(TAG, "连接成功---->");
        }

        @Override
        public void onServiceDiscover(BluetoothGatt bluetoothGatt, int i) {
            // Binding is requested only after service discovery; onSysEvt below handles the
            // resulting BIND_CMD_REQUEST event.
            ProtocolUtils.getInstance().setBind();
        }

        @Override
        public void onBLEDisConnected(String address) {
            LOG.i(TAG, "连接断开---->");
            // With no retries left the drop is reported as a failure; otherwise the same MAC is
            // reconnected and one retry is spent, and if connect throws, failure is reported
            // without spending it.
            if (connectTime == 0) {
                if (mOnBind != null) {
                    mOnBind.OnStatus(false, -2, "手环连接断开---->");
                }
            } else {
                try {
                    ProtocolUtils.getInstance().connect(deviceSensor.getMAC());
                    connectTime--;
                } catch (Exception e) {
                    e.printStackTrace();
                    if (mOnBind != null) {
                        mOnBind.OnStatus(false, -2, "手环连接断开---->");
                    }
                }
            }
        }

        @Override
        public void onBLEConnectTimeOut() {
            // A connection timeout is reported at once with code -2 and does not touch the retry
            // budget.
            if (mOnBind != null) {
                mOnBind.OnStatus(false, -2, "手环连接超时---->");
            }
        }

        @Override
        public void onDataSendTimeOut(byte[] bytes) {
            // A send timeout is the only failure reported with code -1; every other failure in
            // this class uses -2.
            if (mOnBind != null) {
                mOnBind.OnStatus(false, -1, "手环数据发送超时---->");
            }

        }
    };

    /**
     * Protocol-level callbacks; only onSysEvt acts, and only on the BIND_CMD_REQUEST event.
     */
    private ProtocalCallBack protocalCallBack = new ProtocalCallBack() {
        @Override
        public void onSysEvt(int width, int index, int state, int msg) {
            // Only index and state are read; width and msg are ignored.
            LOG.i(TAG, "类型" + index + "状态" + state);
            if (index == ProtocolEvt.BIND_CMD_REQUEST.toIndex()) {
                if (state == 0) {
                    // These three device-side steps come before the user check, so they run even
                    // when no user is stored.
                    ProtocolUtils.getInstance().setBindMode(1);
                    ProtocolUtils.getInstance().setCanConnect(true);
                    // 绑定成功开始运动心率同步
                    ProtocolUtils.getInstance().firstStartSyncHealthData();

                    //设置用户信息
                    UserVo users = ApplicationEx.getmUser(mContext);

                    // Without a stored user, the profile, heart-rate zones and server bind are all
                    // skipped, and the listener hears nothing for this bind.
                    if (users != null) {
                        String birthday = users.getBirthday();
                        // The birthday is split at '-' into year, month and day integers; weight
                        // is scaled by 100 and truncated, e.g. 65.5 gives 6550; height is
                        // truncated, e.g. 172.8 gives 172; sex 2 maps to 1 and any other value to
                        // 0.
                        ProtocolUtils.getInstance().setUserinfo(users.getName(),
                                Integer.valueOf(birthday.split("-")[0]), //年
                                Integer.valueOf(birthday.split("-")[1]),   //月
                                Integer.valueOf(birthday.split("-")[2]),    //日
                                new BigDecimal(users.getWeightNoNull()).multiply(new BigDecimal(100)).intValue(), //体重
                                new BigDecimal(users.getHeightNoNull()).intValue(),              //身高
                                users.getSex() == 2 ? 1 : 0
                        );
                        //设置心率区间
                        float Heightlimint = (220 - users.getDistanceAge()) * 0.84f;//极限阈值
                        float Aerobicthreshold = (220 - users.getDistanceAge()) * 0.69f;//有氧阈值
                        float Fatburningthreshold = (220 - users.getDistanceAge()) * 0.50f;//燃脂阈值
                        // The three limits scale 220 minus getDistanceAge; for an age value of 30
                        // the base is 190, giving about 159.6, 131.1 and 95.0, which the int casts
                        // below truncate to 159, 131 and 95.
                        HeartRateInterval heartRateInterval = new HeartRateInterval();
                        heartRateInterval.setBurnFatThreshold((int) Fatburningthreshold);
                        heartRateInterval.setAerobicThreshold((int) Aerobicthreshold);
                        heartRateInterval.setLimintThreshold((int) Heightlimint);
                        ProtocolUtils.getInstance().setHeartRateInterval(heartRateInterval);
                        //上报后台
                        if (!isSend) {
                            Map<String, String> bindParams = new HashMap<>();
                            bindParams.put("deviceId", deviceSensor.getDeviceId());
                            bindParams.put("maxBind", "999");
                            // dialogAction runs at subscription, and the reply and any error come
                            // back on the main thread.
                            smartBandService.bandDeviceUrl(bindParams)
                                    .doOnSubscribe(dialogAction)
                                    .doOnSubscribe(dialogAction)
                                    .subscribeOn(AndroidSchedulers.mainThread())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new CustomSubscriber<Object>(dialogAction, mContext) {
                                        @Override
                                        public void onNext(Object response) {
                                            try {
                                                // The response is turned into JSON text and parsed
                                                // back so the pin can be read by key; a missing pin
                                                // key yields null.
                                                JSONObject b = JSON.parseObject(JSON.toJSON(response).toString());
                                                String pin = b.getString("pin");
                                                deviceSensor.setPin(pin);
                                                // Milliseconds are dropped, e.g. 1234567 becomes
                                                // 1234000, and this same value is copied onto an
                                                // existing record below.
                                                deviceSensor.setCreateTimeStamp(Calendar.getInstance().getTimeInMillis() / 1000 * 1000);
                                                DeviceSensor deviceSensor1 = DeviceSensorRepository.getDeviceSensorForDeviceId(mContext, deviceSensor.getDeviceId());
                                                // A device with no stored record is inserted; an
                                                // existing record gets the new pin and timestamp.
                                                if (deviceSensor1 == null)
                                                    DeviceSensorRepository.insertOrUpdate(mContext, deviceSensor);
                                                else {
                                                    deviceSensor1.setPin(pin);
                                                    deviceSensor1.setCreateTimeStamp(deviceSensor.getCreateTimeStamp());
                                                    DeviceSensorRepository.insertOrUpdate(mContext, deviceSensor1);
                                                }
                                                // Success reaches the listener only after the record
                                                // is saved, with the whole response as JSON text in
                                                // the reason.
                                                if (mOnBind != null) {
                                                    mOnBind.OnStatus(true, 0, JSON.toJSON(response).toString());
                                                }
                                            } catch (Exception e) {
                                                // A parse or save failure is reported to the
                                                // listener as a bind failure.
                                                e.printStackTrace();
                                                if (mOnBind != null)
                                                    mOnBind.OnStatus(false, -2, e.toString());
                                            }
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            // After the base class handles the error, the listener
                                            // is told of the failure with the error text.
                                            super.onError(e);
                                            if (mOnBind != null) {
                                                mOnBind.OnStatus(false, -2, e.toString());
                                            }
                                        }
                                    });
                            // Set as soon as the request is subscribed rather than when it
                            // returns, so a failed request is not sent again by a later bind
                            // event.
                            isSend = true;
                        }
                    }
                } else if (state == 13) {
                    // State 13 is reported as a bind failure naming the index and state; any other
                    // non-zero state is ignored and the listener is not called.
                    if (mOnBind != null) {
                        mOnBind.OnStatus(false, -2, "绑定异常 Index：" + ProtocolEvt.BIND_CMD_REQUEST.toIndex() + " error" + state);
                    }
                }
            }


        }

        // The remaining callbacks do nothing; pairing uses only onSysEvt.
        @Override
        public void onDeviceInfo(BasicInfos arg0) {
        }

        @Override
        public void onFuncTable(FunctionInfos fi) {
        }

        @Override
        public void onGsensorParam(GsensorParam gp) {
        }

        @Override
        public void onHealthHeartRate(HealthHeartRate healthHeartRate, HealthHeartRateAndItems healthHeartRateAndItems) {
        }

        // 返回的运动健康数据
        @Override
        public void onHealthSport(HealthSport healthSprot, HealthSportAndItems healthSportAndItems) {
        }

        @Override
        public void onHrSensorParam(HrSensorParam hrSensorParam) {
        }

        @Override
        public void onActivityData(SportData sportData, int transmissionType) {
        }

        @Override
        public void onLiveData(RealTimeHealthData arg0) {
        }

        @Override
        public void onLogData(byte[] arg0, boolean arg1) {
        }

        @Override
        public void onMacAddr(byte[] arg0) {
        }

        @Override
        public void onSensorData(byte[] arg0) {
        }

        // 返回睡眠数据
        @Override
        public void onSleepData(healthSleep healthSleep,
                                healthSleepAndItems healthSleepAndItems) {
        }

        @Override
        public void onSwitchDataAppBleEnd(SwitchDataAppBleEnd appBleEnd, int type) {
        }

        @Override
        public void onSwitchDataAppBlePause(SwitchDataAppBlePause appBlePause,
                                            int type) {
        }

        @Override
        public void onSwitchDataAppBleRestore(SwitchDataAppBleRestore appBleRestore,
                                              int type) {
        }

        @Override
        public void onSwitchDataAppEnd(SwitchDataAppEndReply appEndReply, int type) {
        }

        @Override
        public void onSwitchDataAppIng(SwitchDataAppIngReply appIngReply, int type) {
        }

        @Override
        public void onSwitchDataAppPause(SwitchDataAppPauseReply appPauseReply,
                                         int type) {
        }

        @Override
        public void onSwitchDataAppRestore(SwitchDataAppRestoreReply appRestoreReply,
                                           int type) {
        }

        @Override
        public void onSwitchDataAppStart(SwitchDataAppStartReply startReply, int type) {
        }

        // 返回的多功能数据
        @Override
        public void onSwitchDataBleEnd(SwitchDataBleEnd bleEnd, int type) {
        }

        @Override
        public void onSwitchDataBleIng(SwitchDataBleIng bleIng, int type) {
        }

        @Override
        public void onSwitchDataBlePause(SwitchDataBlePause blePause, int type) {
        }

        @Override
        public void onSwitchDataBleRestore(SwitchDataBleRestore bleRestore, int type) {
        }

        @Override
        public void onSwitchDataBleStart(SwitchDataBleStart bleStart, int type) {
        }

        @Override
        public void onWriteDataToBle(byte[] arg0) {
        }

        @Override
        public void healthData(byte[] healthDatas) {
        }
    };

    /**
     * Receives every outcome; events that fire while it is null are dropped, so set it before
     * Pairing.
     */
    OnBind mOnBind = null;


    public PairingSmartBandForIDO(Context context, DeviceSensor deviceSensor, SmartBandService smartBandService, DialogAction dialogAction) {
        this.deviceSensor = deviceSensor;
        this.mContext = context;
        this.smartBandService = smartBandService;
        this.dialogAction = dialogAction;
    }

    /**
     * Connects first, then installs both callbacks on the shared ProtocolUtils; they stay
     * installed until PairingEnd removes them.
     */
    public void Pairing() {
        LOG.e(TAG, "连接手环" + deviceSensor.getMAC());
        ProtocolUtils.getInstance().connect(deviceSensor.getMAC());
        ProtocolUtils.getInstance().setBleListener(appBleListener);
        ProtocolUtils.getInstance().setProtocalCallBack(protocalCallBack);
    }

    /**
     * Removes only this object's listener and callback; the connection itself is not closed here.
     */
    public void PairingEnd() {
        ProtocolUtils.getInstance().removeListener(appBleListener);
        ProtocolUtils.getInstance().removeProtocalCallBack(protocalCallBack);
    }


    public void setOnBindStatus(OnBind onBind) {
        this.mOnBind = onBind;
    }


    /**
     * status true with code 0 carries the server response as JSON; false comes with -1 for a data
     * send timeout, or -2 for a drop with no retries left, a connect timeout, bind state 13, a
     * failed request or a failed save.
     */
    public interface OnBind {
        void OnStatus(boolean status, int code, String reason);
    }
}
