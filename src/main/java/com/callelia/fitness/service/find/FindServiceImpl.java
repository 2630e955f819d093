/*
 * Sends requests for the discovery page and devices: the app-wall list and download counts, device
 * lists, uploads of device logs and scale bindings, and pedometer and weight uploads to the QQ
 * health endpoints. The two upload methods serialize their lists to JSON. Only when the server
 * result is OK do they mark every uploaded record synced and write it back through the
 * application's DB service. Local sync state therefore changes only after the server confirms the
 * upload.
 */
package com.callelia.fitness.service.find;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.db.DeviceBindingModel;
import com.callelia.fitness.db.DeviceLogModel;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.service.BaseService;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;

public class FindServiceImpl extends BaseService implements IFindService {

    /** 同步状态：已同步 */
    private static final String SYNCED = "Y";

    @Override
    public void getAppWallList(RequestParams params, AsyncHttpResponseHandler handler) {
        get("/ws/fit/v4/find/appwall/list", params, handler);
    }

    @Override
    public void downloadPv(RequestParams params, AsyncHttpResponseHandler handler) {
        post("/ws/fit/v4/find/appwall/downloadpv", params, handler);
    }

    /**
     * This overload sends only what userParams() supplies.
     */
    @Override
    public void getDeviceList(Context context, AsyncHttpResponseHandler handler) {
        get("/ws/fit/device/getdevice", userParams(), handler);
    }

    @Override
    public void getDeviceList(Context context, AsyncHttpResponseHandler handler, String deviceVersion, String userId) {
        // Unlike the other overload, this request starts from an empty parameter set holding only
        // the explicit user id and device version, not userParams().
        RequestParams params = new RequestParams();
        params.put("userid", userId);
        params.put("version", deviceVersion);
        get("/ws/fit/device/getdevice", params, handler);
    }

    @Override
    public void sendDeviceLogDate(Context context, final ArrayList<DeviceLogModel> logs) {
        RequestParams params = userParams();
        // The whole list goes into one data field, so an empty list is still sent, as an empty
        // JSON array.
        params.put("data", JSON.toJSONString(logs));
        post("/ws/fit/v4/device/log/save", params, new ValidationHttpResponseHandler() {
            @Override
            public void onComplete(Result result) {
                super.onComplete(result);
                // A failed result leaves every record untouched. The loop walks the same list
                // object the caller passed in, so the records marked are the ones in it when the
                // response arrives.
                if (result.OK()) {
                    for (DeviceLogModel log : logs) {
                        log.setSyncStatus(SYNCED);
                        // Each record is saved to the database one by one, right after its status
                        // changes.
                        ApplicationEx.getInstance().getDBService().saveDeviceLogModel(log);
                    }
                }
            }
        });
    }

    @Override
    public void sendWeightingScaleBind(Context context, final ArrayList<DeviceBindingModel> bindings) {
        RequestParams params = userParams();
        params.put("data", JSON.toJSONString(bindings));
        post("/ws/fit/v4/device/binding/save", params, new ValidationHttpResponseHandler() {
            @Override
            public void onComplete(Result result) {
                super.onComplete(result);
                // Same pattern as the log upload: bindings become synced locally only after the
                // server reports success.
                if (result.OK()) {
                    for (DeviceBindingModel binding : bindings) {
                        binding.setSyncStatus(SYNCED);
                        ApplicationEx.getInstance().getDBService().saveDeviceBindingModel(binding);
                    }
                }
            }
        });
    }

    @Override
    public void sendPedometerToQQHeath(RequestParams params, AsyncHttpResponseHandler handler) {
        post("/ws/fit/v4/qqhealth/pedometer", params, handler);
    }

    @Override
    public void updataToQQ(RequestParams params, AsyncHttpResponseHandler handler) {
        post("/ws/fit/v4/qqhealth/weight", params, handler);
    }
}
