/*
 * Connects the app to a Bluetooth body scale over two transports: a BLE protocol whose
 * notifications are parsed into commands, and an advertising protocol that delivers JSON readings.
 * start registers callbacks with both protocol singletons and starts a one-second timer. Live
 * readings from either transport go to the registered OnScaleWeightListener instances. Accepted
 * final readings become ScaleRecord rows matched by a timestamp truncated to the second, and most
 * saves then push the user's weight to two remote services and send a BroadCast.Update
 * notification. Fields such as tmpWeight, Unit, tmplbWeight, finalWeight and finalDivision carry
 * state from one packet to the next, so packet order matters, and init must run before start
 * because nearly every step reads the stored context.
 */
package com.drarebex.senssuncloud.service;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import chipsea.bias.v331.CSBiasAPI;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ObjectUtils;
import com.drarebex.dbgreendao.model.DeviceSensor;
import com.drarebex.dbgreendao.model.ScaleRecord;
import com.drarebex.dbgreendao.model.TMallBean;
import com.drarebex.dbgreendao.model.UserSet;
import com.drarebex.dbgreendao.model.UserVo;
import com.drarebex.dbgreendao.util.RecordControl;
import com.drarebex.senssuncloud.bean.CountMetricalData;
import com.drarebex.senssuncloud.bean.MetricalData;
import com.drarebex.senssuncloud.db.repository.DeviceSensorRepository;
import com.drarebex.senssuncloud.db.repository.ScaleRecordRepository;
import com.drarebex.senssuncloud.db.repository.TMallRepository;
import com.drarebex.senssuncloud.db.repository.UserSetRepository;
import com.drarebex.senssuncloud.event.TMallEvent;
import com.drarebex.senssuncloud.http.RetrofitManager;
import com.drarebex.senssuncloud.http.rxandroid.CustomSubscriber;
import com.drarebex.senssuncloud.http.service.UserService;
import com.drarebex.senssuncloud.utils.FatInterceptor;
import com.drarebex.senssuncloud.utils.UnitUtils;
import com.alveren.analytics.AppAnalytics;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.business.thin.remote.ThinService;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.main.ApplicationEx;
import com.util.LOG;
import com.util.LocalConfig.AppsLocalConfig;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import drarebex.blelib.device.scale.cloudblelib.BleCloudProtocolUtils;
import drarebex.blelib.device.scale.cloudblelib.BleDeviceListener;
import drarebex.blelib.device.scale.cloudblelib.SimpleBleDeviceListener;
import drarebex.blelib.device.scale.cloudblelib.command.Command;
import drarebex.blelib.device.scale.cloudblelib.command.CommandFactory;
import drarebex.blelib.device.scale.cloudblelib.command.FinalWeightCsbiasData;
import drarebex.blelib.device.scale.cloudblelib.command.FinalWeightData;
import drarebex.blelib.device.scale.cloudblelib.command.TempWeightData;
import drarebex.blelib.device.scale.cloudbroadcastlib.BroadCastCloudProtocolUtils;
import drarebex.blelib.model.BleDevice;
import drarebex.blelib.utils.DivisionUtil;

/**
 * Process-wide singleton; getInstance creates it together with the static userService that the
 * network calls need.
 */
public class BleScale {
    private static final String TAG = BleScale.class.getSimpleName();
    /**
     * Created on the first notification and then kept, rather than rebuilt for each packet.
     */
    CommandFactory mCommandFactory;
    /**
     * Division of the latest temp or broadcast reading, as text; saveWeight and
     * doSaveBroadcastData write it under key "45".
     */
    private String finalDivision;
    /**
     * Last kilogram value already handled. A final packet with flag "00" that repeats it is
     * ignored. A temp packet sets it to -1 so the next final packet is accepted, and the broadcast
     * path resets it to 0 on any reading it does not save.
     */
    private int tmpWeight;
    private static BleScale mInstance = null;
    private Integer Unit;
    /**
     * Raw lb reading of the last temp packet when that packet was stable, otherwise -1; it is read
     * only together with Unit.
     */
    private int tmplbWeight;
    int stableCount = 0;
    long stableduration = 0L;
    /**
     * Countdown in seconds that throttles SendUserInfo from temp packets. Each temp packet sets it
     * to 5, the timer lowers it by one each second, and a BLE disconnect clears it.
     */
    private int SendBodyInfoTimes = 0;
    /**
     * Static and created only in getInstance, so UpdateUserWeight and updateUserUnit rely on
     * getInstance having run.
     */
    private static UserService userService;

    private Context mContext;
    /**
     * Last JSON reading from the advertising protocol; handlerBroadcastConnect edits it and
     * replays it on a disconnect.
     */
    JSONObject lastBroadCastData;
    /**
     * Previous broadcast weight, compared with each new reading to detect a repeated positive
     * value.
     */
    int broadcastWeight = -1;
    /**
     * Weight-only record built when a bias packet's result is neither "01" nor "02"; it is
     * broadcast but not inserted.
     */
    ScaleRecord TempscaleRecord = null;
    CSBiasAPI.CSBiasV331Resp cSBiasResp;
    /**
     * User settings, loaded the first time a broadcast or temp packet needs them and then reused
     * by the unit-sync code.
     */
    UserSet userSet;

    /**
     * Synchronized so two first callers cannot each create an instance; the UserService is created
     * once, at the same moment.
     */
    public static synchronized BleScale getInstance() {
        if (mInstance == null) {
            mInstance = new BleScale();
            userService = new RetrofitManager().create(UserService.class);
        }
        return mInstance;
    }

    /**
     * Stored cloud-scale sensor; most entry points re-read it from DeviceSensorRepository, so a
     * scale bound or removed later is picked up.
     */
    DeviceSensor CloudDeviceSensor;

    public DeviceSensor getCloudDeviceSensor() {
        return CloudDeviceSensor;
    }

    /**
     * Stores the context used by every repository and broadcast call; it must be set before start,
     * isConnect or any packet arrives.
     */
    public void init( Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Returns null, not false, when no cloud scale is stored. For the three broadcast models it
     * asks the advertising protocol, and for every other model the BLE protocol; the result is
     * true only in STATE_CONNECTED.
     */
    public Boolean isConnect() {
        CloudDeviceSensor = DeviceSensorRepository.getDeviceSensorByType(this.mContext,
                BleDevice.DeviceType.CloudScale.TypeIndex);
        if (CloudDeviceSensor != null) {
            switch (DeviceSensor.GetDevice(CloudDeviceSensor.getDeviceId())) {
                case SS_BroadCast_Scale_DC:
                case SS_BroadCast_Scale_AC:
                case SS_BroadCast_Scale_NO_Fat:
                    if (BroadCastCloudProtocolUtils.getInstance().isConnect() == BluetoothProfile.STATE_CONNECTED) {
                        return true;
                    } else {
                        return false;
                    }
                default:
                    if (BleCloudProtocolUtils.getInstance().isConnect() == BluetoothProfile.STATE_CONNECTED) {
                        return true;
                    } else {
                        return false;
                    }

            }
        }
        return null;
    }

    /**
     * A BLE connection is started only when the BLE protocol is not already connected, the
     * platform is API level N or higher, the adapter is on, and the stored model is one of the six
     * BLE models. Broadcast models connect from ScanDevice instead. The callback registration
     * below runs in every case.
     */
    public void start() {

        CloudDeviceSensor = DeviceSensorRepository.getDeviceSensorByType(this.mContext,
                BleDevice.DeviceType.CloudScale.TypeIndex);

        if (BleCloudProtocolUtils.getInstance().isConnect() != BluetoothProfile.STATE_CONNECTED) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && BluetoothAdapter.getDefaultAdapter().isEnabled()) {
                if (CloudDeviceSensor != null) {
                    switch (DeviceSensor.GetDevice(CloudDeviceSensor.getDeviceId())) {
                        case SS_BLE_Scale:
                        case SS_BLE_Scale_DC:
                        case SS_BLE_Scale_AC:
                        case SS_BLE_Scale_AC_XH:
                        case SS_BLE_Scale_AC_JHW:
                        case SS_BLE_Super_fat_Scale2:
                            if (BleCloudProtocolUtils.getInstance().isConnect() != BluetoothProfile.STATE_CONNECTED) {
                                if (CloudDeviceSensor != null) {
                                    BleCloudProtocolUtils.getInstance().Connect(CloudDeviceSensor.getMAC(), CloudDeviceSensor.getModelID());
                                }
                            }
                            break;
                        default:
                            break;
                    }
                }
            }
        }

