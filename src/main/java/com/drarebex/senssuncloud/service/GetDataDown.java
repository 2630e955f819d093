/*
 * Downloads stored sensor readings from the server one query job (TmpObject) at a time and merges
 * them into ScaleRecord objects keyed by batch ID. Callers add jobs with a date range, set an
 * OnStatus listener and call StartGet. Each successful response marks its job done and calls
 * StartGet again, so jobs run strictly in sequence. When no job is left, the listener gets 0 with
 * the merged map. It gets -1 when the network is down or downloading is disabled, and -2 when a
 * request fails.
 */
package com.drarebex.senssuncloud.service;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.drarebex.dbgreendao.model.ScaleRecord;
import com.drarebex.dbgreendao.util.RecordControl;
import com.drarebex.senssuncloud.http.rxandroid.CustomSubscriber;
import com.drarebex.senssuncloud.http.service.UserService;
import com.drarebex.senssuncloud.service.wifiScale.SensorRecordVo;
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

public class GetDataDown {
    /**
     * Queued jobs: a date status of 2 marks a job done, and -2 is reset to 0 before the job is
     * requested again.
     */
    private List<TmpObject> dataList = new ArrayList<TmpObject>();
    /**
     * Shared across all jobs, so readings from different sensors with the same batch ID end up in
     * one record.
     */
    private Map<String, ScaleRecord> recordMap = new HashMap<String, ScaleRecord>();
    private Context mContext;
    UserService userService;
    private String token;
    /**
     * When false, StartGet reports -1 without making any request.
     */
    private boolean enabled = true;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * GetData calls userService, which only this constructor sets.
     */
    public GetDataDown(Context mContext, UserService userService) {
        this.mContext = mContext;
        this.userService = userService;
        this.token = (String) AppsLocalConfig.readConfig(mContext, "member", "TOKEN", null, 5);
    }


    public GetDataDown(Context mContext) {
        this.mContext = mContext;
        this.token = (String) AppsLocalConfig.readConfig(mContext, "member", "TOKEN", null, 5);
    }

    public GetDataDown(Context mContext, List<TmpObject> dataList, Date tmpDateBegin, Date tmpDateEnd) {
        this.mContext = mContext;
        this.token = (String) AppsLocalConfig.readConfig(mContext, "member", "TOKEN", null, 5);
        addTmpObjectList(dataList, tmpDateBegin, tmpDateEnd);
    }

    /**
     * The passed job itself is changed: its begin and end dates are overwritten before it is
     * queued.
     */
    public void addTmpObject(TmpObject tmpObject, Date tmpDateBegin, Date tmpDateEnd) {
        tmpObject.setBeginDate(tmpDateBegin);
        tmpObject.setEndDate(tmpDateEnd);
        dataList.add(tmpObject);
    }

    public void addTmpObjectList(List<TmpObject> dataList, Date tmpDateBegin, Date tmpDateEnd) {
        for (TmpObject tmpObject : dataList) {
            tmpObject.setBeginDate(tmpDateBegin);
            tmpObject.setEndDate(tmpDateEnd);
            this.dataList.add(tmpObject);
        }
    }

    /**
     * Starts at most one request per call: it skips finished jobs, requests the first unfinished
     * one and returns. If every job is done, including when the list is empty, the listener gets 0
     * and the map and is then cleared, so it fires once.
     */
    public void StartGet() {
        if (!NetworkUtil.isNetworkConnected(mContext) || !enabled) {
            if (mOnStatus != null)
                mOnStatus.OnListener(-1, null);
            return;
        }
        boolean isfinish = true;
        for (TmpObject tmpObject : dataList) {
            if (tmpObject.getDateStatus() == 2) {
                continue;
            }

            if (tmpObject.getDateStatus() == -2) {
                tmpObject.setDateStatus(0);
            }
            isfinish = false;
            GetData(tmpObject);
            break;
        }
        if (isfinish && mOnStatus != null) {
            mOnStatus.OnListener(0, recordMap);
            mOnStatus = null;
        }
    }

    private void GetData(final TmpObject tmpObject) {
        // Requests the job's current page for its sensor, with page size 200 in descending order
        // and both dates formatted with ApplicationEx.default1DFTIME. The call runs on a new
        // thread and the result arrives on the main thread.
        userService.sensorDatapointsUrl(
                tmpObject.getSensorStr(),
                tmpObject.getPageIndex() + "",
                "200",
                "DESC",
                new SimpleDateFormat(ApplicationEx.default1DFTIME).format(tmpObject.getBeginDate()),
                new SimpleDateFormat(ApplicationEx.default1DFTIME).format(tmpObject.getEndDate())
        )
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<Object>(mContext) {
                    @Override
                    public void onNext(Object o) {
                        ScaleRecord mRecord;
                        int len = 0;
                        try {
                            JSONArray jsonArray = JSON.parseArray(JSON.toJSON(o).toString());
                            LOG.d("sensorDatapointsUrl", "onNext: sensorDatapointsUrl" + jsonArray.toJSONString());
                            len = jsonArray.size();
                            for (int i = 0; i < len; i++) {
                                SensorRecordVo sensorRecord = JSON.parseObject(jsonArray.getJSONObject(i).toString(), SensorRecordVo.class);
                                // The first reading for a batch ID creates the record. Later
                                // readings for that batch fill this sensor's field only while it
                                // is still empty, so the first value seen wins.
                                mRecord = recordMap.get(sensorRecord.getBatchId());
                                if (mRecord == null) {
                                    mRecord = ScaleRecord.ScaleRecordForSensor(tmpObject.getSensorStr(), -1);
                                    mRecord.setUserId(ApplicationEx.getmUser(mContext).getUserId());
                                    mRecord.setBatchId(sensorRecord.getBatchId());
                                    Calendar calendar = Calendar.getInstance();
                                    calendar.setTime(sensorRecord.getTimestamp());
                                    // Drops the milliseconds: 12345 ms becomes 12345/1000 = 12,
                                    // then 12000.
                                    mRecord.setTimestamp(calendar.getTimeInMillis() / 1000 * 1000);
                                    RecordControl.setValue(mRecord, tmpObject.getSensorStr(), sensorRecord.getValue());
                                    recordMap.put(sensorRecord.getBatchId(), mRecord);
                                } else {
                                    if (RecordControl.getValue(mRecord, tmpObject.getSensorStr()) == null) {
                                        RecordControl.setValue(mRecord, tmpObject.getSensorStr(), sensorRecord.getValue());
                                        recordMap.put(sensorRecord.getBatchId(), mRecord);
                                    }
                                }
                            }
                            // One response finishes the job, so each job fetches a single page.
                            tmpObject.setDateStatus(2);
                            LOG.d("SysDataService", "历史 :" + tmpObject.getSensorStr() + " length :" + len);
                        } catch (Exception e) {
                            // A parse failure also marks the job done so the chain moves on;
                            // records already built from earlier rows stay in the map.
                            tmpObject.setDateStatus(2);
                        }


                        // Runs the next job or reports completion.
                        StartGet();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the chain stops: the job status is left as it was, StartGet
                        // is not called again, and the listener is not cleared.
                        super.onError(e);
                        if (mOnStatus != null)
                            mOnStatus.OnListener(-2, null);
                    }
                });

    }

    OnStatus mOnStatus = null;

    public void setOnStatus(OnStatus onStatus) {
        this.mOnStatus = onStatus;
    }

    public interface OnStatus {
        /**
         * type is 0 with the merged map on completion, and -1 or -2 with null otherwise.
         */
        void OnListener(int type, Map<String, ScaleRecord> map);
    }
}
