/*
 * Declares the sport library and sport record endpoints as Retrofit calls. The two GETs pass the
 * user id as the userid query parameter, and the three POSTs send a request body built by the
 * caller. Each call returns an Observable of StCoreResponse, which SportManageService unwraps.
 */
package com.callelia.fitness.business.sportmanage.remote;

import com.alveren.stcore.net.StCoreResponse;
import com.callelia.fitness.business.sportmanage.sportrecord.dto.SportRecordIndexDto;
import com.callelia.fitness.business.sportmanage.traditionsport.dto.TraditionsSportCategoryDto;
import com.google.gson.JsonObject;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Every path starts with a slash, so Retrofit resolves it from the host root of the base URL and
 * drops any path that URL carries.
 */
public interface SportManageApi {

    /**
     * 全部传统运动，按分类
     */
    @GET("/ws/fit/v7/sport/tradition/all")
    Observable<StCoreResponse<List<TraditionsSportCategoryDto>>> getAllTraditionSport(@Query("userid") String userId);

    /**
     * 今天的运动记录
     */
    @GET("/ws/fit/v7/sport/record/day")
    Observable<StCoreResponse<SportRecordIndexDto>> getDayTraditionSport(@Query("userid") String userId);

    /**
     * 只记录运动（不发动态）
     */
    @POST("/ws/fit/v7/sport/record")
    Observable<StCoreResponse<JsonObject>> recordSportOnly(@Body RequestBody body);

    /**
     * 记录运动并发一条动态，回应里的 id 是动态的 id
     */
    @POST("/ws/fit/v7/sport/record/publish")
    Observable<StCoreResponse<JsonObject>> postSportRecord(@Body RequestBody body);

    /**
     * 删除一条运动记录
     */
    @POST("/ws/fit/v7/sport/record/delete")
    Observable<StCoreResponse<JsonObject>> deleteSportRecord(@Body RequestBody body);
}
