/*
 * Client-side gateway to DietApi. Each method builds a fresh API proxy, adds the id from
 * ApplicationEx.getServerId, and passes the call through the two RxHelper transformers, so callers
 * get the payload instead of StCoreResponse. Write calls assemble a fastjson object and send it as
 * the request body, while read calls pass the id and paging as query values. The class holds no
 * state, so one injected instance can serve every screen.
 */
package com.callelia.fitness.business.dietmanage.remote;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alveren.stcore.hepler.RxHelper;
import com.alveren.stcore.net.RxService;
import com.callelia.fitness.business.dietmanage.dietplan.dto.MenuItemDto;
import com.callelia.fitness.business.dietmanage.dietplan.dto.WaimaiDtoAndEatOutsideDto;
import com.callelia.fitness.business.dietmanage.dietrecord.dto.FitNutrientV4VO;
import com.callelia.fitness.business.dietmanage.dietrecord.dto.FoodUnitDto;
import com.callelia.fitness.business.dietmanage.dietrecord.dto.MealItemDto;
import com.callelia.fitness.main.ApplicationEx;
import com.google.gson.JsonObject;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.RequestBody;

import rx.Observable;

/**
 * 饮食记录、食物库和菜谱
 */
@Singleton
public class DietService {

    @Inject
    public DietService() {
    }

    /**
     * The id is read on every request rather than cached, so a change of account takes effect on
     * the next call.
     */
    private static String userId() {
        return ApplicationEx.getInstance().getServerId();
    }

    /** {"data": json}, the body the server reads */
    private static RequestBody body(JSONObject json) {
        // fastjson's JSONObject is a Map, which lets org.json's Map constructor turn it into the
        // org.json form that RxService.toRequestBody takes.
        return RxService.toRequestBody(new org.json.JSONObject(json));
    }

    /**
     * 只记录饮食
     * @param mealItems 吃的食物：份量、热量、名称、餐次
     */
    public Observable<String> recordDietOnly(List<MealItemDto> mealItems) {
        JSONObject json = new JSONObject();
        json.put("userid", userId());
        // JSON.toJSON turns the MealItemDto list into a JSON array of amount, kcal, name and
        // mealTime objects, read through their getters.
        json.put("mealItems", JSON.toJSON(mealItems));
        // As the types show, handleResult turns the StCoreResponse<String> from DietApi into the
        // plain String this method returns.
        return RxService.createApi(DietApi.class)
                .recordDietOnly(body(json))
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult());
    }

    /**
     * 饮食记录打卡：把刚记录的食物、已上传的图片和文字发成一条动态
     */
    public Observable<JsonObject> postDietRecord(List<FitNutrientV4VO> foods, List<String> pics, String content) {
        // foods must not be null. An empty list sends an empty mealItems array.
        JSONArray items = new JSONArray();
        for (FitNutrientV4VO food : foods) {
            FoodUnitDto unit = food.getCheckedUint();
            JSONObject item = new JSONObject();
            item.put("name", food.getFoodname());
            item.put("mealTime", food.getMealTime());
            // With a unit chosen, amount is the float value followed by the unit text, so 150.0
            // and "克" give "150.0克". Without a unit, the food's own unit string is sent.
            item.put("amount", unit == null ? food.getUnit() : food.getCurrentValue() + unit.getUnit());
            // Scales the unit's calories by the amount eaten, then truncates. For example, 150 /
            // 100 * 120 = 180, and 75 / 100 * 130 = 97.5 becomes 97.
            item.put("kcal", unit == null ? (int) food.getCalories()
                    : (int) (food.getCurrentValue() / unit.getAmount() * unit.getCalory()));
            items.add(item);
        }
        JSONObject json = new JSONObject();
        json.put("userid", userId());
        json.put("mealItems", items);
        json.put("pics", JSON.toJSON(pics));
        json.put("content", content);
        return RxService.createApi(DietApi.class)
                .postDietRecord(body(json))
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult());
    }

    /**
     * 删除一条饮食记录，由热量、餐次和名称认出
     */
    public Observable<String> deleteDietRecord(String kcal, String mealTime, String name) {
        JSONObject json = new JSONObject();
        json.put("userid", userId());
        // All three values are sent as strings exactly as given, so they must equal the stored
        // record's values.
        json.put("kcal", kcal);
        json.put("mealTime", mealTime);
        json.put("name", name);
        return RxService.createApi(DietApi.class)
                .deleteDietRecord(body(json))
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult());
    }

    public Observable<List<String>> getHotSearchKeywords() {
        return RxService.createApi(DietApi.class)
                .getHotSearchKeywords(userId())
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult());
    }

    /**
     * pageNo and pageSize pass straight through as the pageno and pagesize query values. Any
     * paging rules belong to the server.
     */
    public Observable<List<FitNutrientV4VO>> getFoodListofTop500(int pageNo, int pageSize) {
        return RxService.createApi(DietApi.class)
                .getFoodListofTop500(userId(), pageNo, pageSize)
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult());
    }

    public Observable<List<FitNutrientV4VO>> getUserLikeFoodList(int pageNo, int pageSize) {
        return RxService.createApi(DietApi.class)
                .getUserLikeFoodList(userId(), pageNo, pageSize)
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult());
    }

    public Observable<List<MenuItemDto>> getReducedfatMenuList(int pageNo, int pageSize) {
        return RxService.createApi(DietApi.class)
                .getReducedfatMenuList(userId(), pageNo, pageSize)
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult());
    }

    public Observable<WaimaiDtoAndEatOutsideDto> getWaimaiAndEatOutsideGuide(String lat, String lng) {
        return RxService.createApi(DietApi.class)
                .getWaimaiAndEatOutsideGuide(userId(), lat, lng)
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult());
    }
}