        BroadCastCloudProtocolUtils.getInstance().setOnDisplayDATA(BroadCastOnDisplayDATA);
        // Each connection change from the advertising protocol is logged and passed to
        // handlerBroadcastConnect.
        BroadCastCloudProtocolUtils.getInstance().setOnConnectState(new BroadCastCloudProtocolUtils.OnConnectState() {
            @Override
            public void OnState(boolean state) {
                LOG.e(TAG, "OnState: " + state);
                handlerBroadcastConnect(state);
            }
        });
        BleCloudProtocolUtils.getInstance().setOnConnectState(BleCloudOnConnectState);

        // The device listener is built once, so repeated start calls add the same object again.
        if (mBleDeviceListener == null) {
            initBleDeviceListener();
        }
        BleCloudProtocolUtils.getInstance().addOnBleDeviceListener(mBleDeviceListener);

        // loadStart cancels any earlier timer, so repeated start calls leave a single ticking
        // timer.
        loadStart();
    }

    /**
     * On connect it waits 3000 ms on a Handler tied to the calling thread's looper, then sends the
     * user profile followed by a pin command. The pin is "0001" when none is stored, and the
     * Super_fat_Scale2 model gets SendDataCommun2 instead of SendDataCommun. On disconnect it
     * clears the throttle, so the next temp packet sends the profile again.
     */
    BleCloudProtocolUtils.OnConnectState BleCloudOnConnectState = new BleCloudProtocolUtils.OnConnectState() {
        @Override
        public void OnState(boolean state) {
            if (state) {
                CloudDeviceSensor = DeviceSensorRepository.getDeviceSensorByType(mContext,
                        BleDevice.DeviceType.CloudScale.TypeIndex);
                if (CloudDeviceSensor != null) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            SendUserInfo();
                            if (CloudDeviceSensor != null) {
                                String pinString = "0001";
                                if (!ObjectUtils.isEmpty(CloudDeviceSensor.getPin())) {
                                    pinString = CloudDeviceSensor.getPin();
                                }
                                if (CloudDeviceSensor.getDevice() == DeviceSensor.DeviceTypeMode.SS_BLE_Super_fat_Scale2) {
                                    BleCloudProtocolUtils.getInstance().SendDataCommun2(pinString);
                                } else {
                                    BleCloudProtocolUtils.getInstance().SendDataCommun(pinString);
                                }
                            }
                        }
                    }, 3000);
                }
            } else {
                SendBodyInfoTimes = 0;
            }

            // The shared connect state becomes 2 when connected and 0 otherwise, and listeners are
            // told after it is set.
            ApplicationEx.scale_connectState = state ? 2 : 0;
            LOG.d(TAG, "OnState: " + ApplicationEx.scale_connectState);

            if (!onScaleWeightListeners.isEmpty()) {
                for (OnScaleWeightListener listener : onScaleWeightListeners) {
                    listener.onScaleConnectState(state);
                }
            }
        }
    };

    /**
     * Forwards every JSON reading from the advertising protocol to handlerBroadcastDisplayData.
     */
    BroadCastCloudProtocolUtils.OnDisplayDATA BroadCastOnDisplayDATA = new BroadCastCloudProtocolUtils.OnDisplayDATA() {
        @Override
        public void OnDATA(JSONObject jsonObject) {
            handlerBroadcastDisplayData(jsonObject);
        }
    };

    /**
     * Listeners always see each reading first, as TempWeightData; the user's unit is synced next.
     * Only a stable reading with a new weight goes on to be saved, and apart from the no-fat model
     * it also needs a positive ZuKang. The method returns at once when no user is logged in.
     */
    private void handlerBroadcastDisplayData( JSONObject jsonObject) {

        UserVo mUser = ApplicationEx.getmUser(mContext);
        if (mUser == null) {
            return;
        }
        // Stored before any check, so a later disconnect can replay even a reading that was not
        // saved.
        lastBroadCastData = jsonObject;
        isAutoZuKang = false;
        Boolean ifStable = (Boolean) jsonObject.get("IfStable");
        Integer weight = (Integer) jsonObject.get("Weight");
        Integer zukang = (Integer) jsonObject.get("ZuKang");
        Integer unit = (Integer) jsonObject.get("unit");
        // The packet's division is one-based, so a raw 0 becomes -1, which selects the
        // divide-by-ten path below.
        Integer division = (Integer) jsonObject.get("division") - 1;

        finalDivision = "" + division;
        int lbWeight = (int) UnitUtils.kgToLb(weight.floatValue());
        boolean isOver = false;
        if (weight.intValue() >= 65535) {
            isOver = true;
        }
        // A positive weight equal to the previous packet sets isAutoZuKang. Any other value
        // becomes the new comparison weight.
        if (broadcastWeight == weight.intValue() && weight.intValue() > 0) {
            isAutoZuKang = true;
        } else {
            broadcastWeight = weight;
        }
        //首先回调 , 再保存
        TempWeightData data = new TempWeightData(weight, lbWeight, unit, division, ifStable);
        data.setZuKang(zukang);
        data.setBroad(true);

        data.setOver(isOver);

        if (onScaleWeightListeners != null) {
            for (OnScaleWeightListener listener : onScaleWeightListeners) {
                listener.onScaleWeight(data);
            }
        }
        // Loaded once and cached, because the unit checks below read it.
        if (userSet == null) {
            userSet = UserSetRepository.getUserSetForUserId(mContext);
        }
        // Unit codes are offset by one: packet unit 0 maps to setting 0, and a packet unit n above
        // 0 maps to setting n-1 (unit 2 gives 1). updateUserUnit runs only when the stored setting
        // differs.
        if (unit.intValue() != 0) {
            if (unit.intValue() - 1 != userSet.getWeightUnit().intValue()) {
                weightUnit = unit - 1;
                updateUserUnit();
            }
        }
        if (unit.intValue() == 0) {
            if (userSet.getWeightUnit().intValue() != 0) {
                weightUnit = 0;
                updateUserUnit();
            }
        }
        float floatWeight = weight.intValue();
        float finalWeight = 0;
        // With division -1 or 0, a raw 725 becomes 72.5 before DivisionUtil formats it. With
        // division 1 or more, the raw 725 is passed on unchanged.
        if (division != 0 && division != -1) {
            finalWeight = floatWeight;
        } else {
            finalWeight = ((float) weight.intValue()) / 10.0f;
        }
        this.finalWeight = DivisionUtil.getWeightByDivision(division, finalWeight);

        CloudDeviceSensor = DeviceSensorRepository.getDeviceSensorByType(mContext,
                BleDevice.DeviceType.CloudScale.TypeIndex);

        LOG.e(TAG, "OnDATA: " + jsonObject.toJSONString());


        // Save gate: the reading must be stable with a weight different from tmpWeight, plus
        // either a positive ZuKang or the no-fat model. Setting tmpWeight means the same stable
        // reading is saved only once. The else branch resets it to 0, so the same weight after an
        // unstable spell is saved again.
        if ((ifStable && zukang > 0 && tmpWeight != weight.intValue()) || (CloudDeviceSensor != null && CloudDeviceSensor.getDevice() == DeviceSensor.DeviceTypeMode.SS_BroadCast_Scale_NO_Fat &&
                tmpWeight != weight.intValue() && ifStable)) {
            tmpWeight = weight;
            LOG.e(TAG, "handlerBroadcastDisplayData: tmpWeight:" + tmpWeight);
            LOG.i(TAG, "OnDATA>>>: " + tmpWeight);
            CloudDeviceSensor = DeviceSensorRepository.getDeviceSensorByType(this.mContext,
                    BleDevice.DeviceType.CloudScale.TypeIndex);
            if (CloudDeviceSensor.getDevice() != DeviceSensor.DeviceTypeMode.SS_BroadCast_Scale_NO_Fat) {
                if (zukang == 0) {
                    return;
                }
            }

            String weightKG = this.finalWeight;

			String zuKangString1=new BigDecimal(zukang).toString();


            // Only ZuKang and the formatted weight are supplied and every other metric is null;
            // getFat below is the first derived value that is checked.
            MetricalData metricalData = new MetricalData(mUser, CloudDeviceSensor.getDeviceId(),
                    zuKangString1, weightKG, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null);

            long dateTimeInMillis = (Calendar.getInstance().getTimeInMillis() / 1000);

            // For fat models, a reading without a positive fat value is sent to listeners again
            // with ZuKang set to 0 and is not saved.
            if (CloudDeviceSensor.getDevice() != DeviceSensor.DeviceTypeMode.SS_BroadCast_Scale_NO_Fat) {
                if (metricalData.getFat() == null || Float.valueOf(metricalData.getFat()) <= 0) {
                    data.setZuKang(0);
                    if (onScaleWeightListeners != null) {
                        for (OnScaleWeightListener listener : onScaleWeightListeners) {
                            listener.onScaleWeight(data);
                        }
                    }
                    return;
                }
            }
            // One-time config flag: when it is set, it is cleared and the reading is saved at
            // once, without going through FatInterceptor.
            boolean getDefaultUser = (boolean) AppsLocalConfig.readConfig(mContext, "member"
                    , "USER_INFO_DEFAULT", false, 2);
            if(getDefaultUser) {
                AppsLocalConfig.saveConfig(mContext, "member"
                        , "USER_INFO_DEFAULT", false, 2, true);
                doSaveBroadcastData(metricalData);
                return;
            }

            // FatInterceptor's result decides the outcome. Results 1, 3 and 4 save its end data
            // through saveBroadcastData, 2 sends the new-user broadcast without saving, and any
            // other value drops the reading.
            fatInterceptor = FatInterceptor.getInstance(mContext, mUser, metricalData);
            switch (fatInterceptor.getResult()) {
                case 1:
                case 3:
                case 4:
                    saveBroadcastData();
                    break;
                case 2:
                    BroadCast.Update(mContext, "com.drarebex.senssunlife.ACTION_DATA_NEW_USER");
                    break;
                default:
                    break;
            }
        }
        else {
            tmpWeight = 0;
            LOG.e(TAG, "handlerBroadcastDisplayData: tmpWeight:0");
        }
    }

    /**
     * Interceptor for the latest broadcast reading that passed the gate; saveBroadcastData reads
     * its end data, so handlerBroadcastDisplayData must have set it first.
     */
    FatInterceptor fatInterceptor;

    /**
     * Public, and saves the interceptor's end data rather than the raw packet.
     */
    public void saveBroadcastData() {
        doSaveBroadcastData(fatInterceptor.getEndMetricalData());
    }

    /**
     * The timestamp is truncated to whole seconds and a record is looked up for that exact second.
     * An existing record is marked Edit and overwritten; otherwise a new UnUP record is created.
     * Each MetricalData getter is written under its RecordControl key, then the weight is pushed
     * to the user and the record is broadcast.
     */
    private void doSaveBroadcastData(MetricalData metricalData) {
        long lastTime = (Calendar.getInstance().getTimeInMillis() / 1000) * 1000;

        ScaleRecord scaleRecord = ScaleRecordRepository.getScaleRecordForSignDateTime(mContext, lastTime, 1);
        if (scaleRecord == null) {
            scaleRecord = new ScaleRecord(1, ScaleRecord.IsSendType.UnUP.Value());
        } else {
            scaleRecord.setIsSend(ScaleRecord.IsSendType.Edit.Value());
        }
        scaleRecord.setDeviceId(CloudDeviceSensor.getDeviceId());
        scaleRecord.setSensors(CloudDeviceSensor.getSensors());
        scaleRecord.setTimestamp(lastTime);
        RecordControl.setValue(scaleRecord, "02", metricalData.getWeightKG());
        RecordControl.setValue(scaleRecord, "06", metricalData.getBmi());
        RecordControl.setValue(scaleRecord, "03", metricalData.getFat());
        RecordControl.setValue(scaleRecord, "04", metricalData.getMoisture());
        RecordControl.setValue(scaleRecord, "11", metricalData.getMuscles());
        RecordControl.setValue(scaleRecord, "12", metricalData.getBone());
        RecordControl.setValue(scaleRecord, "13", metricalData.getBMR());
        RecordControl.setValue(scaleRecord, "18", metricalData.getZuKang());
        RecordControl.setValue(scaleRecord, "21", metricalData.getAMR());
        RecordControl.setValue(scaleRecord, "39", metricalData.getBodyScore());
        RecordControl.setValue(scaleRecord, "45", finalDivision);

        ScaleRecordRepository.insertOrUpdate(mContext, scaleRecord);
        UpdateUserWeight(RecordControl.getValue(scaleRecord, "02"));

        // Cleared after every broadcast save.
        isAutoZuKang = false;
        BroadCast.Update(mContext, "com.supra_elektronik.BodyMonitor" + ".ACTION_DATA_METRICALDATA", scaleRecord);
    }

    /**
     * Builds the BLE notification listener. Each notification is fed to CommandFactory, and at
     * most one parsed command, the first, is taken and removed per call, so any others stay queued
     * for later notifications.
     */
    @NonNull
    private void initBleDeviceListener() {
        mBleDeviceListener = new SimpleBleDeviceListener() {

            @Override
            public void onReceivedValue(String address, final String uuid, byte[] value) {
                super.onReceivedValue(address, uuid, value);
                if (mCommandFactory == null) {
                    mCommandFactory = new CommandFactory();
                }

                mCommandFactory.receiveValue(value);
                if (mCommandFactory.getCommands().size() > 0) {
                    Command command = mCommandFactory.getCommands().get(0);
                    mCommandFactory.getCommands().remove(0);
                    switch (command.getCommandType()) {
                        // Final-weight packet: it filters out duplicates, refresh requests,
                        // out-of-range ages and implausible fat. It then turns raw tenths into
                        // strings and writes a record at the computed timestamp.
                        case COMMAND_TYPE_82_FINAL_WEIGHT: {
                            UserVo mUser = ApplicationEx.getmUser(mContext);
                            if (mUser == null) {
                                return;
                            }
                            if (command.getCommandData() instanceof FinalWeightData) {
                                FinalWeightData weightData = (FinalWeightData) command.getCommandData();

                                // A repeated weight is ignored only when the flag is "00"; packets
                                // with other flags are processed even when their weight matches.
                                if (tmpWeight == weightData.getKgWeight() && "00".equals(weightData.getFlag())) {
                                    return;
                                }
                                tmpWeight = weightData.getKgWeight();

                                Integer division = weightData.getDivision();
                                Integer heartRate = weightData.getHeartRate();
                                // Flag "ff", in any case, only asks for a UI refresh through
                                // "weight_refresh"; nothing is saved.
                                if ("ff".equals(weightData.getFlag().toLowerCase())) {
                                    BroadCast.Update(mContext, "weight_refresh");
                                    return;
                                }

                                try {
                                    // The packet time is an age in seconds. An age larger than the
                                    // seconds elapsed since 2010-01-01 drops the packet. A parse
                                    // failure only prints the trace and lets the packet through.
                                    long limitDate = new SimpleDateFormat("yyyy-MM-dd").parse("2010-01-01").getTime();
                                    if ((System.currentTimeMillis() - limitDate) / 1000 < weightData.getTime()) {
                                        return;
                                    }
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }

                                CloudDeviceSensor = DeviceSensorRepository.getDeviceSensorByType(mContext,
                                        BleDevice.DeviceType.CloudScale.TypeIndex);
                                if (CloudDeviceSensor == null) {
                                    return;
                                }

                                // For every model except the basic SS_BLE_Scale, raw fat must lie
                                // within 40–600 and ZuKang must be nonzero.
                                if (!DeviceSensor.GetDevice(CloudDeviceSensor.getDeviceId()).equals(DeviceSensor.DeviceTypeMode.SS_BLE_Scale)) {
                                    if (weightData.getFat() < 40 || weightData.getFat() > 600) {
                                        return;
                                    }
                                    if (weightData.getZuKang() == 0) {
                                        return;
                                    }
                                }
                                // Raw tenths are rounded half-up to one decimal, e.g. 235 becomes
                                // "23.5".
                                String fat = new BigDecimal((float) weightData.getFat() / 10).setScale(1, BigDecimal.ROUND_HALF_UP).toString();
                                String weightKG;
                                // With division -1 the raw kilogram tenths are formatted directly
                                // (725 becomes "72.5"); otherwise DivisionUtil formats them.
                                if (!division.equals(-1)) {
                                    weightKG = DivisionUtil.getWeightByDivision(division, weightData.getKgWeight()) + "";
                                } else {
                                    weightKG = new BigDecimal((float) weightData.getKgWeight() / 10).setScale(1, BigDecimal.ROUND_HALF_UP).toString();
                                }

                                // The kilogram value is recomputed from the lb reading when the
                                // last temp weight was stable and in unit 2 or 3. For example,
                                // 1600 * 0.4535924 / 10 = 72.574784, written unrounded. Unit is
                                // set only by a temp-weight packet; without one the value is
                                // kept.
                                if (!division.equals(-1)) {
                                    if (Unit != null && (Unit == 2 || Unit == 3)) {
                                        if (tmplbWeight != -1) {
                                            weightKG = "" + tmplbWeight * 0.4535924f / 10.0f;
                                        }
                                    }
                                } else {
                                    if (Unit != null && (Unit == 2 || Unit == 3)) {
                                        if (tmplbWeight != -1) {
                                            weightKG = "" + tmplbWeight * 0.4535924f / 10.0f;
                                        }
                                    }
                                }
                                String zukang = null;
                                String muscle = null;
                                String bone = null;
                                String bmr = null;
                                String waterBodyweight = null;
                                // SS_BLE_Scale stores ZuKang "0", and SS_BLE_Scale_AC sets only
                                // its ZuKang here. All other models also take bmr, and the XH and
                                // JHW models compute muscle, bone and water here.
                                switch (DeviceSensor.GetDevice(CloudDeviceSensor.getDeviceId())) {
                                    case SS_BLE_Scale:
                                        zukang = "0";
                                        break;
                                    case SS_BLE_Scale_AC:
                                        zukang = new BigDecimal(weightData.getZuKang()).toString();
                                        break;
                                    default:
                                        zukang = new BigDecimal("" + weightData.getZuKang()).toString();
                                        fat = new BigDecimal((float) weightData.getFat() / 10).setScale(1, BigDecimal.ROUND_HALF_UP).toString();
                                        switch (DeviceSensor.GetDevice(CloudDeviceSensor.getDeviceId())) {
                                            case SS_BLE_Scale_AC_XH:
                                                // XH values are scaled against the raw weight:
                                                // muscles 300 with weight 725 gives 300*100/725 =
                                                // 41.38, stored as "41.4".
                                                muscle = new BigDecimal((float) weightData.getMuscles() * 100 / weightData.getKgWeight()).setScale(1, BigDecimal.ROUND_HALF_UP).toString();
                                                bone = new BigDecimal((float) weightData.getBone() * 100 / weightData.getKgWeight()).setScale(1, BigDecimal.ROUND_HALF_UP).toString();
                                                waterBodyweight = new BigDecimal((float) weightData.getMoisture() / 10).setScale(1, BigDecimal.ROUND_HALF_UP).toString();
                                                break;
                                            case SS_BLE_Scale_AC_JHW:
                                                muscle = new BigDecimal((float) weightData.getMuscles() / 10).setScale(1, BigDecimal.ROUND_HALF_UP).toString();
                                                bone = new BigDecimal((float) weightData.getBone() / 10).setScale(1, BigDecimal.ROUND_HALF_UP).toString();
                                                waterBodyweight = new BigDecimal((float) weightData.getMoisture() / 10).setScale(1, BigDecimal.ROUND_HALF_UP).toString();
                                                break;
                                        }
                                        bmr = String.valueOf(weightData.getBmr());
                                        break;

                                }
                                // Any value still null is filled from its raw field when that
                                // field is positive, divided by ten, except bmr, which is kept
                                // whole (1500 gives "1500.0"). A zero or negative raw field leaves
                                // the value null.
                                bone = (bone == null && weightData.getBone() > 0) ? new BigDecimal((float) weightData.getBone() / 10).setScale(1, BigDecimal.ROUND_HALF_UP).toString() : bone;
                                muscle = (muscle == null && weightData.getMuscles() > 0) ? new BigDecimal((float) weightData.getMuscles() / 10).setScale(1, BigDecimal.ROUND_HALF_UP).toString() : muscle;
                                waterBodyweight = (waterBodyweight == null && weightData.getMoisture() > 0) ? new BigDecimal((float) weightData.getMoisture() / 10).setScale(1, BigDecimal.ROUND_HALF_UP).toString() : waterBodyweight;
                                bmr = (bmr == null && weightData.getBmr() > 0) ? new BigDecimal((float) weightData.getBmr()).setScale(1, BigDecimal.ROUND_HALF_UP).toString() : bmr;
                                fat = (fat == null && weightData.getFat() > 0) ? new BigDecimal((float) weightData.getFat() / 10).setScale(1, BigDecimal.ROUND_HALF_UP).toString() : fat;

                                LOG.e("info", weightData.toString());
                                // The prepared strings, division and heart rate go in, and BMI and
                                // the other getters used below are read back from MetricalData.
                                MetricalData metricalData = new MetricalData(mUser, CloudDeviceSensor.getDeviceId(),
                                        zukang, weightKG, null, fat, waterBodyweight, muscle, bone,
                                        bmr, null, null, String.valueOf(division),
                                        weightData.getHeartRate() + "",null, null, null, null, null);

                                // Second fat check, on the formatted percentage: outside 4–60 the
                                // packet is dropped before anything is stored.
                                if (!DeviceSensor.GetDevice(CloudDeviceSensor.getDeviceId()).equals(DeviceSensor.DeviceTypeMode.SS_BLE_Scale)) {
                                    if (Float.valueOf(metricalData.getFat()) < 4f || Float.valueOf(metricalData.getFat()) > 60f) {
                                        return;
                                    }
                                }
                                // Live packets ("00") use the current time truncated to the
                                // second. Other packets are back-dated by their age, so an age of
                                // 3600 places the record one hour earlier.
                                long lastTime = 0;
                                if ("00".equals(weightData.getFlag())) {
                                    lastTime = (Calendar.getInstance().getTimeInMillis() / 1000) * 1000;
                                } else {
                                    lastTime = ((Calendar.getInstance().getTimeInMillis() / 1000) * 1000) - (weightData.getTime() * 1000L);
                                }
                                ScaleRecord scaleRecord = ScaleRecordRepository.getScaleRecordForSignDateTime(mContext, lastTime, 1);
                                if (scaleRecord == null) {
                                    scaleRecord = new ScaleRecord(1, ScaleRecord.IsSendType.UnUP.Value());
                                } else {
                                    scaleRecord.setIsSend(ScaleRecord.IsSendType.Edit.Value());
                                }


                                // The basic SS_BLE_Scale keeps only weight and BMI. Other models
                                // write the full set, with division only when it is 0–2 and heart
                                // rate only when it is not -1.
                                switch (DeviceSensor.GetDevice(CloudDeviceSensor.getDeviceId())) {

                                    case SS_BLE_Scale:
                                        scaleRecord.setDeviceId(CloudDeviceSensor.getDeviceId());
                                        scaleRecord.setSensors(CloudDeviceSensor.getSensors());
                                        scaleRecord.setTimestamp(lastTime);

                                        RecordControl.setValue(scaleRecord, "02", metricalData.getWeightKG());
                                        RecordControl.setValue(scaleRecord, "06", metricalData.getBmi());
                                        break;
                                    default:
                                        scaleRecord.setDeviceId(CloudDeviceSensor.getDeviceId());
                                        scaleRecord.setSensors(CloudDeviceSensor.getSensors());
                                        scaleRecord.setTimestamp(lastTime);
                                        RecordControl.setValue(scaleRecord, "02", metricalData.getWeightKG());
                                        RecordControl.setValue(scaleRecord, "06", metricalData.getBmi());
                                        RecordControl.setValue(scaleRecord, "03", metricalData.getFat());
                                        RecordControl.setValue(scaleRecord, "04", metricalData.getMoisture());
                                        RecordControl.setValue(scaleRecord, "11", metricalData.getMuscles());
                                        RecordControl.setValue(scaleRecord, "12", metricalData.getBone());
                                        RecordControl.setValue(scaleRecord, "13", metricalData.getBMR());
                                        RecordControl.setValue(scaleRecord, "18", metricalData.getZuKang());
                                        RecordControl.setValue(scaleRecord, "21", metricalData.getAMR());
                                        RecordControl.setValue(scaleRecord, "39", metricalData.getBodyScore());
                                        //设置了分度
                                        if (!division.equals(-1)) {
                                            if (division <= 2 && division >= 0) {
                                                RecordControl.setValue(scaleRecord, "45", metricalData.getWeightDivision());
                                            }
                                        }
                                        if (!heartRate.equals(-1)) {
                                            RecordControl.setValue(scaleRecord, "171", metricalData.getHeartRate());
                                        }
                                        break;
                                }
                                // Live and stored packets are both saved, but only live ones
                                // update the user's weight and notify the UI.
                                ScaleRecordRepository.insertOrUpdate(mContext, scaleRecord);
                                if ("00".equals(weightData.getFlag())) {
                                    UpdateUserWeight(RecordControl.getValue(scaleRecord, "02"));
                                    BroadCast.Update(mContext, "com.supra_elektronik.BodyMonitor" + ".ACTION_DATA_METRICALDATA", scaleRecord);
                                }
                            }
                        }
                        break;
                        // Temp-weight packet: it sends the profile only after at least five
                        // seconds without temp packets, syncs the unit, feeds listeners, and sets
                        // finalWeight and finalDivision for saveWeight.
                        case COMMAND_TYPE_80_TEMP_WEIGHT: {
                            if (SendBodyInfoTimes == 0) {
                                SendUserInfo();
                                BroadCast.Update(mContext, "com.supra_elektronik.BodyMonitor" + ".ACTION_DATA_UNIT_CHANGE", "");
                            }
                            SendBodyInfoTimes = 5;
                            // Clears the duplicate guard, so the next final packet is processed
                            // even if its weight equals the last one.
                            tmpWeight = -1;
                            if (userSet == null) {
                                userSet = UserSetRepository.getUserSetForUserId(mContext);
                            }

                            TempWeightData data = (TempWeightData) command.getCommandData();
                            boolean isOver = false;
                            // Raw weights of 65535 or more are flagged as over-range for
                            // listeners.
                            if (data.getKgWeight() >= 65535) {
                                isOver = true;
                            }
                            data.setOver(isOver);
                            // Must follow the userSet load above, because refreshUnit reads
                            // userSet.
                            refreshUnit(data);

                            Unit = data.getUnit();
                            if (data.isStable()) {
                                tmplbWeight = data.getLbWeight();
                            } else {
                                tmplbWeight = -1;
                            }

                            if (!onScaleWeightListeners.isEmpty()) {
                                for (OnScaleWeightListener listener : onScaleWeightListeners) {
                                    listener.onScaleWeight(data);
                                }
                            }
                            finalDivision = "" + data.getDivision();

                            // The lb reading is formatted for its division and then converted to
                            // kilograms, which is the value saveWeight stores.
                            String weight = DivisionUtil.getWeightByDivisionLB(data.getDivision(), data.getLbWeight() / 1.0f);
                            finalWeight = UnitUtils.lbToKg(Float.valueOf(weight)) + "";
                        }
                        break;
                        // Bias packet: it applies the same duplicate, refresh and age filters as
                        // the final-weight packet. Segment sums and the bias calculation then turn
                        // the raw values into a record.
                        case COMMAND_TYPE_89_QUERY_ALL_USER: {
                            UserVo mUser = ApplicationEx.getmUser(mContext);
                            if (mUser == null) {
                                return;
                            }
                            if (command.getCommandData() instanceof FinalWeightCsbiasData) {
                                FinalWeightCsbiasData mBiasData = (FinalWeightCsbiasData) command.getCommandData();
                                Integer division = mBiasData.getDivision();
                                if (tmpWeight == mBiasData.getKgWeight() && "00".equals(mBiasData.getFlag())) {
                                    return;
                                }
                                tmpWeight = mBiasData.getKgWeight();

                                if ("ff".equals(mBiasData.getFlag().toLowerCase())) {
                                    BroadCast.Update(mContext, "weight_refresh");
                                    return;
                                }

                                try {
                                    long limitDate = new SimpleDateFormat("yyyy-MM-dd").parse("2010-01-01").getTime();
                                    if ((System.currentTimeMillis() - limitDate) / 1000 < mBiasData.getTime()) {
                                        return;
                                    }
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }

                                CloudDeviceSensor = DeviceSensorRepository.getDeviceSensorByType(mContext,
                                        BleDevice.DeviceType.CloudScale.TypeIndex);
                                if (CloudDeviceSensor == null) {
                                    return;
                                }
                                // weightKG is set again in both branches below, so the BMI further
                                // down uses the division-based or tenths-based weight.
                                String weightKG = new BigDecimal((float) mBiasData.getFat() / 10).setScale(1, BigDecimal.ROUND_HALF_UP).toString();
                                final String finalWeight = DivisionUtil.getWeightByDivision(mBiasData.getDivision(), mBiasData.getKgWeight().intValue()) + "";
                                if (!division.equals(-1)) {
                                    weightKG = DivisionUtil.getWeightByDivision(division.intValue(), mBiasData.getKgWeight().intValue()) + "";
                                } else {
                                    weightKG = new BigDecimal((float) mBiasData.getKgWeight() / 10).setScale(1, BigDecimal.ROUND_HALF_UP).toString();
                                }

                                if (!division.equals(-1)) {
                                    if (Unit != null && (Unit == 2 || Unit == 3)) {
                                        if (tmplbWeight != -1) {
                                            weightKG = "" + tmplbWeight * 0.4535924f / 10.0f;
                                        }
                                    }
                                } else {
                                    if (Unit != null && (Unit == 2 || Unit == 3)) {
                                        if (tmplbWeight != -1) {
                                            weightKG = "" + tmplbWeight * 0.4535924f / 10.0f;
                                        }
                                    }
                                }
                                long time = mBiasData.getTime();
                                final String flag = mBiasData.getFlag();
                                String result = mBiasData.getResult();
                                // Every raw impedance is in tenths, e.g. 5003 becomes 500.3.
                                float Z1Impedance = (float) (mBiasData.getLHandImpedance() / 10.0);
                                float Z2Impedance = (float) (mBiasData.getRHandImpedance() / 10.0);
                                float Z3Impedance = (float) (mBiasData.getLFootImpedance() / 10.0);
                                float Z4Impedance = (float) (mBiasData.getRFootImpedance() / 10.0);
                                float Z5Impedance = (float) (mBiasData.getBodyImpedance() / 10.0);
                                float fourImpedance = (float) (mBiasData.getZuKang() / 10.0);

                                // Two- and three-segment sums are passed to the calculation and
                                // stored under keys "46" to "51".
                                float Z1Z2Impedance = Z1Impedance + Z2Impedance;
                                float Z1Z5Impedance = Z1Impedance + Z5Impedance;
                                float Z2Z5Impedance = Z2Impedance + Z5Impedance;

                                float Z2Z5Z4Impedance = Z2Z5Impedance + Z4Impedance;
                                float Z2Z5Z3Impedance = Z2Z5Impedance + Z3Impedance;
                                float Z1Z5Z3Impedance = Z1Z5Impedance + Z3Impedance;

                                float fat_temp = mBiasData.getFat();
                                float Z1Z5Z4Impedance = Z1Z5Impedance + Z4Impedance;


                                // Key "02" stores temp_weight, which is raw/10 (752 gives 75.2),
                                // while BMI is computed from weightKG.
                                float bfr = (float) (fat_temp / 10.0);
                                float moisture = (float) (mBiasData.getMoisture() / 10.0);
                                float temp_weight = (float) (mBiasData.getKgWeight().intValue() / 10.0);
                                LOG.v(TAG, "temp_weight=" + temp_weight);
                                LOG.v(TAG, "weight=" + weightKG);
                                LOG.v(TAG, "fat=" + bfr);
                                LOG.v(TAG, "moisture=" + moisture);
                                LOG.v(TAG, "z1=" + Z1Impedance);
                                LOG.v(TAG, "z2=" + Z2Impedance);
                                LOG.v(TAG, "z3=" + Z3Impedance);
                                LOG.v(TAG, "z4=" + Z4Impedance);
                                LOG.v(TAG, "z5=" + Z5Impedance);
                                LOG.v(TAG, "fourImpedance=" + fourImpedance);

                                // Same age rule as the final-weight packet; here flag "00" is
                                // matched ignoring case.
                                long lastTime = 0;
                                if ("00".equalsIgnoreCase(flag)) {
                                    lastTime = (Calendar.getInstance().getTimeInMillis() / 1000) * 1000;
                                } else {
                                    lastTime = ((Calendar.getInstance().getTimeInMillis() / 1000) * 1000) - (time * 1000);
                                }
                                // Result "02" runs the calculation with 8 and "01" with 4. Any
                                // other result ends with a weight-only record.
                                if (result.equals("02")) {
                                    cSBiasResp = MetricalData.setUserInfo(mUser, temp_weight, 8,
                                            Z1Z2Impedance, Z1Z5Z3Impedance, Z1Z5Z4Impedance,
                                            Z2Z5Z3Impedance, Z2Z5Z4Impedance, fourImpedance);
                                } else if (result.equals("01")) {
                                    cSBiasResp = MetricalData.setUserInfo(mUser, temp_weight, 4,
                                            Z1Z2Impedance, Z1Z5Z3Impedance, Z1Z5Z4Impedance,
                                            Z2Z5Z3Impedance, Z2Z5Z4Impedance, fourImpedance);
                                } else {
                                    //默认以只有体重绘搞   只绘搞体重 下次有了阻抗在计算
                                    TempscaleRecord = ScaleRecordRepository.getScaleRecordForSignDateTime(mContext, lastTime, 1);
                                    if (TempscaleRecord == null) {
                                        TempscaleRecord = new ScaleRecord(1,
                                                ScaleRecord.IsSendType.UnUP.Value());
                                    } else {
                                        TempscaleRecord.setIsSend(ScaleRecord.IsSendType.Edit.Value());
                                    }
                                    TempscaleRecord.setDeviceId(CloudDeviceSensor.getDeviceId());
                                    TempscaleRecord.setSensors(CloudDeviceSensor.getSensors());
                                    TempscaleRecord.setTimestamp(lastTime);

                                    RecordControl.setValue(TempscaleRecord, "02", temp_weight + "");
                                    RecordControl.setValue(TempscaleRecord, "46", "0");
                                    RecordControl.setValue(TempscaleRecord, "47", "0");
                                    RecordControl.setValue(TempscaleRecord, "48", "0");
                                    RecordControl.setValue(TempscaleRecord, "50", "0");
                                    RecordControl.setValue(TempscaleRecord, "51", "0");
                                    RecordControl.setValue(TempscaleRecord, "18", "0");
                                    RecordControl.setValue(TempscaleRecord, "03", bfr + "");
                                    RecordControl.setValue(TempscaleRecord, "04", moisture + "");
                                    // Formatted with Locale.ENGLISH, so the decimal separator is a
                                    // point whatever the device locale.
                                    String bmi = String.format(Locale.ENGLISH, "%.1f", CountMetricalData.CountBmi(weightKG, mUser));
                                    RecordControl.setValue(TempscaleRecord, "06", bmi + "");
                                    BroadCast.Update(mContext, "com.drarebex.senssunlife" + ".ACTION_DATA_ONLY_WEIGHT_METRICALDATA",
                                            TempscaleRecord);
                                    return;
                                }

                                // Same per-second lookup as the other save paths: an existing
                                // record is marked Edit, otherwise a new UnUP record is created.
                                ScaleRecord scaleRecord = ScaleRecordRepository.getScaleRecordForSignDateTime(mContext, lastTime, 1);
                                if (scaleRecord == null) {
                                    LOG.i(TAG, "onReceivedValue: UnUP.Value()");
                                    scaleRecord = new ScaleRecord(1,
                                            ScaleRecord.IsSendType.UnUP.Value());
                                } else {
                                    LOG.i(TAG, "onReceivedValue: Edit.Value()");
                                    scaleRecord.setIsSend(ScaleRecord.IsSendType.Edit.Value());

                                }
                                scaleRecord.setDeviceId(CloudDeviceSensor.getDeviceId());
                                scaleRecord.setSensors(CloudDeviceSensor.getSensors());
                                scaleRecord.setTimestamp(lastTime);

                                RecordControl.setValue(scaleRecord, "02", temp_weight + "");
                                RecordControl.setValue(scaleRecord, "06", String.format(Locale.ENGLISH, "%.1f",
                                        CountMetricalData.CountBmi(weightKG, mUser)) + "");
                                RecordControl.setValue(scaleRecord, "03", bfr + "");
                                RecordControl.setValue(scaleRecord, "04", moisture + "");
                                //肌肉量  骨量 基础代谢 阻抗 BMI 身份 AMR SBC 五个区的阻抗值
                                RecordControl.setValue(scaleRecord, "11", (float) (cSBiasResp.data.slm
                                        * 100.0 / temp_weight) + "");
                                RecordControl.setValue(scaleRecord, "12", (float) (cSBiasResp.data.bmc
                                        * 100.0 / temp_weight) + "");
                                RecordControl.setValue(scaleRecord, "13", cSBiasResp.data.bmr + "");
                                RecordControl.setValue(scaleRecord, "18", fourImpedance + "");

                                // AMR is derived from the bmr just computed, the device id and the
                                // user.
                                String amr = "" + CountMetricalData.CountAMR(CloudDeviceSensor.getDeviceId(), cSBiasResp.data.bmr + "", mUser);
                                RecordControl.setValue(scaleRecord, "21", amr + "");
                                RecordControl.setValue(scaleRecord, "39", cSBiasResp.data.sbc + "");

                                RecordControl.setValue(scaleRecord, "46", Z1Z2Impedance + "");
                                RecordControl.setValue(scaleRecord, "47", Z1Z5Z3Impedance + "");

                                RecordControl.setValue(scaleRecord, "48", Z1Z5Z4Impedance + "");
                                RecordControl.setValue(scaleRecord, "50", Z2Z5Z3Impedance + "");

                                RecordControl.setValue(scaleRecord, "51", Z2Z5Z4Impedance + "");

                                // Division is recorded only when it is 0–2.
                                if (!division.equals(-1)) {
                                    if (division <= 2 && division >= 0) {
                                        RecordControl.setValue(scaleRecord, "45", division + "");
                                    }
                                }
                                // Only live packets update the user's weight and trigger the
                                // broadcast.
                                ScaleRecordRepository.insertOrUpdate(mContext, scaleRecord);
                                if ("00".equals(mBiasData.getFlag())) {
                                    UpdateUserWeight(RecordControl.getValue(scaleRecord, "02"));
                                    BroadCast.Update(mContext, "com.supra_elektronik.BodyMonitor" + ".ACTION_DATA_METRICALDATA", scaleRecord);
                                }
                            }
                        }
                        break;
                        default:
                            break;
                    }
                }
            }
        };
    }


    /**
     * Target unit setting, computed by the unit-sync code and read by updateUserUnit and
     * checkWeightUnit.
     */
    private Integer weightUnit;

    /**
     * Same mapping as the broadcast path (packet 0 gives 0, n gives n-1), plus a "weight_refresh"
     * broadcast whenever the setting changes. userSet must already be loaded.
     */
    private void refreshUnit(TempWeightData data) {
        if (data.getUnit() != 0) {
            if (data.getUnit() - 1 != userSet.getWeightUnit().intValue()) {
                weightUnit = data.getUnit() - 1;
                updateUserUnit();

                BroadCast.Update(mContext, "weight_refresh");
            }
        }
        if (data.getUnit() == 0) {
            if (userSet.getWeightUnit().intValue() != 0) {
                weightUnit = 0;
                updateUserUnit();
                BroadCast.Update(mContext, "weight_refresh");
            }
        }
    }

    /**
     * Returns true when the value lies in any of the nine inclusive ranges given by the fields
     * below.
     */
    private boolean isInside(long value) {
        if (value >= serialMacB1 && value <= getSerialMacE1) {
            return true;
        }
        if (value >= serialMacB2 && value <= getSerialMacE2) {
            return true;
        }
        if (value >= serialMacB3 && value <= getSerialMacE3) {
            return true;
        }
        if (value >= serialMacB4 && value <= getSerialMacE4) {
            return true;
        }
        if (value >= serialMacB5 && value <= getSerialMacE5) {
            return true;
        }
        if (value >= serialMacB6 && value <= getSerialMacE6) {
            return true;
        }
        if (value >= serialMacB7 && value <= getSerialMacE7) {
            return true;
        }
        if (value >= serialMacB8 && value <= getSerialMacE8) {
            return true;
        }
        if (value >= serialMacB9 && value <= getSerialMacE9) {
            return true;
        }
        return false;
    }

    /**
     * The bounds are parsed from hex strings once per instance, and each B/E pair is inclusive.
     */
    long serialMacB1 = Long.valueOf("9881C2", 16);
    long getSerialMacE1 = Long.valueOf("991569", 16);

    long serialMacB2 = Long.valueOf("977B62", 16);
    long getSerialMacE2 = Long.valueOf("97C535", 16);

    long serialMacB3 = Long.valueOf("96CF1E", 16);
    long getSerialMacE3 = Long.valueOf("96F821", 16);

    long serialMacB4 = Long.valueOf("95FB70", 16);
    long getSerialMacE4 = Long.valueOf("964543", 16);

    long serialMacB5 = Long.valueOf("99156A", 16);
    long getSerialMacE5 = Long.valueOf("995CC7", 16);

    long serialMacB6 = Long.valueOf("97C536", 16);
    long getSerialMacE6 = Long.valueOf("98173D", 16);

    long serialMacB7 = Long.valueOf("96A61A", 16);
    long getSerialMacE7 = Long.valueOf("96CF1D", 16);


    long serialMacB8 = Long.valueOf("966EB1", 16);
    long getSerialMacE8 = Long.valueOf("96981D", 16);

    long serialMacB9 = Long.valueOf("964544", 16);
    long getSerialMacE9 = Long.valueOf("966EB0", 16);

    /**
     * Starts true, is cleared at each broadcast packet and after each broadcast save, and is set
     * when a positive broadcast weight repeats.
     */
    boolean isAutoZuKang = true;

    /**
     * Only disconnects act here; connect events from the advertising protocol are ignored. If the
     * MAC has the listed prefix and its remaining six hex digits pass isInside, a disconnect
     * replays the last reading. The reading is marked stable when it has a weight and is given a
     * substitute ZuKang so it can pass the save gate. Other disconnects just notify listeners.
     */
    private void handlerBroadcastConnect(boolean state) {


        if (!state) {
            CloudDeviceSensor = DeviceSensorRepository.getDeviceSensorByType(this.mContext,
                    BleDevice.DeviceType.CloudScale.TypeIndex);
            if (CloudDeviceSensor == null) {
                return;
            }

            String macStr = CloudDeviceSensor.getMacStr();
            if ( macStr == null|| lastBroadCastData == null) {
                if (!onScaleWeightListeners.isEmpty()) {
                    for (OnScaleWeightListener listener : onScaleWeightListeners) {
                        listener.onScaleConnectState(state);
                    }
                }
                return;
            }
                macStr = macStr.toUpperCase();
            // The text after the first six characters is parsed as hex, e.g. "ABCDEF123456" gives
            // "123456", which is 1193046.
            String serialMac = macStr.substring(6);
            long value = Long.valueOf(serialMac, 16);

            if ( macStr.startsWith("187A93")
                    && (isInside(value))) {
                Integer weight = (Integer) lastBroadCastData.get("Weight");
                Integer zukang = (Integer) lastBroadCastData.get("ZuKang");
                // A reading that already had a positive ZuKang returns without replaying and
                // without notifying listeners.
                if (zukang > 0) {
                    return;
                }
                if (weight > 0) {
                    lastBroadCastData.put("IfStable", true);
                }
                LOG.e(TAG, "handlerBroadcastConnect: " + macStr);
                // The substitute ZuKang comes from key "18" of the latest record returned for
                // "03", or is 200 when there is none.
                List<ScaleRecord> scaleList = ScaleRecordRepository.getScaleRecordLast(mContext, "03", 1, 1);
                if (scaleList != null && !scaleList.isEmpty()) {
                    ScaleRecord record = scaleList.get(0);
                    lastBroadCastData.put("ZuKang", Integer.valueOf(RecordControl.getValue(record, "18")));
                } else {
                    lastBroadCastData.put("ZuKang", 200);
                }
                if (lastBroadCastData != null) {
                    handlerBroadcastDisplayData(lastBroadCastData);
                }
            } else {
                if (!onScaleWeightListeners.isEmpty()) {
                    for (OnScaleWeightListener listener : onScaleWeightListeners) {
                        listener.onScaleConnectState(state);
                    }
                }
            }


        }

    }

    /**
     * 用户更换体重 保存新体重
     */
    public void UpdateUserWeight(String finalWeight) {
        // Does nothing without a logged-in user. Otherwise it sets the weight on the user and
        // sends it to two services. The first is the user endpoint, which gets the weight field.
        // The second is ThinService, keyed by the current user's server id, which on success
        // records an analytics event and stores the weight in the local user table. Errors are
        // left to each subscriber's default handling.
        final UserVo mUser = ApplicationEx.getmUser(mContext);
        if (mUser != null) {
            mUser.setWeight(finalWeight);
            Map<String, String> parameters = new HashMap<>();
            parameters.put("weight", String.valueOf(mUser.getWeightNoNull()));
            // Runs on a new thread with results observed on the main thread, and onNext ignores
            // the response.
            userService.updateUserUrl(parameters)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new CustomSubscriber<Object>(mContext) {


                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                        }


                        @Override
                        public void onNext(Object o) {
                        }
                    });

            new ThinService().weightUpdate(ApplicationEx.getInstance().getCurrentUser().getServerId(), Double.valueOf(mUser.getWeightNoNull())).subscribe(new ResponseSubscriber<Double>() {
                @Override
                public void responseOnNext(Double response) {
                    AppAnalytics.sharedInstance().recordEvent("59f18b0843170e22741c3b52");
                    UserModel user = ApplicationEx.getInstance().getCurrentUser();
                    user.setCurrentWeight(Double.valueOf(mUser.getWeightNoNull()));
                    ApplicationEx.getInstance().getDBService().updateUser(user);
                }

                @Override
                public void responseOnError(int code, String errorMsg) {
                }
            });
        }
    }


    /**
     * Last kilogram weight as text, set by broadcast and temp packets and saved on demand by
     * saveWeight.
     */
    private String finalWeight;

    /**
     * Saves the pending weight with a BMI, and does nothing when no weight is pending. Height is
     * in centimetres: 72.5 kg at 175 cm gives 72.5 / 1.75² = 23.67, stored as "23.7".
     */
    public void saveWeight() {
        if (finalWeight == null || finalWeight.equals("")) {
            return;
        }
        String height = null, bmi;
        final UserVo mUser = ApplicationEx.getmUser(mContext);
        height = ((float) Float.valueOf(mUser.getHeight())) / 100 + "";
        float finalMaxWeight = (Float.valueOf(finalWeight) / ((Float.valueOf(height)) * (Float.valueOf(height))));
        bmi = new BigDecimal(finalMaxWeight).setScale(1,
                BigDecimal.ROUND_HALF_UP).floatValue() + "";

        DeviceSensor deviceSensor = DeviceSensorRepository.getDeviceSensorByType(mContext,
                BleDevice.DeviceType.CloudScale.TypeIndex);

        // Truncated to the second so it matches the lookup used by the other save paths.
        long lastTime = (Calendar.getInstance().getTimeInMillis() / 1000) * 1000;

        if (deviceSensor == null) {
            return;
        }
        ScaleRecord scaleRecord = ScaleRecordRepository.getScaleRecordForSignDateTime(mContext, lastTime, 1);
        if (scaleRecord == null) {
            scaleRecord = new ScaleRecord(1, ScaleRecord.IsSendType.UnUP.Value());
        } else {
            scaleRecord.setIsSend(ScaleRecord.IsSendType.Edit.Value());
        }
        scaleRecord.setDeviceId(CloudDeviceSensor.getDeviceId());
        scaleRecord.setSensors(CloudDeviceSensor.getSensors());
        scaleRecord.setTimestamp(lastTime);
        RecordControl.setValue(scaleRecord, "02", finalWeight + "");
        RecordControl.setValue(scaleRecord, "06", "" + bmi);
        RecordControl.setValue(scaleRecord, "45", finalDivision);

        ScaleRecordRepository.insertOrUpdate(mContext, scaleRecord);
        UpdateUserWeight(RecordControl.getValue(scaleRecord, "02"));


        BroadCast.Update(mContext, "com.supra_elektronik.BodyMonitor" + ".ACTION_DATA_METRICALDATA", scaleRecord);
    }

    /**
     * onScaleWeight receives every temp and broadcast reading, and onScaleConnectState receives
     * connection changes.
     */
    public interface OnScaleWeightListener {
        void onScaleWeight(TempWeightData data);

        void onScaleConnectState(boolean state);
    }

    /**
     * Restarts the one-second timer, which runs on the Timer's own thread. It lowers
     * SendBodyInfoTimes down to 0 and lowers countTMall with no floor.
     */
    public void loadStart() {
        loadClose();
        TimerOne = new Timer();
        TimerOne.schedule(new TimerTask() {
            @Override
            public void run() {
                if (SendBodyInfoTimes > 0) {
                    SendBodyInfoTimes--;
                }
                countTMall--;
            }
        }, 0L, 1000L);
    }

    /**
     * Static, so every instance shares one timer.
     */
    public static Timer TimerOne;

    public void loadClose() {
        if (TimerOne != null) {
            TimerOne.cancel();
            TimerOne = null;
        }
    }

    BleDeviceListener mBleDeviceListener;
    /**
     * A plain list: a listener added twice is called twice, and each remove drops one occurrence.
     */
    private List<OnScaleWeightListener> onScaleWeightListeners = new ArrayList<>();


    /**
     * 用户更换单位 保存新单位
     */
    private void updateUserUnit() {
        // Runs only when automatic unit switching is on. checkWeightUnit saves the unit and
        // broadcasts the change unless the current setting is 3. The setting is then saved again
        // unconditionally and posted as a one-item JSON array under "data", e.g.
        // [{"settingKey":"WeightUnit","settingValue":"1"}].
        if (!ApplicationEx.autoUnit) {
            return;
        }
        checkWeightUnit();

        JSONObject obj = new JSONObject();
        obj.put("settingKey", "WeightUnit");
        obj.put("settingValue", weightUnit + "");

        JSONArray jsonArray = new JSONArray();
        jsonArray.add(obj);

        Map<String, String> parameters = new HashMap<>();
        parameters.put("data", jsonArray.toJSONString());

        LOG.i(TAG, "uploadUnit: " + parameters);
        UserSet user = userSet;
        user.setWeightUnit(weightUnit);
        UserSetRepository.insertOrUpdate(mContext, user);

        userService.settingsUrlPost(parameters)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<Object>(mContext) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }


                    @Override
                    public void onNext(Object o) {

                    }
                });

    }

    /**
     * Skips when no target unit is known or the stored setting is 3. Otherwise it persists the
     * unit and sends the unit-change broadcast.
     */
    private void checkWeightUnit() {
        if (weightUnit == null || userSet.getWeightUnit().equals(3)) {
            return;
        }
        UserSet user = userSet;
        user.setWeightUnit(weightUnit);
        UserSetRepository.insertOrUpdate(mContext, user);
        BroadCast.Update(mContext, "com.supra_elektronik.BodyMonitor" + ".ACTION_DATA_UNIT_CHANGE", "");
    }

    /**
     * Sends the profile only over a connected BLE link, with a stored pin and a logged-in user,
     * and not when the unit setting is -1. Sex 2 maps to 0 and any other value to 1. Weight is
     * sent in tenths, e.g. "72.5" gives 725.
     */
    public void SendUserInfo() {
        if (BleCloudProtocolUtils.getInstance().isConnect() == BluetoothProfile.STATE_CONNECTED) {
            UserVo mUser = ApplicationEx.getmUser(mContext);
            CloudDeviceSensor = DeviceSensorRepository.getDeviceSensorByType(mContext,
                    BleDevice.DeviceType.CloudScale.TypeIndex);
            if (CloudDeviceSensor != null && CloudDeviceSensor.getPin() != null &&
                    mUser != null) {
                UserSet userSet = UserSetRepository.getUserSetForUserId(mContext);
                if (userSet.getWeightUnit().equals(-1)) {
                    return;
                }
                BleCloudProtocolUtils.getInstance().AddUserInfo(CloudDeviceSensor.getPin(), mUser.getSex() == 2 ? 0 :
                                1,
                        Integer.valueOf(mUser.getHeightNoNull()), mUser.getDistanceAge(), mUser.getActivity(), userSet.getWeightUnit(), (int) (Float.valueOf(mUser.getWeightNoNull()) * 10));
            }
        }
    }


    /**
     * Seconds until the scan may post its event again; it starts at -1 so the first post is
     * immediate, and each post sets it to 30.
     */
    int countTMall= -1;
    /**
     * 扫描设备
     *
     * @param device 体脂秤
     */
    public void ScanDevice(BleDevice device) {
        // Acts only when the first manufacturer string has at least 11 characters and its first
        // four characters appear in the fixed list. The app must also be active and the address
        // must equal the stored sensor's MAC.
        if (device.getManuData() == null) {
            return;
        }
        if (device.getManuData()[0].length() < 11) {
            return;
        }
        if ("0001-0002-0003-4717-2654-1728-01A8".contains(device.getManuData()[0].substring(0, 4))) {
            if (ApplicationEx.isActive) {
                CloudDeviceSensor = DeviceSensorRepository.getDeviceSensorByType(mContext,
                        BleDevice.DeviceType.CloudScale.TypeIndex);
                if (CloudDeviceSensor == null) {
                    return;
                }
                if (!CloudDeviceSensor.getMAC().equals(device.getBluetoothDevice().getAddress())) {
                    return;
                }

                switch (DeviceSensor.GetDevice(CloudDeviceSensor.getDeviceId())) {
                    case SS_BroadCast_Scale_DC:
                    case SS_BroadCast_Scale_AC:
                    case SS_BroadCast_Scale_NO_Fat:
                        // Broadcast models connect only when not already connected. If the
                        // device's bean reports its flag set, a secret stored for the lower-case
                        // MAC is loaded. If no secret is available, an event is posted on EventBus
                        // at most every 30 seconds and no connection is made.
                        if (BroadCastCloudProtocolUtils.getInstance().isConnect()
                                != BluetoothProfile.STATE_CONNECTED) {
                            if (device.getTaoBaoBean() != null && device.getTaoBaoBean().isTMall()) {
                                TMallBean tMallBean = TMallRepository.getTMallByMAC(mContext,
                                        CloudDeviceSensor.getMacStr().toLowerCase());
                                if (tMallBean != null) {
                                    ApplicationEx.deviceSecret = tMallBean.getDeviceSecret();
                                    LOG.e(TAG, "ScanDevice1: TMall bean found");
                                }
                                LOG.e(TAG, "ScanDevice2: deviceSecret present=" + !TextUtils.isEmpty(ApplicationEx.deviceSecret));
                                if (TextUtils.isEmpty(ApplicationEx.deviceSecret)) {
                                    if (countTMall <= 0) {
                                        EventBus.getDefault().post(new TMallEvent());
                                        countTMall =30;
                                    }
                                    return;
                                }
                            }
                            // Connects with the shared ApplicationEx.deviceSecret.
                            BroadCastCloudProtocolUtils.getInstance().Connect(CloudDeviceSensor.getMAC(),
                                    ApplicationEx.deviceSecret);
                        }
                        break;
                    default:

                        // BLE models reconnect only from STATE_DISCONNECTED, so a link that is
                        // still being set up is not restarted; the connect runs through
                        // ApplicationEx.mHandler.
                        if (BleCloudProtocolUtils.getInstance().isConnect() == BluetoothProfile.STATE_DISCONNECTED) {
                            ApplicationEx.mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    BleCloudProtocolUtils.getInstance().Connect(CloudDeviceSensor.getMAC(),
                                            CloudDeviceSensor.getModelID());
                                }
                            });
                        }

                        break;
                }
            }
        }
    }


    /**
     * Unregisters the BLE callbacks and the broadcast display callback, then stops the BLE SDK.
     */
    public void stop() {
        BroadCastCloudProtocolUtils.getInstance().RemoveOnDisplayDATA(BroadCastOnDisplayDATA);
        BleCloudProtocolUtils.getInstance().RemoveOnConnectState(BleCloudOnConnectState);
        BleCloudProtocolUtils.getInstance().removeOnBleDeviceListener(mBleDeviceListener);
        BleCloudProtocolUtils.getInstance().stopSDK();
    }

    public void addOnScaleWeightListener(OnScaleWeightListener li) {
        onScaleWeightListeners.add(li);
    }


    public void removeOnScaleWeightListener(OnScaleWeightListener li) {
        onScaleWeightListeners.remove(li);
    }
}
