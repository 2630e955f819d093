/*
 * Downloads a user's sensor history for a time window from a paged service and merges it into one
 * ScaleRecord per batch id. start stores the callback and sends the first request. Each reply is
 * folded into recordMap. A page holding exactly 200 batches triggers a request for the next page,
 * so results build up across calls until a shorter page ends the run and the whole map goes to
 * onSuccess. A request error ends the run through onFail instead.
 */
package com.drarebex.senssuncloud.service.history;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.drarebex.dbgreendao.model.ScaleRecord;
import com.drarebex.dbgreendao.util.RecordControl;
import com.drarebex.senssuncloud.http.rxandroid.CustomSubscriber;
import com.drarebex.senssuncloud.http.service.UserService;
import com.callelia.fitness.main.ApplicationEx;
import com.util.Calendar.ISODate;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import rx.schedulers.Schedulers;

public class GetPointData {
    private final static String TAG = "GetPointData";
    UserService userService;

    /**
     * Keyed by batch id and kept between pages, so points of one batch that appear on different
     * pages land in the same record.
     */
    Map<String, ScaleRecord> recordMap = new HashMap<>();
    Context           context;
    JSONArray         points;
    Calendar          beginCal;
    Calendar          endCal;
    /**
     * One-based page number, raised by one after each full page.
     */
    int               pageIndex = 1;
    OnResult          onResult;

    public GetPointData(UserService userService,Context context, JSONArray points,  Calendar beginCal, Calendar endCal) {
        this.userService=userService;
        this.context = context;
        this.points = points;
        this.beginCal = beginCal;
        this.endCal = endCal;
    }

    public void start(OnResult onResult) {
        this.onResult = onResult;
        getData();
    }

    void getData() {
        Map<String, String> params = new HashMap<>();
        params.put("page_index", pageIndex + "");
        // This page size must match the 200 tested after parsing; changing only one of them breaks
        // the paging decision.
        params.put("page_size", String.valueOf(200));
        params.put("sort", "valueCreateTime");
        params.put("sensor_types", points.toString());
        params.put("begin_time", new SimpleDateFormat(ApplicationEx.default1DF).format(beginCal.getTime()));
        params.put("end_time", new SimpleDateFormat(ApplicationEx.default1DF).format(endCal.getTime()));

        // Both the subscription and the callbacks run on the computation scheduler, so onSuccess
        // and onFail are called off the Android main thread.
        userService.userHisWithSessorTypesUrl(params)
                .observeOn(Schedulers.computation())
                .subscribeOn(Schedulers.computation())
                .subscribe(new CustomSubscriber<Object>(null, context) {
                    @Override
                    public void onNext(Object response) {
                        JSONArray batches = JSON.parseArray(JSON.toJSON(response).toString());
                        // Counts batches, not points: a page of 200 batches with several points
                        // each still counts as 200 and asks for another page.
                        int  pointLength = batches.size();
                        for (int i = 0; i < batches.size(); i++) {
                            JSONObject batch = batches.getJSONObject(i);
                            String batchid = batch.getString("batchId");
                            JSONArray pointarray = batch.getJSONArray("points");
                            for (int j = 0; j < pointarray.size(); j++) {
                                JSONObject pp = pointarray.getJSONObject(j);
                                String pointType = pp.getString("dataPointType");
                                String value = pp.getString("value");
                                String deviceId = pp.getString("deviceId");
                                String timestamp = pp.getJSONObject("timestamp").getString("$date");
                                ScaleRecord scaleRecord = recordMap.get(batchid);
                                // A record is built from the first point seen for a batch, which
                                // supplies its sensor type, device id and timestamp; later points
                                // of that batch only add values through RecordControl.setValue.
                                if (scaleRecord == null) {
                                    scaleRecord = ScaleRecord.ScaleRecordForSensor(pointType, ScaleRecord.IsSendType.Finish.Value());
                                    scaleRecord.setDeviceId(deviceId);
                                    scaleRecord.setBatchId(batchid);
                                    scaleRecord.setTimestamp(ISODate.fromISODate(timestamp).getTime());
                                }
                                RecordControl.setValue(scaleRecord, pointType, value);
                                recordMap.put(batchid, scaleRecord);
                            }
                        }
                        // a full page means there may be more data to fetch
                        if (200 == pointLength) {
                            // With 200 batches on page 1 the request repeats with page_index 2; a
                            // page of 137 batches ends the run and delivers the map.
                            pageIndex++;
                            getData();
                        } else {
                            if (onResult != null) onResult.onSuccess( recordMap);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Records gathered from earlier pages are not passed on; the caller gets
                        // only the code -1.
                        if (onResult != null) onResult.onFail(-1);
                    }
                });
    }

    public interface OnResult {
        void onSuccess( Map<String, ScaleRecord> recordMap);

        void onFail(int code);
    }
}
