/*
 * Binds a scanned Bluetooth device, either a scale or a wrist band, to the current user: it
 * connects through the matching device protocol stack, records the binding with the server, stores
 * the device locally and reports the result through a Callback. Scale binds go through bindScale,
 * which either connects straight away or first asks the server for the user-to-PIN map, and the
 * scale's listeners then delete every user the scale reports, one at a time, before success is
 * reported. Band binds go through bindBand, which connects through one of three band stacks; the
 * connection events then lead to bindDevice or, for one stack, to onSysEvt. All paths share the
 * fields deviceSensor, callback, isBind, connectCount and the deletion queue, and the timeout
 * runnable posted at the start of a bind stays live until unRegister removes it. Callback's
 * default methods call unRegister on the static instance, so that instance must come from
 * getInstance before any result is delivered.
 */
package com.drarebex.senssuncloudv3.utils;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.drarebex.dbgreendao.model.DeviceSensor;
import com.drarebex.dbgreendao.model.DeviceUser;
import com.drarebex.dbgreendao.model.TMallBean;
import com.drarebex.dbgreendao.model.UserVo;
import com.drarebex.senssuncloudv2.base.MyApp;
import com.drarebex.senssuncloudv2.db.repository.DeviceSensorRepository;
import com.drarebex.senssuncloudv2.db.repository.DeviceUserRepository;
import com.drarebex.senssuncloudv2.db.repository.TMallRepository;
import com.drarebex.senssuncloudv2.db.repository.UserRepository;
import com.drarebex.senssuncloudv2.http.RetrofitManager;
import com.drarebex.senssuncloudv2.http.rxandroid.CustomSubscriber;
import com.drarebex.senssuncloudv2.http.service.ScaleService;
import com.drarebex.senssuncloud.service.ScaleBindService;
import com.drarebex.senssuncloudv2.utils.SmartBand;
import com.drarebex.senssuncloudv3.activity.common.GlobalV3;
import com.drarebex.senssuncloudv3.bean.ResponseMessage;
import com.util.LOG;
import com.util.LocalConfig.PreferencesUtils;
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
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import drarebex.blelib.device.scale.cloudblelib.BleCloudProtocolUtils;
import drarebex.blelib.device.scale.cloudblelib.BleDeviceListener;
import drarebex.blelib.device.scale.cloudblelib.SimpleBleDeviceListener;
import drarebex.blelib.device.smartband.czjkblelib.CZJKProtocolUtils;
import drarebex.blelib.device.smartband.ycblelib.YCProtocolUtils;
import drarebex.blelib.model.BaseEvent;
import drarebex.blelib.model.BleDevice;
import drarebex.blelib.model.SysUserInfo;
import drarebex.blelib.model.TaoBaoBean;

/**
 * Holds the state of one bind at a time; starting a new bind overwrites deviceSensor and callback,
 * so overlapping binds share and clobber each other's state.
 */
public class DeviceBindUtils {
    private static final String TAG = "DeviceBindUtils";
    /**
     * Device being bound, taken from the scanned BleDevice at the start of each bind; every
     * listener below reads it, so it must be set before any of them fires.
     */
    private DeviceSensor deviceSensor;
    private ScaleService scaleService;
    private Context context;
    /**
     * Receiver of the current bind's result, replaced by each bindScale or bindBand call.
     */
    private Callback callback;
    /**
     * Set only when onConnected inserts a new device row; a scale disconnect then counts as
     * success instead of a reason to reconnect. bindScale clears it and bindBand does not touch
     * it.
     */
    boolean isBind;
    /**
     * Error codes handed to Callback.onFail; other paths also pass 0, 607, 13 or -2.
     */
    public static final int NETWORK_ERROR = 404;
    public static final int TIMER_OUT_ERROR = 202;
    public static final int BLUETOOTH_ERROR = 101;
    /**
     * Lazily created shared instance; Callback's default methods reach it directly.
     */
    static DeviceBindUtils deviceBindUtils;
    /**
     * Bound to the main looper, so the timeout runnable runs on the main thread whichever thread
     * posted it.
     */
    static Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Runs timerOut milliseconds after a bind starts unless unRegister removed it first; it
     * disconnects the cloud scale stack even during a band bind and then reports TIMER_OUT_ERROR.
     */
    private Runnable timerOut_run = new Runnable() {
        @Override
        public void run() {
            BleCloudProtocolUtils.getInstance().Disconnect();
            if (callback != null) {
                callback.onFail(TIMER_OUT_ERROR);
            }
        }
    };
    /**
     * Built once in register and kept so that unRegister can remove the same object it added.
     */
    private BleDeviceListener bleDeviceListener;
    /**
     * Reconnect budget. Starting from 3, onDisconnected reconnects at 3, 2 and 1 and fails at 0,
     * giving three retries; bindBand spends one on its first connect, so from 3 a band gets that
     * attempt plus two reconnects.
     */
    private int connectCount = 3;

