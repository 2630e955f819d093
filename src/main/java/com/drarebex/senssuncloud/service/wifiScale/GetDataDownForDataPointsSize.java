/*
 * Fetches data points for a list of sensors, groups them into ScaleRecords by batch id, then fills
 * each record from a per-batch detail request. Callers add TmpObject entries with their time
 * window, set an OnStatus listener and call StartGet. StartGet sends one sensor request at a time,
 * and each successful reply marks that sensor done and calls StartGet again, so the sensors are
 * walked in list order. When none is left, one detail request per collected batch runs, and the
 * listener hears 0 once all of them have returned. A missing network or a disabled flag gives -1,
 * and a failed request gives -2.
 */
package com.drarebex.senssuncloud.service.wifiScale;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.drarebex.dbgreendao.model.ScaleRecord;
import com.drarebex.dbgreendao.util.RecordControl;
import com.drarebex.senssuncloud.http.rxandroid.CustomSubscriber;
import com.drarebex.senssuncloud.http.service.WifiService;
import com.drarebex.senssuncloud.utils.TmpObject;
import com.callelia.fitness.main.ApplicationEx;
import com.util.Internet.NetworkUtil;
import com.util.LOG;
import com.util.LocalConfig.AppsLocalConfig;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@SuppressWarnings("unchecked")
public class GetDataDownForDataPointsSize {

    private final static String TAG = "GetDataDownForDataPoint";

    OnStatus mOnStatus = null;
    private List<TmpObject> dataList = new ArrayList<>();
    private String token;

    /**
     * Shared by all sensor requests, so values of different sensors for the same batch id go into
     * one record.
     */
    private Map<String, ScaleRecord> recordMap = new HashMap();

    /**
     * Fills as detail replies arrive; the run is complete when its size reaches that of recordMap.
     */
    private Map<String, ScaleRecord> recordFinishMap = new HashMap();

    private boolean enabled = true;

    /**
     * Page size sent with each sensor request; the constructor without a size leaves it at 0.
     */
    private int Size;
    private Context mContext;
    private WifiService wifiService;

