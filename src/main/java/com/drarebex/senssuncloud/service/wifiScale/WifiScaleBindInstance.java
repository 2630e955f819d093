/*
 * Turns Wi-Fi scale data from the server into local ScaleRecord rows, and sends broadcasts when
 * records are added. Bind stores the context, registers a receiver for two actions, creates the
 * WifiService and starts two timers. Each timer tick does work only while a Wi-Fi fat scale
 * DeviceSensor is stored locally. Unclaimed entries go through listUnclaimData, triggered by the
 * 15 s timer, a "0380" push or "wifidataread". Measurements go through refreshWifiData on the 10 s
 * timer, or getWifiData on a "0382" push. All paths share mContext, wifiService and the timers, so
 * Bind must run first; onUnbind undoes Bind and drops the singleton.
 */
package com.drarebex.senssuncloud.service.wifiScale;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drarebex.dbgreendao.model.DeviceSensor;
import com.drarebex.dbgreendao.model.ScaleRecord;
import com.drarebex.dbgreendao.model.Sensor;
import com.drarebex.dbgreendao.model.UserVo;
import com.drarebex.dbgreendao.util.RecordControl;
import com.drarebex.senssuncloud.bean.CountMetricalData;
import com.drarebex.senssuncloud.db.repository.DeviceSensorRepository;
import com.drarebex.senssuncloud.db.repository.ScaleRecordRepository;
import com.drarebex.senssuncloud.http.RetrofitManager;
import com.drarebex.senssuncloud.http.rxandroid.CustomSubscriber;
import com.drarebex.senssuncloud.http.service.WifiService;
import com.drarebex.senssuncloud.utils.TmpObject;
import com.drarebex.senssuncloud.service.BroadCast;
import com.callelia.fitness.main.ApplicationEx;
import com.util.LOG;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import drarebex.blelib.model.BleDevice;

/**
 * Process-wide singleton that holds the receiver registration and both timers; onUnbind clears
 * mInstance, so the next getInstance builds a fresh, unbound instance.
 */
public class WifiScaleBindInstance {
    private static WifiScaleBindInstance mInstance;
    /**
     * Assigned only in Bind; the repositories, the receiver and the HTTP subscriber all read it,
     * so anything running before Bind sees null.
     */
    private Context mContext;
    /**
     * Created in Bind; both download helpers and listUnclaimData dereference it, so they rely on
     * Bind having run.
     */
    WifiService wifiService;
    /**
     * TimerOne drives listUnclaimData and TimerTwo drives refreshWifiData; loadStart and loadClose
     * cancel them and set them to null.
     */
    public Timer TimerOne;
    public Timer TimerTwo;
    private String TAG = WifiScaleBindInstance.class.getSimpleName();

    /**
     * 实例
     */
    public static synchronized WifiScaleBindInstance getInstance() {
        if (mInstance == null) {
            mInstance = new WifiScaleBindInstance();
        }
        return mInstance;
    }

    public void Bind(Context context){
        // The context and service are set before loadStart, so the first timer ticks, one second
        // later, find both fields ready.
        mContext = context;
        mContext.registerReceiver(mGattUpdateReceiver, makeGattUpdateIntentFilter());
        wifiService = new RetrofitManager().create(WifiService.class);
        loadStart();
    }