    /**
     * The context is kept for every repository, service and callback call made later.
     */
    public DeviceBindUtils(Context context) {
        this.context = context;
        scaleService = new RetrofitManager().create(ScaleService.class);
    }

    /**
     * Restarts the cloud scale SDK with the application context, then attaches this object's
     * listeners again, since the restart happens before register runs.
     */
    public void resetScale() {
        BleCloudProtocolUtils.getInstance().Disconnect();
        BleCloudProtocolUtils.getInstance().init(MyApp.application);
        register();
    }

    /**
     * The listener object is built only on the first call; every call hands that same object plus
     * the two callback fields to the shared BleCloudProtocolUtils instance.
     */
    public void register() {
        if (bleDeviceListener == null) {
            bleDeviceListener = new SimpleBleDeviceListener() {
                @Override
                public void onConnected(String mac) {
                    LOG.d(TAG, "onConnected: " + mac);
                    // On connect the PIN is forced to the fixed value "0001" before the device is
                    // saved.
                    deviceSensor.setPin("0001");
                    //createTimeStamp 截取到秒
                    deviceSensor.setCreateTimeStamp(Calendar.getInstance().getTimeInMillis() / 1000 * 1000);
                    // Only a device with no stored row is inserted, and only then is isBind set;
                    // reconnecting to an already stored device leaves isBind false, so its next
                    // disconnect leads to retries instead of success.
                    DeviceSensor dbDevice = DeviceSensorRepository.getDeviceSensorForDeviceId(context, deviceSensor.getDeviceId());
                    if (dbDevice == null) {
                        DeviceSensorRepository.insertOrUpdate(context, deviceSensor);
                        isBind=true;
                    }
                    // The scale's reply arrives in onAllUsers.OnShow, which starts deleting the
                    // reported users.
                    BleCloudProtocolUtils.getInstance().QueryAllUserInfo();
                    // Starts ScaleBindService once the scale is connected.
                    Intent i = new Intent(context, ScaleBindService.class);
                    context.startService(i);
                }

                @Override
                public void onDisconnected(String mac, int reason) {
                    // With a fresh binding stored, the disconnect is treated as the end of a
                    // successful bind.
                    if (isBind) {
                        if (callback != null) {
                            callback.onSuccess(deviceSensor);
                        }
                    } else {
                        // Budget spent: report a Bluetooth failure and stop reconnecting.
                        if (connectCount <= 0) {
                            if (callback != null) {
                                callback.onFail(BLUETOOTH_ERROR);
                            }
                        } else {
                            try {
                                // Blocks the thread that delivered the disconnect for two seconds
                                // before trying again.
                                Thread.sleep(2000);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            LOG.d(TAG, "onDisconnected: connectCount" + connectCount);
                            // Reconnects with the same MAC and model, then spends one unit of the
                            // budget.
                            BleCloudProtocolUtils.getInstance().Connect(deviceSensor.getMAC(), deviceSensor.getModelID());
                            connectCount--;
                        }
                    }
                }
            };
        }
        BleCloudProtocolUtils.getInstance().addOnBleDeviceListener(bleDeviceListener);
        BleCloudProtocolUtils.getInstance().setOnAllUsers(onAllUsers);
        BleCloudProtocolUtils.getInstance().setOnUserInfoStatus(onUserInfoStatus);
    }

    /**
     * Not synchronized; the context from the first call is kept, and later calls ignore their
     * argument.
     */
    public static DeviceBindUtils getInstance(Context context) {
        if (deviceBindUtils == null) {
            deviceBindUtils = new DeviceBindUtils(context);
        }
        return deviceBindUtils;
    }

    /**
     * Resets the success flag and the retry budget, starts the timeout, and takes the device id
     * from the first manufacturer-data entry before choosing a path.
     */
    public void bindScale(BleDevice bleDevice, int timerOut, Callback callback) {
        this.callback = callback;
        isBind = false;
        connectCount = 3;
        // The timeout stays posted until unRegister runs, which the default Callback methods do on
        // any result.
        mHandler.postDelayed(timerOut_run, timerOut);
        deviceSensor = ((DeviceSensor) bleDevice.getObject());
        deviceSensor.setDeviceId(bleDevice.getManuData()[0]);
        // Single-user mode saves the device to preferences and the database, connects through
        // ScaleCoreUtils and reports success at once, with no server call and no waiting for the
        // connection.
        if (GlobalV3.isSingleVision) {
            PreferencesUtils.saveMenberConfig("member", "Single_DEVICE_SCALE", new Gson().toJson(deviceSensor));
            DeviceSensorRepository.insertOrUpdate(context, deviceSensor);
            ScaleCoreUtils.getInstance(context).connect(deviceSensor);

           List<UserVo> mUserVos=UserRepository.getAllUserVoSubser(context,GlobalV3.SINGLE_USER_ID);
           for (int i=1000;i<mUserVos.size();i++){
               mUserVos.get(i).setPin(i+"");
           }
            if (callback != null) {
                callback.onSuccess(deviceSensor);
            }
            return;
        }
        // Only the three broadcast scale types are bound on the server here; every other type is
        // just connected through ScaleCoreUtils, and no callback is made from this method for it.
        if (deviceSensor != null) {
            switch (DeviceSensor.GetDevice(deviceSensor.getDeviceId())) {
                case SS_BroadCast_Scale_DC:
                case SS_BroadCast_Scale_AC:
                case SS_BroadCast_Scale_NO_Fat:
                    TaoBaoBean taoBaoBean = bleDevice.getTaoBaoBean();
                    // Broadcast scales flagged as TMall first fetch TMall data by the lower-cased
                    // MAC; on success the data is stored, the global flag is set and the server
                    // binding follows.
                    if (taoBaoBean != null && taoBaoBean.isTMall()) {
                        scaleService.getTmallDataByMac(taoBaoBean.getMac().toLowerCase())
                                .subscribeOn(Schedulers.computation()).observeOn(Schedulers.computation())
                                .subscribe(new CustomSubscriber<TMallBean>(context) {
                                    @Override
                                    public void onNext(TMallBean bean) {
                                        TMallRepository.insertOrUpdate(context, bean);//插入 TMALL 表
                                        GlobalV3.isTMall = true;
                                        bindScale();
                                    }

                                    @Override
                                    public void onError(ResponseMessage message) {
                                        super.onError(message);
                                        int code = 0;
                                        // Only server error "607" stores the device with the fixed
                                        // PIN; the callback then gets 607, and any other error
                                        // reports 0.
                                        if (message != null && "607".equals(message.errcode)) {
                                            deviceSensor.setPin("0001");
                                            DeviceSensorRepository.insertOrUpdate(context, deviceSensor);
                                            code = 607;
                                        }
                                        if (callback != null) {
                                            callback.onFail(code);
                                        }
                                    }
                                });
                    } else {
                        bindScale();
                    }
                    break;
                default:
                    ScaleCoreUtils.getInstance(context).connect(deviceSensor);
                    break;
            }
        }
    }

    /**
     * Starts the timeout and connects through the stack for this band type. A type not listed here
     * gets only the timeout, which later reports TIMER_OUT_ERROR.
     */
    public void bindBand(final BleDevice bleDevice, int timerOut, Callback callback) {
        this.callback = callback;
        mHandler.postDelayed(timerOut_run, timerOut);
        deviceSensor = ((DeviceSensor) bleDevice.getObject());
        deviceSensor.setDeviceId(bleDevice.getManuData()[0]);

        switch (deviceSensor.getDevice()) {
            case CZ_BLE_Band:
            case YC_BLE_Band:
                // Registering lets bleConnect receive the stack's connection events; the check
                // avoids EventBus's exception on a second registration.
                if (!EventBus.getDefault().isRegistered(this)) {
                    EventBus.getDefault().register(this);
                }
                // Drops any existing CZJK connection so that the new MAC is not blocked by an old
                // link.
                if (CZJKProtocolUtils.getInstance().isConnDevice()) {
                    CZJKProtocolUtils.getInstance().Disconnect();
                }
                CZJKProtocolUtils.getInstance().connect(deviceSensor.getMAC());
                connectCount--;
                break;


            case YC_BLE_Band_2:
            case YC_BLE_Band_3:
            case BLE_Band_Scale:
                if (!EventBus.getDefault().isRegistered(this)) {
                    EventBus.getDefault().register(this);
                }
                YCProtocolUtils.getInstance().connect(deviceSensor.getMAC(), deviceSensor.getModelID());
                connectCount--;
                break;
            // IDO bands report through the listener and protocol callback instead of EventBus;
            // binding continues in onServiceDiscover and onSysEvt, and the retry budget is not
            // used.
            case IDO_BLE_Band:
                //手环配对
                LOG.e(TAG, "连接手环" + deviceSensor.getMAC());
                ProtocolUtils.getInstance().setBleListener(appBleListener);
                ProtocolUtils.getInstance().setProtocalCallBack(protocalCallBack);
                ProtocolUtils.getInstance().connect(deviceSensor.getMAC());
                break;
        }
    }

    /**
     * Queue of scale users still to delete; its head is removed once the scale acknowledges that
     * user's deletion.
     */
    List<SysUserInfo> delUserInfos = new ArrayList<>();
    /**
     * Saves the scale's maximum user count, replaces the queue with the reported users and starts
     * deleting them; an empty list leads straight to onSuccess.
     */
    BleCloudProtocolUtils.OnAllUsers onAllUsers = new BleCloudProtocolUtils.OnAllUsers() {

        @Override
        public void OnShow(ArrayList<SysUserInfo> users, boolean complete, int maxUser) {
            deviceSensor.setMaxCount(maxUser);
            DeviceSensorRepository.insertOrUpdate(context, deviceSensor);
            delUserInfos = users;
            delUserInfo();
        }
    };
    /**
     * A status value of 2 is taken as the reply to a deletion. The head of the queue is removed
     * when the reply carries its PIN or the model's fixed PIN; otherwise the head stays and
     * delUserInfo sends the same deletion again.
     */
    BleCloudProtocolUtils.OnUserInfoStatus onUserInfoStatus = new BleCloudProtocolUtils.OnUserInfoStatus() {

        @Override
        public void OnListener(int value, String PIN) {
            if (value == 2) {
                LOG.e("Pin", "收到响应");

                // Super_fat_Scale3 acknowledges with the fixed PIN "FFFF", other scales with
                // "0000"; either one, or the user's own PIN, counts as confirmation.
                if (deviceSensor.getDevice() == DeviceSensor.DeviceTypeMode.SS_BLE_Super_fat_Scale3) {
                    if (delUserInfo != null) {
                        if (PIN.equals("FFFF")) {
                            delUserInfos.remove(delUserInfo);
                            LOG.e("Pin", "删除：" + delUserInfo);
                        } else if (PIN.equals(delUserInfo.getPIN())) {
                            delUserInfos.remove(delUserInfo);
                            LOG.e("Pin", "删除：" + delUserInfo.getPIN() + delUserInfo);
                        }
                    }
                } else {
                    if (delUserInfo != null) {
                        if (PIN.equals("0000")) {
                            delUserInfos.remove(delUserInfo);
                            LOG.e("Pin", "删除：" + delUserInfo);
                        } else if (PIN.equals(delUserInfo.getPIN())) {
                            delUserInfos.remove(delUserInfo);
                            LOG.e("Pin", "删除：" + delUserInfo.getPIN() + delUserInfo);
                        }
                    }
                }
                //继续删除下一个用户
                delUserInfo();
            }
        }
    };

    /**
     * Sends a delete for the head of the queue, or reports success once the queue is empty; if the
     * scale is not connected it does nothing and the chain stops. For users A and B: delete A,
     * ack, remove A, delete B, ack, remove B, empty queue, onSuccess.
     */
    public void delUserInfo() {
        if (BleCloudProtocolUtils.getInstance().isConnect() == BluetoothProfile.STATE_CONNECTED) {
            if (delUserInfos.size() > 0) {
                delUserInfo = delUserInfos.get(0);
                if (deviceSensor.getDevice() == DeviceSensor.DeviceTypeMode.SS_BLE_Super_fat_Scale3) {
                    BleCloudProtocolUtils.getInstance().DelUserInfo(delUserInfo.getPIN());
                } else {
                    BleCloudProtocolUtils.getInstance().DelUserInfo(delUserInfo.getPIN());
                }
            } else {
                if (callback != null) {
                    callback.onSuccess(deviceSensor);
                }
            }
        }
    }

    /**
     * The user whose deletion is awaiting the scale's reply; it is compared with the PIN in each
     * status reply.
     */
    private SysUserInfo delUserInfo;

    /**
     * Registers the scale on the server with the first 22 characters of the device id, so the id
     * must be at least that long. The server replies with a map from user id to PIN.
     */
    private void bindScale() {
        scaleService.bindDevice(deviceSensor.getDeviceId().substring(0, 22), "7")
                .subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
                .subscribe(new CustomSubscriber<Object>(context) {
                    @Override
                    public void onNext(Object o) {
                        // The response is re-serialized with Gson and parsed with fastjson so that
                        // its keys, the user ids, can be iterated.
                        JSONObject jsonObject = JSONObject.parseObject(new Gson().toJson(o));
                        Set<String> keySet = jsonObject.keySet();
                        // Each user id and PIN pair is stored as a DeviceUser; the device takes
                        // the current user's PIN only if that user appears, otherwise it keeps the
                        // PIN it already has.
                        UserVo userVo = MyApp.getCurrentUser(context);
                        String pin = "0";
                        for (String userId : keySet) {
                            pin = jsonObject.getString(userId);
                            DeviceUser db = new DeviceUser();
                            db.setDeviceId(deviceSensor.getDeviceId());
                            db.setPin(pin);
                            db.setUserId(userId);
                            DeviceUserRepository.insertOrUpdate(context, db);
                            if (userVo.getUserId().equals(userId)) {
                                deviceSensor.setPin(pin);
                            }
                        }
                        // The device is saved and connected before success is reported.
                        DeviceSensorRepository.insertOrUpdate(context, deviceSensor);
                        ScaleCoreUtils.getInstance(context).connect(deviceSensor);
                        if (callback != null) {
                            callback.onSuccess(deviceSensor);
                        }
                    }

                    @Override
                    public void onError(ResponseMessage message) {
                        // On any error the device still gets the fixed PIN, is saved and is
                        // connected, so it stays usable locally; onFail then gets 607 or 0.
                        int code = 0;
                        if (message != null && "607".equals(message.errcode)) {
                            code = 607;
                        }
                        deviceSensor.setPin("0001");
                        DeviceSensorRepository.insertOrUpdate(context, deviceSensor);
                        ScaleCoreUtils.getInstance(context).connect(deviceSensor);
                        if (callback != null) {
                            callback.onFail(code);
                        }
                    }
                });
    }

    /**
     * Registers a band on the server and reads the "pin" field of the reply; subscribed and
     * observed on the main thread.
     */
    private void bindDevice(String deviceId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("device_id", deviceId);
        scaleService.bindDevice(deviceId, "8")
                .subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<Object>(context) {
                    @Override
                    public void onNext(Object o) {
                        try {
                            JSONObject personJson = JSON.parseObject(JSON.toJSON(o).toString());
                            String pin = personJson.getString("pin");
                            deviceSensor.setPin(pin);
                            //createTimeStamp 截取到秒
                            deviceSensor.setCreateTimeStamp(Calendar.getInstance().getTimeInMillis() / 1000 * 1000);
                            DeviceSensor dbDevice = DeviceSensorRepository.getDeviceSensorForDeviceId(context, deviceSensor.getDeviceId());
                            // As in onConnected, only a device with no stored row is inserted.
                            if (dbDevice == null) {
                                DeviceSensorRepository.insertOrUpdate(context, deviceSensor);
                            }
                            // Success is reported before the band's stack is set up, so the
                            // default Callback has already unregistered the listeners when setBind
                            // runs.
                            if (callback != null) {
                                callback.onSuccess(deviceSensor);
                            }
                            // CZ and YC bands use the CZJK stack, YC_BLE_Band_2, YC_BLE_Band_3 and
                            // BLE_Band_Scale use the YC stack; other types, IDO included, get no
                            // setup here.
                            switch (deviceSensor.getDevice()) {
                                case CZ_BLE_Band:
                                case YC_BLE_Band:
                                    SmartBand.CZJKInit(context);
                                    CZJKProtocolUtils.getInstance().setBind();
                                    break;
                                case YC_BLE_Band_2:
                                case YC_BLE_Band_3:
                                case BLE_Band_Scale:
                                    SmartBand.NewYcInit(context, true);
                                    YCProtocolUtils.getInstance().setBind();
                                    break;
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            if (callback != null) {
                                callback.onFail(NETWORK_ERROR);
                            }
                        }
                    }

                    @Override
                    public void onError(ResponseMessage message) {
                        super.onError(message);
                        int code = 0;
                        // Server error "607" stores the device with the fixed PIN and passes 607
                        // on; other errors pass 0.
                        if (message != null && "607".equals(message.errcode)) {
                            code = 607;
                            deviceSensor.setPin("0001");
                            DeviceSensorRepository.insertOrUpdate(context, deviceSensor);
                        }
                        if (callback != null) {
                            callback.onFail(code);
                        }
                    }
                });
    }

    /**
     * Fills in the PIN only when the device has none, so an existing PIN wins over the argument.
     */
    private void bandDeviceSg(String pin, int errCode) {
        if (deviceSensor.getPin() == null) {
            deviceSensor.setPin(pin);
        }
        LOG.d(TAG, "bandDeviceSg: " + deviceSensor.getPin());
    }


    /**
     * Removes all listeners, then stops the cloud scale SDK.
     */
    public void cancel() {
        unRegister();
        BleCloudProtocolUtils.getInstance().stopSDK();
    }

    /**
     * Clears the pending timeout and detaches this object from EventBus and from every protocol
     * stack it registered with; it is reached from cancel and from the default Callback methods.
     */
    public void unRegister() {
        mHandler.removeCallbacks(timerOut_run);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        BleCloudProtocolUtils.getInstance().RemoveAllOnUserInfoStatus();
        BleCloudProtocolUtils.getInstance().removeOnBleDeviceListener(bleDeviceListener);
        BleCloudProtocolUtils.getInstance().RemoveOnAllUsers(onAllUsers);
        ProtocolUtils.getInstance().removeListener(appBleListener);
        ProtocolUtils.getInstance().removeProtocalCallBack(protocalCallBack);
    }

    /**
     * Field initializers run at construction in declaration order; the same two objects are
     * installed in bindBand and removed in unRegister.
     */
    private ProtocalCallBack protocalCallBack = getProtocolCallback();
    private AppBleListener appBleListener = getIDOBleCallback();

    /**
     * Of all these callbacks, only onSysEvt acts; the others are empty.
     */
    @NonNull
    private ProtocalCallBack getProtocolCallback() {
        return new ProtocalCallBack() {
            @Override
            public void onWriteDataToBle(byte[] data) {

            }

            @Override
            public void healthData(byte[] data) {

            }

            @Override
            public void onSensorData(byte[] data) {

            }

            @Override
            public void onLogData(byte[] data, boolean bb) {

            }

            @Override
            public void onActivityData(SportData sportData, int total_num) {

            }

            @Override
            public void onSleepData(healthSleep data1, healthSleepAndItems data2) {

            }

            @Override
            public void onDeviceInfo(BasicInfos basicInfos) {

            }

            @Override
            public void onGsensorParam(GsensorParam gsensorParam) {

            }

            @Override
            public void onHrSensorParam(HrSensorParam hrSensorParam) {

            }

            @Override
            public void onMacAddr(byte[] macAddr) {

            }

            @Override
            public void onSwitchDataBleStart(SwitchDataBleStart switchDataBleStart, int flag) {

            }

            @Override
            public void onSwitchDataBlePause(SwitchDataBlePause switchDataBlePause, int flag) {

            }

            @Override
            public void onSwitchDataBleRestore(SwitchDataBleRestore switchDataBleRestore, int flag) {

            }

            @Override
            public void onSwitchDataBleEnd(SwitchDataBleEnd switchDataBleEnd, int flag) {

            }

            @Override
            public void onSwitchDataBleIng(SwitchDataBleIng switchDataBleIng, int flag) {

            }

            @Override
            public void onSwitchDataAppStart(SwitchDataAppStartReply switchDataAppStartReply, int flag) {

            }

            @Override
            public void onSwitchDataAppPause(SwitchDataAppPauseReply switchDataAppPauseReply, int flag) {

            }

            @Override
            public void onSwitchDataAppRestore(SwitchDataAppRestoreReply switchDataAppRestoreReply, int flag) {

            }

            @Override
            public void onSwitchDataAppEnd(SwitchDataAppEndReply switchDataAppEndReply, int flag) {

            }

            @Override
            public void onSwitchDataAppIng(SwitchDataAppIngReply switchDataAppIngReply, int flag) {

            }

            @Override
            public void onSwitchDataAppBleEnd(SwitchDataAppBleEnd switchDataAppBleEnd, int flag) {

            }

            @Override
            public void onSwitchDataAppBlePause(SwitchDataAppBlePause switchDataAppBlePause, int flag) {

            }

            @Override
            public void onSwitchDataAppBleRestore(SwitchDataAppBleRestore switchDataAppBleRestore, int flag) {

            }

            @Override
            public void onLiveData(RealTimeHealthData realTimeHealthData) {

            }

            @Override
            public void onHealthSport(HealthSport healthSport, HealthSportAndItems healthSportAndItems) {

            }

            @Override
            public void onHealthHeartRate(HealthHeartRate healthHeartRate, HealthHeartRateAndItems healthHeartRateAndItems) {

            }

            @Override
            public void onFuncTable(FunctionInfos functionInfos) {

            }

            // Handles the reply to the bind command. On error 0 it sets bind mode, allows
            // connection, starts the health sync, sends the user's profile and heart-rate zones,
            // then registers the band on the server. Error 13 is reported through onFail; any
            // other error sends no result, so the timeout reports later.
            @Override
            public void onSysEvt(int type, int event, int error, int step) {
                LOG.i("PairingSmartBand", "类型" + event + "状态" + error);
                //绑定/解绑的回调
                if (event == ProtocolEvt.BIND_CMD_REQUEST.toIndex()) {
                    //绑定成功
                    if (error == 0) {
                        ProtocolUtils.getInstance().setBindMode(1);
                        ProtocolUtils.getInstance().setCanConnect(true);
                        //开始同步数据
                        ProtocolUtils.getInstance().firstStartSyncHealthData();
                        // 添加用户数据
                        UserVo userVo = MyApp.getCurrentUser(context);
                        // Without a current user, neither the profile nor the server binding is
                        // sent, and the timeout ends the bind.
                        if (userVo != null) {
                            // The birthday is split on '-' into year, month and day; weight is
                            // scaled by 100 and truncated, so 65.5 becomes 6550; height is
                            // truncated; sex 2 maps to 1 and anything else to 0.
                            ProtocolUtils.getInstance().setUserinfo(userVo.getName(),
                                    Integer.valueOf(userVo.getBirthday().split("-")[0]),
                                    Integer.valueOf(userVo.getBirthday().split("-")[1]),
                                    Integer.valueOf(userVo.getBirthday().split("-")[2]),
                                    new BigDecimal(userVo.getWeightNoNull()).multiply(new BigDecimal(100)).intValue(),
                                    new BigDecimal(userVo.getHeightNoNull()).intValue(),
                                    userVo.getSex() == 2 ? 1 : 0);
                            // Zones are fractions of 220 minus age, truncated to int. For age 30:
                            // 190 × 0.84 = 159.6 gives 159, 190 × 0.69 = 131.1 gives 131, and 190
                            // × 0.5 gives 95.
                            float limitThreshold = (220 - userVo.getDistanceAge()) * 0.84f;
                            float aerobicThreshold = (220 - userVo.getDistanceAge()) * 0.69f;
                            float burnFatThreshold = (220 - userVo.getDistanceAge()) * 0.5f;
                            HeartRateInterval Interval = new HeartRateInterval();
                            Interval.setBurnFatThreshold((int) burnFatThreshold);
                            Interval.setAerobicThreshold((int) aerobicThreshold);
                            Interval.setLimintThreshold((int) limitThreshold);
                            ProtocolUtils.getInstance().setHeartRateInterval(Interval);
                            bindDevice(deviceSensor.getDeviceId());
                        }
                    } else {
                        //绑定失败
                        if (error == 13) {
                            if (callback != null) {
                                callback.onFail(error);
                            }
                        }

                    }
                }
            }
        };
    }

    @NonNull
    private AppBleListener getIDOBleCallback() {
        return new AppBleListener() {
            @Override
            public void onBlueToothError(int errorCode) {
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
            public void onServiceDiscover(BluetoothGatt gatt, int status) {
                ProtocolUtils.getInstance().setBind();
            }

            @Override
            public void onBLEDisConnected(String address) {
                LOG.i(TAG, "连接断开---->");
            }

            @Override
            public void onBLEConnectTimeOut() {

            }

            @Override
            public void onDataSendTimeOut(byte[] data) {

            }
        };
    }


    /**
     * Delivered on the main thread. On connect, single-user mode saves the band locally, reports
     * success and sets up the stack; otherwise the server binding runs through bindDevice.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void bleConnect(BaseEvent baseEvent) {
        BaseEvent.EventType eventType = baseEvent.getEventType();
        if (eventType == BaseEvent.EventType.STATE_CONNECTED) {
            LOG.e(TAG, "已连接");

            if (GlobalV3.isSingleVision) {
                //createTimeStamp 截取到秒
                deviceSensor.setCreateTimeStamp(Calendar.getInstance().getTimeInMillis() / 1000 * 1000);
                PreferencesUtils.saveMenberConfig("member", "SINGLE_DEVICE_BAND", new Gson().toJson(deviceSensor));
                DeviceSensorRepository.insertOrUpdate(context, deviceSensor);

                DeviceSensor dbDevice = DeviceSensorRepository.getDeviceSensorForDeviceId(context, deviceSensor.getDeviceId());
                if (dbDevice == null) {
                    DeviceSensorRepository.insertOrUpdate(context, deviceSensor);
                }
                if (callback != null) {
                    callback.onSuccess(deviceSensor);
                }
                switch (deviceSensor.getDevice()) {
                    case CZ_BLE_Band:
                    case YC_BLE_Band:
                        SmartBand.CZJKInit(context);
                        CZJKProtocolUtils.getInstance().setBind();
                        break;
                    case YC_BLE_Band_2:
                    case YC_BLE_Band_3:
                    case BLE_Band_Scale:
                        SmartBand.NewYcInit(context, true);
                        YCProtocolUtils.getInstance().setBind();
                        break;
                }

            } else {
                bindDevice(deviceSensor.getDeviceId());
            }
        }
        if (eventType == BaseEvent.EventType.STATE_DISCONNECTED) {
            LOG.e(TAG, "未连接");
            //重连次数用完则失败
            if (connectCount <= 0) {
                // Handler() binds to the calling thread's looper, which is the main one here
                // because of ThreadMode.MAIN; failure is reported with -2 one second later.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onFail(-2);
                        }
                    }
                }, 1000);
            } else {
                // CZ and YC bands reconnect through the CZJK stack, all other types through the YC
                // stack, each spending one unit of the budget.
                if (deviceSensor.getDevice() == DeviceSensor.DeviceTypeMode.CZ_BLE_Band
                        || deviceSensor.getDevice() == DeviceSensor.DeviceTypeMode.YC_BLE_Band) {
                    CZJKProtocolUtils.getInstance().connect(deviceSensor.getMAC());
                } else {
                    YCProtocolUtils.getInstance().connect(deviceSensor.getMAC(), deviceSensor.getModelID());
                }
                connectCount--;
            }
        }

    }

    /**
     * A class, not an interface: both default methods call unRegister, so subclasses that override
     * them must call super to clear the timeout and listeners.
     */
    public static class Callback {
        public void onSuccess(DeviceSensor deviceSensor) {
            deviceBindUtils.unRegister();
        }

        public void onFail(int errCode) {
            deviceBindUtils.unRegister();
        }
    }

}