    public GetDataDownForDataPointsSize(Context context, int size, WifiService wifiService) {
        Size = size;
        mContext = context;
        this.wifiService=wifiService;
        // Read once here; the other constructor leaves the token null.
        token = (String) AppsLocalConfig.readConfig(context, "member", "TOKEN", null, 5);
    }
    public GetDataDownForDataPointsSize(Context context, WifiService wifiService) {
        mContext = context;
        this.wifiService=wifiService;
    }
    /**
     * The given TmpObject instances are changed in place, each getting the same window, and kept
     * in dataList in the order given.
     */
    public void addTmpObjectList(List<TmpObject> tmpObjects, Date beginTimes, Date endTimes) {
        for (TmpObject sensor : tmpObjects) {
            sensor.setBeginDate(beginTimes);
            sensor.setEndDate(endTimes);
            dataList.add(sensor);
        }
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void addTmpObject(TmpObject sensor, Date beginTimes, Date endTimes) {
        sensor.setBeginDate(beginTimes);
        sensor.setEndDate(endTimes);
        dataList.add(sensor);
    }

    public void StartGet() {
        // Network and the enabled flag are checked only when a pass starts; requests already in
        // flight still complete and call back.
        if (NetworkUtil.isNetworkConnected(mContext) && enabled) {
            boolean isFinish = true;
            for (TmpObject sensor : dataList) {
                // Status 2 marks a sensor whose page was stored; -2 is set back to 0 before the
                // sensor is requested again. Only the first unfinished sensor is requested per
                // call, and the break keeps a single sensor request in flight.
                if (sensor.getDateStatus() == 2) continue;
                if (sensor.getDateStatus() == -2) {
                    sensor.setDateStatus(0);
                }
                GetData(sensor);
                isFinish = false;
                break;
            }

            // An empty dataList makes this true on the first call.
            if (isFinish) {
                // If no records were collected, the finished state is reported at once.
                if (recordMap.size() > 0) {
                    for (Map.Entry<String, ScaleRecord> map : recordMap.entrySet()) {
                        final ScaleRecord scaleRecord = map.getValue();

                        // One detail request per batch, all sent at once; replies come back on the
                        // main thread in any order, so the maps are only changed there.
                        wifiService.ViewDataPointsUrl(scaleRecord.getBatchId())
                                .subscribeOn(Schedulers.newThread())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new CustomSubscriber<Object>(mContext) {

                                    @Override
                                    public void onNext(Object response) {
                                        LOG.d(TAG, "onNext: " + "ViewDataPointsUrl" + JSON.toJSONString(response));
                                        scaleRecord.setIsSend(ScaleRecord.IsSendType.Finish.Value());
                                        List<DataPointVo> dataPointVos = JSON.parseArray(JSON.toJSONString(response), DataPointVo.class);
                                        for (DataPointVo dp : dataPointVos) {
                                            // Each data point overwrites the device id, so the
                                            // last point in the reply sets it.
                                            scaleRecord.setDeviceId(dp.getDeviceId());
                                            RecordControl.setValue(scaleRecord, dp.getDataPointType(), dp.getValue());
                                        }

                                        recordFinishMap.put(scaleRecord.getBatchId(), scaleRecord);
                                        // Example: with three batches collected, the third reply
                                        // to arrive brings recordFinishMap to three and the
                                        // listener hears 0; clearing mOnStatus keeps it from being
                                        // called again.
                                        if (recordMap.size() == recordFinishMap.size()) {
                                            if (mOnStatus != null) {
                                                // The map passed is recordMap itself, whose records
                                                // were filled in place by the detail replies.
                                                mOnStatus.OnListener(0, recordMap);
                                                mOnStatus = null;
                                            }
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        super.onError(e);
                                        if (mOnStatus != null) {
                                            // The listener is not cleared here, so each failing
                                            // batch reports -2, and since recordFinishMap then
                                            // stays smaller than recordMap, 0 is never reported
                                            // for this run.
                                            mOnStatus.OnListener(-2, null);
                                        }
                                    }
                                });
                    }
                } else if (mOnStatus != null) {
                    mOnStatus.OnListener(0, recordMap);
                    mOnStatus = null;
                }


            }

        } else {
            if (mOnStatus != null) mOnStatus.OnListener(-1, null);
        }
    }

    private void GetData(final TmpObject tmpObject) {

        // Asks for a single page, the one given by the TmpObject's page index, sorted descending
        // within its begin and end dates; no further page is requested for this sensor after the
        // reply.
        wifiService.sensorDatapointsUrl(tmpObject.getSensorStr(), tmpObject.getPageIndex() + "", Size + "", "DESC",
                new SimpleDateFormat(ApplicationEx.default1DFTIME).format(tmpObject.getBeginDate()),
                new SimpleDateFormat(ApplicationEx.default1DFTIME).format(tmpObject.getEndDate())).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<Object>(mContext) {
                    @Override
                    public void onNext(Object response) {

                        try {
                            JSONArray records = JSON.parseArray(JSON.toJSON(response).toString());
                            LOG.d(TAG, "onNext: " + "sensorDatapointsUrl" + records.toJSONString());
                            int pointLength = records.size();

                            for (int i = 0; i < pointLength; i++) {
                                SensorRecordVo sensorRecordVo = JSON.parseObject(records.getJSONObject(i).toString(), SensorRecordVo.class);
                                ScaleRecord scaleRecord = recordMap.get(sensorRecordVo.getBatchId());

                                if(scaleRecord==null){
                                    // A batch first seen here gets a new record with isSend -1,
                                    // which the detail phase later sets to Finish.
                                    scaleRecord = ScaleRecord.ScaleRecordForSensor (tmpObject.getSensorStr(), -1);
                                    scaleRecord.setUserId(ApplicationEx.getmUser(mContext).getUserId());
                                    scaleRecord.setBatchId(sensorRecordVo.getBatchId());
                                    Calendar ca = Calendar.getInstance();
                                    ca.setTime(sensorRecordVo.getTimestamp());
                                    // Cuts the time to whole seconds: 12345678901 ms becomes
                                    // 12345678000.
                                    scaleRecord.setTimestamp(ca.getTimeInMillis() / 1000 * 1000);
                                    RecordControl.setValue(scaleRecord, tmpObject.getSensorStr(), sensorRecordVo.getValue());
                                    recordMap.put(sensorRecordVo.getBatchId(), scaleRecord);
                                }else {
                                    Object old = RecordControl.getValue(scaleRecord, tmpObject.getSensorStr());
                                    // A value already held for this sensor type is kept, so the
                                    // first value stored for a batch wins.
                                    if (old == null) {
                                        RecordControl.setValue(scaleRecord, tmpObject.getSensorStr(), sensorRecordVo.getValue());
                                        recordMap.put(sensorRecordVo.getBatchId(), scaleRecord);
                                    }

                                }
                            }
                            // Marked done only after every record is parsed, so a parsing failure
                            // leaves the sensor to be requested again by a later StartGet.
                            tmpObject.setDateStatus(2);
                            LOG.d("SysDataService", "历史 :" + tmpObject.getSensorStr() + " length :" + pointLength);
                        }catch (Exception oe){
                            // StartGet is not called on this path, so the remaining sensors are
                            // not fetched in this run.
                            if (mOnStatus != null) mOnStatus.OnListener(-2, null);
                            return;
                        }
                        // Moves on to the next unfinished sensor, or to the detail phase when none
                        // is left.
                        StartGet();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                        // As with a parsing failure, the chain stops and the sensor keeps its
                        // unfinished status.
                        if (mOnStatus != null) mOnStatus.OnListener(-2, null);
                    }
                });
    }

    public void setOnStatus(OnStatus onStatus) {
        this.mOnStatus = onStatus;
    }

    /**
     * state: 0 finish, -1 no network, -2 request error
     */
    public interface OnStatus {
        /**
         * records is the live recordMap for state 0 and null for -1 and -2.
         */
        void OnListener(int state, Map<String, ScaleRecord> records);
    }
}