    public void loadStart() {
        // Existing timers are cancelled first, so a repeated call does not leave old Timer threads
        // polling beside the new ones.
        if (TimerOne != null) {
            TimerOne.cancel();
            TimerOne = null;
        }
        if (TimerTwo != null) {
            TimerTwo.cancel();
            TimerTwo = null;
        }
        TimerOne = new Timer();
        TimerTwo = new Timer();


        // Both tasks wait 1000 ms and then repeat with a fixed delay: TimerOne fires at about 1 s,
        // 16 s and 31 s, and TimerTwo at about 1 s, 11 s and 21 s.
        TimerOne.schedule(new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer thread; with no Wi-Fi fat scale sensor stored, a tick costs
                // only this local lookup.
                if(DeviceSensorRepository.getDeviceSensorByType(mContext,BleDevice.DeviceType.WiFiFatScale.TypeIndex)!=null){
                    listUnclaimData();
                }
            }
        }, 1000, 15000);//每15秒刷新一次

        TimerTwo.schedule(new TimerTask() {
            @Override
            public void run() {
                if(DeviceSensorRepository.getDeviceSensorByType(mContext,BleDevice.DeviceType.WiFiFatScale.TypeIndex)!=null){
                    refreshWifiData();
                }
            }
        }, 1000, 10000);//每10秒刷新一次
    }


    /**
     * Registered in Bind for the actions built by makeGattUpdateIntentFilter; onReceive runs on
     * the main thread, so heavy work goes to the timer, Rx or helper threads.
     */
    private final BroadcastReceiver mGattUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            switch (action) {
                case "pushwifiscaledata":
                    //接收到推送数据
                    JSONObject jsonObject = JSON.parseObject(intent.getStringExtra("com.supra_elektronik.BodyMonitor.EXTRA_DATA"));
                    String funcode = jsonObject.getString("funCode");
                    // Only funCode "0382" and "0380" lead to work; any other code falls through to
                    // break.
                    if ("0382".equals(funcode)) {
                        //最新的wifi体脂秤数据
                        getWifiData();
                    } else if ("0380".equals(funcode)) {
                        //Wifi体脂秤未认领数据列表
                        listUnclaimData();
                    }
                    break;
                // A data-read notice triggers the same unclaimed-list query as the 15 s timer.
                case "wifidataread":
                    //接收到新的wifi数据
                    //通知认领
                    listUnclaimData();
                    break;
            }
        }
    };

    /**
     * Asks the server for unclaimed entries between the user's creation time and now, formatted
     * with default1DFTIME. The request runs on a new thread and the result is handled on the main
     * thread. Exceptions thrown while building the request are printed and swallowed, so they
     * never escape into the timer task.
     */
    private void listUnclaimData() {
        try {
            UserVo userVo = ApplicationEx.getmUser(mContext);
            if (userVo != null) {
                String startTime =  userVo.getCreateTime();
                String endTime = new SimpleDateFormat(ApplicationEx.default1DFTIME).format(new Date());
                wifiService.getUnclaim(startTime,endTime)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new CustomSubscriber<Object>(mContext) {
                            @Override
                            public void onNext(Object obj) {
                                // Checked again on arrival, because the scale record may have been
                                // removed while the request was in flight.
                                if(DeviceSensorRepository.getDeviceSensorByType(mContext,BleDevice.DeviceType.WiFiFatScale.TypeIndex)!=null){
                                boolean ifRefresh = false;
                                Bundle bundle = new Bundle();
                                LOG.d(TAG, "listUnclaimData: " + JSON.toJSON(obj).toString());
                                // The response is serialized back to JSON text and mapped to
                                // UnClaimData; the bundle carries the entry count under
                                // "UnclaimData".
                                List<UnClaimData> unClaimDatas = JSON.parseArray(JSON.toJSON(obj).toString(), UnClaimData.class);
                                bundle.putInt("UnclaimData", unClaimDatas.size()); //设置传递内容;
                                if (unClaimDatas.size() >= 0) {
                                    ifRefresh = true;
                                }

                                for (UnClaimData unClaimData : unClaimDatas) {
                                    // A stored record with this batch id (looked up with type 24,
                                    // the same type the new record gets) means the entry was saved
                                    // on an earlier poll, so repeated polls do not duplicate it.
                                    ScaleRecord s = ScaleRecordRepository.getScaleRecordForBatchId(mContext, unClaimData.getBatchId(), 24);
                                    if (s == null) {
                                        DeviceSensor deviceSensor = DeviceSensorRepository.getDeviceSensorForDeviceId(mContext, unClaimData.getDeviceId());
                                        UserVo user = ApplicationEx.getmUser(mContext);
                                        // Entries whose device id has no local DeviceSensor, or
                                        // that arrive while no user id is available, are passed
                                        // over without error.
                                        if (deviceSensor != null && user != null && user.getUserId() != null) {


                                            Sensor sensor = deviceSensor.getSensorForSensorId(unClaimData.getSensorId());
                                            ScaleRecord scaleRecord = new ScaleRecord(24, ScaleRecord.IsSendType.WifiUnClaimNew.Value());
                                            scaleRecord.setUserId(user.getUserId());
                                            scaleRecord.setDeviceId(unClaimData.getDeviceId());
                                            scaleRecord.setBatchId(unClaimData.getBatchId());
                                            Calendar calendar = Calendar.getInstance();
                                            try {
                                                // On a parse failure the calendar keeps the current
                                                // time, so the record is stamped with the moment of
                                                // processing.
                                                calendar.setTime(new SimpleDateFormat(ApplicationEx.default1DFTIME).parse(unClaimData.getTimestamp()));
                                            } catch (ParseException e) {
                                                e.printStackTrace();
                                            }
                                            // Integer division drops the milliseconds: 12345 ms
                                            // becomes 12000 ms.
                                            long timestamp = calendar.getTimeInMillis() / 1000 * 1000;
                                            scaleRecord.setTimestamp(timestamp);

                                            // The value is written to the field chosen by the
                                            // sensor's type before the record is inserted or
                                            // updated.
                                            RecordControl.setValue(scaleRecord, sensor.getSensorType(), unClaimData.getValue());
                                            ScaleRecordRepository.insertOrUpdate(mContext, scaleRecord);

                                            LOG.d(TAG, "ifRefresh: ");
                                            ifRefresh = true;
                                        }
                                    }
                                }
                                if (ifRefresh) {
                                    BroadCast.Update(mContext, "WIFI_REFRESH", bundle);
                                }
                                }
                            }

                            @Override
                            public void onError(Throwable throwable) {
                                // Errors are handed to CustomSubscriber's own handling; no records
                                // are written in that case.
                                super.onError(throwable);
                            }
                        });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 下载最新的数据
     */
    private void refreshWifiData() {
        // Downloads "02" data points from the user's creation time until now through
        // GetDataDownForDataPointsSize, then saves new records in the OnStatus callback. If the
        // creation time cannot be parsed, the window starts at the current moment.
        GetDataDownForDataPointsSize getDataDownForDataPointsSize = new GetDataDownForDataPointsSize(mContext, 15, wifiService);
        UserVo userVo = ApplicationEx.getmUser(mContext);
        if (userVo != null) {
            Date startDate;
            try {
                startDate = new SimpleDateFormat(ApplicationEx.default1DFTIME).parse(userVo.getCreateTime());
            } catch (Exception e) {
                e.printStackTrace();
                startDate = new Date();
            }
            Date endDate = Calendar.getInstance().getTime();
            List<TmpObject> tmpObjectList = new ArrayList<>();

            tmpObjectList.add(new TmpObject("02"));
            getDataDownForDataPointsSize.addTmpObjectList(tmpObjectList, startDate, endDate);
            getDataDownForDataPointsSize.StartGet();
            // Flags -2 and -1 are only logged; flag 0 delivers the downloaded records keyed by
            // string.
            getDataDownForDataPointsSize.setOnStatus(new GetDataDownForDataPointsSize.OnStatus() {
                @Override
                public void OnListener(int flag, Map<String, ScaleRecord> map) {
                    switch (flag) {
                        case -2:
                            LOG.d(TAG, "WIFI记录中断");
                            break;
                        case -1:
                            LOG.d(TAG, "没有WIFI秤");
                            break;
                        case 0:
                            if (map.entrySet().size() > 0) {
                                boolean ismessage = false;
                                for (Map.Entry<String, ScaleRecord> entry : map.entrySet()) {
                                    ScaleRecord scaleRecord = entry.getValue();        //读取刚记录的数据
                                    // A stored record with the same batch id under type 1 marks
                                    // the entry as already saved; a record with no "02" value is
                                    // skipped as well.
                                    ScaleRecord t = ScaleRecordRepository.getScaleRecordForBatchId(mContext, scaleRecord.getBatchId(), 1);
                                    String user = RecordControl.getValue(scaleRecord, "02");
                                    if (t == null && user != null) {                //有重复数据就不计算
                                        String weightStr = RecordControl.getValue(scaleRecord, "03");
                                        // A record with no "03" value is still saved, just without
                                        // a computed metabolic value.
                                        if (weightStr == null) {
                                            LOG.i(TAG, "认领过来的数据");

                                        } else {
                                            double weight = Double.parseDouble(weightStr.trim());

                                            // Only weights from 4 to 60 inclusive get a metabolic
                                            // value. Any other weight, e.g. 3.9, skips only that
                                            // record.
                                            if (4 <= weight && 60 >= weight) {
                                                String height = RecordControl.getValue(scaleRecord, "13");
                                                UserVo userVo = ApplicationEx.getmUser(mContext);
                                                if (height != null && userVo != null) {
                                                    //计算基础代谢率
                                                    int MRvalue = CountMetricalData.CountAMR(scaleRecord.getDeviceId(), height, userVo);
                                                    String MR = String.valueOf(MRvalue);
                                                    RecordControl.setValue(scaleRecord, "21", MR);
                                                }
                                            } else {
                                                continue;
                                            }
                                        }
                                        // When a Wi-Fi scale is bound locally, its id replaces the
                                        // record's device id, so saved records point at that
                                        // scale.
                                        DeviceSensor deviceSensor = DeviceSensorRepository.getDeviceSensorByType(mContext, BleDevice.DeviceType.WiFiFatScale.TypeIndex);
                                        if (deviceSensor != null)
                                            scaleRecord.setDeviceId(deviceSensor.getDeviceId());
                                        ScaleRecordRepository.insertOrUpdate(mContext, scaleRecord);
                                        ismessage = true;
                                    }
                                }

                                // The sync-complete broadcast goes out only if at least one record
                                // was saved in this pass.
                                if (ismessage) {
                                    BroadCast.Update(mContext, "com.supra_elektronik.BodyMonitor.ACTION_HEALTH_DOWNLOAD_SYNC_COMPLET", "1");
                                }
                                LOG.d(TAG, "WIFI记录跑完");
                            }
                            break;
                    }
                }
            });
        }
    }

    /**
     * These are the only two actions the receiver handles; any other action would reach its switch
     * with no matching case.
     */
    private IntentFilter makeGattUpdateIntentFilter() {
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("pushwifiscaledata");
        intentFilter.addAction("wifidataread");
        return intentFilter;
    }

    /*
    解除绑定
     */
    public void onUnbind() {

        // The receiver is unregistered only if Bind stored a context; then the timers stop and the
        // singleton is dropped, so Bind must be called again on the next instance.
        if (mContext != null) {
            mContext.unregisterReceiver(mGattUpdateReceiver);
        }
        loadClose();
        mInstance = null;
    }

    /**
     * When the timers are already null, calling this again does nothing.
     */
    public void loadClose() {
        if (TimerOne != null) {
            TimerOne.cancel();
            TimerOne = null;
        }
        if (TimerTwo != null) {
            TimerTwo.cancel();
            TimerTwo = null;
        }
    }

    /**
     * Runs in its own thread so the main-thread receiver returns at once. The record handling
     * matches refreshWifiData, but the window covers only the last 15 days and the downloader is
     * built without the extra 15 argument.
     */
    private void getWifiData() {

        new Thread() {
            @Override
            public void run() {
                Calendar c = Calendar.getInstance();
                // Triggered on the 20th of a month, the window starts on the 5th at the same time
                // of day.
                c.add(Calendar.DATE,-15);
                Date startDate = c.getTime();
                Date endDate = Calendar.getInstance().getTime();
                List<TmpObject> tmpObjectList = new ArrayList<>();

                tmpObjectList.add(new TmpObject("02"));
                GetDataDownForDataPointsSize getDataDownForDataPointsSize = new GetDataDownForDataPointsSize(mContext, wifiService);
                getDataDownForDataPointsSize.addTmpObjectList(tmpObjectList, startDate, endDate);
                getDataDownForDataPointsSize.StartGet();
                getDataDownForDataPointsSize.setOnStatus(new GetDataDownForDataPointsSize.OnStatus() {
                    @Override
                    public void OnListener(int flag, Map<String, ScaleRecord> map) {
                        switch (flag) {
                            case -2:
                                LOG.d(TAG, "WIFI记录中断");
                                break;
                            case -1:
                                LOG.i(TAG, "没有WIFI秤");
                                break;
                            case 0:
                                if (map.entrySet().size() > 0) {
                                    for (Map.Entry<String, ScaleRecord> entry : map.entrySet()) {
                                        ScaleRecord scaleRecord = entry.getValue();        //读取刚记录的数据
                                        ScaleRecord t = ScaleRecordRepository.getScaleRecordForBatchId(mContext, scaleRecord.getBatchId(), 1);
                                        String user = RecordControl.getValue(scaleRecord, "02");
                                        if (t == null && user != null) {                //有重复数据就不计算
                                            String weightStr = RecordControl.getValue(scaleRecord, "03");
                                            if (weightStr == null) {
                                                LOG.i(TAG, "认领过来的数据");

                                            } else {
                                                double weight = Double.parseDouble(weightStr.trim());

                                                // Same 4 to 60 weight gate as in refreshWifiData; a
                                                // record outside it is skipped and not saved.
                                                if (4 <= weight && 60 >= weight) {
                                                    String height = RecordControl.getValue(scaleRecord, "13");
                                                    UserVo userVo = ApplicationEx.getmUser(mContext);
                                                    if (height != null && userVo != null) {
                                                        //计算基础代谢率
                                                        int MRvalue = CountMetricalData.CountAMR(scaleRecord.getDeviceId(), height, userVo);
                                                        String MR = String.valueOf(MRvalue);
                                                        RecordControl.setValue(scaleRecord, "21", MR);
                                                    }
                                                } else {
                                                    continue;
                                                }
                                            }
                                            DeviceSensor deviceSensor = DeviceSensorRepository.getDeviceSensorByType(mContext, BleDevice.DeviceType.WiFiFatScale.TypeIndex);
                                            if (deviceSensor != null)
                                                scaleRecord.setDeviceId(deviceSensor.getDeviceId());
                                            ScaleRecordRepository.insertOrUpdate(mContext, scaleRecord);
                                        }
                                    }
                                    // Unlike refreshWifiData, this broadcast is sent whenever the
                                    // map is non-empty, even if every record in it was skipped.
                                    BroadCast.Update(mContext, "com.supra_elektronik.BodyMonitor.ACTION_HEALTH_DOWNLOAD_SYNC_COMPLET", "1");
                                    LOG.d(TAG, "WIFI记录跑完");
                                }
                                break;
                        }
                    }
                });

            }
        }.start();
    }
}
