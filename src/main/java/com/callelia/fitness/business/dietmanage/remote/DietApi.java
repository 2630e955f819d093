/*
 * Retrofit description of the diet endpoints. Each method maps to one HTTP call and returns an
 * RxJava Observable of the server's StCoreResponse wrapper. DietService creates the proxy with
 * RxService.createApi, supplies the user id and JSON bodies, and unwraps the response. The POST
 * methods take a ready-made RequestBody. The GET methods send userid and, for the lists, pageno
 * and pagesize as query parameters.
 */
package com.callelia.fitness.business.dietmanage.remote;

import com.alveren.stcore.net.StCoreResponse;
import com.callelia.fitness.business.dietmanage.dietplan.dto.MenuItemDto;
import com.callelia.fitness.business.dietmanage.dietplan.dto.WaimaiDtoAndEatOutsideDto;
import com.callelia.fitness.business.dietmanage.dietrecord.dto.FitNutrientV4VO;
import com.google.gson.JsonObject;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Every path starts with "/", so Retrofit resolves it against the root of the base URL's host and
 * drops any path the base URL carries. No request is sent until the returned Observable is
 * subscribed.
 */
public interface DietApi {

    /**
     * 只记录饮食（不发动态）
     */
    @POST("/ws/fit/v7/diet/record")
    Observable<StCoreResponse<String>> recordDietOnly(@Body RequestBody body);

    /**
     * 饮食记录打卡：发一条动态，回应里的 id 是动态的 id
     */
    @POST("/ws/fit/v7/diet/record/publish")
    Observable<StCoreResponse<JsonObject>> postDietRecord(@Body RequestBody body);

    /**
     * 删除一条饮食记录
     */
    @POST("/ws/fit/v7/diet/record/delete")
    Observable<StCoreResponse<String>> deleteDietRecord(@Body RequestBody body);

    /**
     * 食物搜索的热门关键词
     */
    @GET("/ws/fit/v7/diet/food/hotkeywords")
    Observable<StCoreResponse<List<String>>> getHotSearchKeywords(@Query("userid") String userId);

    /**
     * 常见食物（前 500）
     */
    @GET("/ws/fit/v7/diet/food/top500")
    Observable<StCoreResponse<List<FitNutrientV4VO>>> getFoodListofTop500(@Query("userid") String userId,
                                                                          @Query("pageno") int pageNo,
                                                                          @Query("pagesize") int pageSize);

    /**
     * 用户喜欢的菜谱
     */
    @GET("/ws/fit/v7/diet/menu/userlike")
    Observable<StCoreResponse<List<FitNutrientV4VO>>> getUserLikeFoodList(@Query("userid") String userId,
                                                                          @Query("pageno") int pageNo,
                                                                          @Query("pagesize") int pageSize);

    /**
     * 减脂菜谱
     */
    @GET("/ws/fit/v7/diet/menu/reducedfat")
    Observable<StCoreResponse<List<MenuItemDto>>> getReducedfatMenuList(@Query("userid") String userId,
                                                                        @Query("pageno") int pageNo,
                                                                        @Query("pagesize") int pageSize);

    /**
     * 附近外卖和外出就餐指南
     * @param lat 纬度
     * @param lng 经度
     */
    @GET("/ws/fit/v7/diet/waimai")
    Observable<StCoreResponse<WaimaiDtoAndEatOutsideDto>> getWaimaiAndEatOutsideGuide(@Query("userid") String userId,
                                                                                     @Query("lat") String lat,
                                                                                     @Query("lng") String lng);
}
