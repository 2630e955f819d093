/*
 * Wraps each body-fat endpoint of MyDeviceApi as an Observable of its payload for callers. Each
 * method creates the Retrofit API through RxService, fills in the current user's server id where
 * the endpoint needs one, and applies two RxHelper transformers. The first sets the schedulers;
 * the second turns the StCoreResponse wrapper into the bare payload type. The class keeps no
 * state, so the single injected instance can be shared freely.
 */
package com.callelia.fitness.business.mydevice.remote;

import com.alveren.stcore.hepler.RxHelper;
import com.alveren.stcore.net.RxService;
import com.callelia.fitness.business.mydevice.fatscale.dto.BodyTrendDto;
import com.callelia.fitness.business.mydevice.fatscale.dto.FatScaleBodyDataDto;
import com.callelia.fitness.business.mydevice.fatscale.dto.FatScaleMainIndexDto;
import com.callelia.fitness.business.mydevice.fatscale.dto.FatScalePKDataDto;
import com.callelia.fitness.main.ApplicationEx;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

/**
 * 我的设备（体脂秤）的接口
 */
@Singleton
public class MyDeviceService {

    /**
     * Empty constructor exists only so the injector can create the singleton.
     */
    @Inject
    public MyDeviceService() {
    }

    private String getUserId() {
        // Read at the moment a request is built, so a user switch affects only later calls.
        return ApplicationEx.getInstance().getCurrentUser().getServerId();
    }

    /**
     * 按字段名转成 JSON 对象，作为请求的 data
     */
    private JSONObject toJson(FatScaleBodyDataDto bodyDataDto) {
        try {
            // Gson names the JSON keys after the DTO's fields, so renaming a field changes what
            // the server receives.
            return new JSONObject(new Gson().toJson(bodyDataDto));
        } catch (JSONException e) {
            e.printStackTrace();
            // On failure the request still goes out, with an empty object as its body.
            return new JSONObject();
        }
    }

    /**
     * 体脂秤首页
     */
    public Observable<FatScaleMainIndexDto> getFatScaleMainIndex(String deviceType) {
        // Every method repeats this same createApi, call, scheduler and handleResult chain; a new
        // endpoint should keep that order.
        return RxService.createApi(MyDeviceApi.class)
                .getFatScaleMainIndex(getUserId(), deviceType)
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult());
    }

    /**
     * 计算体脂数据
     */
    public Observable<FatScaleBodyDataDto> getUserBodyfatData(FatScaleBodyDataDto bodyDataDto) {
        return RxService.createApi(MyDeviceApi.class)
                .getUserBodyfatData(RxService.toRequestBody(toJson(bodyDataDto)))
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult());
    }

    /**
     * 保存体脂数据
     */
    public Observable<JsonObject> saveUserBodyfatData(FatScaleBodyDataDto bodyDataDto) {
        return RxService.createApi(MyDeviceApi.class)
                .saveUserBodyfatData(RxService.toRequestBody(toJson(bodyDataDto)))
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult());
    }

    /**
     * 身体趋势
     */
    public Observable<BodyTrendDto> getBodyTrendData(String type, int pageNo, int pageSize) {
        return RxService.createApi(MyDeviceApi.class)
                .getBodyTrendData(getUserId(), type, pageNo, pageSize)
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult());
    }

    /**
     * 体脂测量历史
     */
    public Observable<List<FatScaleBodyDataDto>> getBodyfatHistory(int pageNo, int pageSize) {
        return RxService.createApi(MyDeviceApi.class)
                .getBodyfatHistory(getUserId(), pageNo, pageSize)
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult());
    }

    /**
     * 上次保存的数据对比
     */
    public Observable<FatScalePKDataDto> getCompareData() {
        return RxService.createApi(MyDeviceApi.class)
                .getCompareData(getUserId())
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult());
    }

    /**
     * 保存数据对比
     * @param firstId   第一条记录id
     * @param secondId  第二条记录id
     */
    public Observable<JsonObject> saveCompareData(String firstId, String secondId) {
        JSONObject json = new JSONObject();
        try {
            // A put failure is only logged, and the request is sent with whatever keys were added;
            // a null id leaves its key out, since org.json's put with null removes the mapping.
            json.put("userid", getUserId());
            json.put("firstid", firstId);
            json.put("secondid", secondId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return RxService.createApi(MyDeviceApi.class)
                .saveCompareData(RxService.toRequestBody(json))
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult());
    }
}
