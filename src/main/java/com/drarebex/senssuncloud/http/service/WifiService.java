/*
 * Declares Retrofit endpoints for WiFi scale data. They claim uploaded measurements with a PUT
 * whose map goes into the query string, list unclaimed records as UnClaimData, page through one
 * sensor type's history, and fetch a single cleaned record by batch id.
 */
package com.drarebex.senssuncloud.http.service;

import com.drarebex.senssuncloud.service.wifiScale.UnClaimData;

import java.util.List;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface WifiService {

    /**
     * 体重计的数据上传 WIFI 体重秤
     *
     * @param parmas 参数
     */
    @PUT("v1/user/claim")
    public Observable<Object> claim(@QueryMap Map<String, String> parmas);


    /**
     * 对自己的未被绑定过的历史数据
     */
    @GET("v1/user/unclaim")
    Observable<List<UnClaimData>> getUnclaim(@Query("page_size") String pageSize);

    /* 历史记录 */
    @GET("v1/user/sensor/{sensorStr}/datapoints")
    Observable<Object> sensorDatapointsUrl(@Path("sensorStr") String sensorStr,
                                           @Query("page_index") String pageIndex,
                                           @Query("page_size") String pageSize,
                                           @Query("sort") String sort,
                                           @Query("begin_time") String beginTime,
                                           @Query("end_time") String endTime);


    /**
     * 对自己的未被绑定过的历史数据
     *
     * @param beginTime 开始时间
     * @param endTime   结束时间
     */
    @GET("v1/user/unclaim")
    Observable<List<UnClaimData>> getUnclaim(@Query("begin_time") String beginTime, @Query("end_time") String endTime);


    /**
     * 获取单条清洗后的数据
     */
    @GET("v1/user/datapoints/{batchId}")
    Observable<Object> ViewDataPointsUrl(@Path("batchId") String batchId);

}
