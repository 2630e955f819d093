/*
 * Retrofit endpoint that posts one day's pedometer totals as a request body and emits the wrapped
 * server reply as an Rx Observable.
 */
package com.callelia.fitness.business.outdoor.pedometer;

import com.alveren.stcore.net.StCoreResponse;
import com.google.gson.JsonObject;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

public interface PedometerApi {

    /**
     * 上传某天的计步数据
     * @param body  userid, sportdate, steps, cals, distance
     * @return
     */
    @POST("/ws/fit/v4/pedometer/save")
    Observable<StCoreResponse<JsonObject>> savePedometer(@Body RequestBody body);
}
