/*
 * Wraps SportManageApi for the screens. It fills in the current user id, builds the JSON bodies
 * with fastjson, and passes each call through RxHelper's scheduler and result transformers, so
 * subscribers receive the payload rather than the StCoreResponse. The record and publish calls
 * share sportItems to describe their sports, while delete names a single record by its fields. The
 * class is scoped as a singleton for injection.
 */
package com.callelia.fitness.business.sportmanage.remote;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alveren.stcore.hepler.RxHelper;
import com.alveren.stcore.net.RxService;
import com.callelia.fitness.business.sportmanage.sportrecord.dto.SportRecordIndexDto;
import com.callelia.fitness.business.sportmanage.sportrecord.dto.SportRecordItemDto;
import com.callelia.fitness.business.sportmanage.traditionsport.dto.TraditionSportDto;
import com.callelia.fitness.business.sportmanage.traditionsport.dto.TraditionsSportCategoryDto;
import com.callelia.fitness.main.ApplicationEx;
import com.google.gson.JsonObject;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.RequestBody;

import rx.Observable;

/**
 * 运动记录和传统运动库
 */
@Singleton
public class SportManageService {

    @Inject
    public SportManageService() {
    }

    /**
     * Read at each call, so a request carries the server id the application holds at that moment.
     */
    private static String userId() {
        return ApplicationEx.getInstance().getServerId();
    }

    /** {"data": json}, the body the server reads */
    private static RequestBody body(JSONObject json) {
        // fastjson's JSONObject is a Map, which lets it be copied into the org.json JSONObject
        // that toRequestBody takes.
        return RxService.toRequestBody(new org.json.JSONObject(json));
    }

    /**
     * Each sport as the server records it: its name, the minutes done and the calories, which are
     * minutes × metsPerMinute, truncated as the screens show them.
     */
    private static JSONArray sportItems(List<TraditionSportDto> sports) {
        JSONArray items = new JSONArray();
        // A null list gives an empty array, so the body still carries sportItems, just with no
        // entries.
        if (sports == null) {
            return items;
        }
        for (TraditionSportDto sport : sports) {
            JSONObject item = new JSONObject();
            item.put("id", sport.getId());
            item.put("name", sport.getName());
            item.put("time", sport.getMinutes());
            // The cast truncates toward zero. For example, 30 minutes at 6.5 gives 195.0 and sends
            // 195; 7 minutes at 3.3 gives 23.1 and sends 23.
            item.put("kcal", (int) (sport.getMinutes() * sport.getMetsPerMinute()));
            items.add(item);
        }
        return items;
    }

    /**
     * Nothing is requested until subscription, and handleResult turns the response into the list
     * of categories.
     */
    public Observable<List<TraditionsSportCategoryDto>> getAllTraditionSport() {
        return RxService.createApi(SportManageApi.class)
                .getAllTraditionSport(userId())
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult());
    }

    public Observable<SportRecordIndexDto> getDayTraditionSport() {
        return RxService.createApi(SportManageApi.class)
                .getDayTraditionSport(userId())
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult());
    }

    public Observable<JsonObject> recordSportOnly(List<TraditionSportDto> sports) {
        JSONObject json = new JSONObject();
        json.put("userid", userId());
        json.put("sportItems", sportItems(sports));
        return RxService.createApi(SportManageApi.class)
                .recordSportOnly(body(json))
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult());
    }

    /**
     * 记录运动并发动态
     * @param sports  运动
     * @param pics    已上传的图片地址
     * @param content 文字
     */
    public Observable<JsonObject> postSportRecord(List<TraditionSportDto> sports, List<String> pics, String content) {
        JSONObject json = new JSONObject();
        json.put("userid", userId());
        json.put("sportItems", sportItems(sports));
        // pics is converted with fastjson so the uploaded addresses travel as a JSON array.
        json.put("pics", JSON.toJSON(pics));
        json.put("content", content);
        return RxService.createApi(SportManageApi.class)
                .postSportRecord(body(json))
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult());
    }

    /**
     * The record is identified by its name, minutes and kcal together, with kcal sent as the
     * double the record holds; no id is sent.
     */
    public Observable<JsonObject> deleteSportRecord(SportRecordItemDto item) {
        JSONObject json = new JSONObject();
        json.put("userid", userId());
        json.put("name", item.getName());
        json.put("time", item.getTime());
        json.put("kcal", item.getKcal());
        return RxService.createApi(SportManageApi.class)
                .deleteSportRecord(body(json))
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult());
    }
}
