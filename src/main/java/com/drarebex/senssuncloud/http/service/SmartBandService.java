/*
 * Declares Retrofit endpoints for smart bands. They use the same bind, bind-list and sensor paths
 * as ScaleService, but every response is left as an untyped Object.
 */
package com.drarebex.senssuncloud.http.service;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface SmartBandService {

    /**
     * 智能手环的绑定列表
     */
    @GET("v1/user/device/{data}/getBinds")
    Observable<Object> getBinds(@Path("data") String data);

    /**
     * 智能手环的绑定
     *
     * @param params 参数
     */
    @POST("v1/device/bindDevice")
    Observable<Object> bandDeviceUrl(@QueryMap Map<String, String> params);

    /**
     * 智能手环的类型获取
     */
    @GET("v1/user/device/{data}/sensors")
    Observable<Object> deviceSensorsUrl(@Path("data") String data);
}
