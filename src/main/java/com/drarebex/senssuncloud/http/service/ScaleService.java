/*
 * Declares Retrofit endpoints for weight scales. They bind a device with a parameter map, list
 * bindings as BindInfoBean items, read the bind count and its limit, read sensor types, and fetch
 * measurement data from tmallGenieData/getTmallDataByMac as a TMallBean.
 */
package com.drarebex.senssuncloud.http.service;

import com.drarebex.dbgreendao.model.TMallBean;
import com.drarebex.senssuncloud.http.servermodel.BindCountBean;
import com.drarebex.senssuncloud.http.servermodel.BindInfoBean;

import java.util.List;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface ScaleService {


    /**
     * 体重计的绑定
     *
     * @param params 参数
     */
    @POST("v1/device/bindDevice")
    Observable<Object> bandDeviceUrl(@QueryMap Map<String, String> params);

    /**
     * 查看体重计的绑定列表
     */
    @GET("v1/user/device/{data}/getBinds")
    Observable<List<BindInfoBean>> getBinds(@Path("data") String data);

    /**
     * The deviceId argument replaces {deviceId} in the path, and the response is converted into a
     * BindCountBean holding bindCount and maxBindCount.
     */
    @GET("v1/user/device/{deviceId}/viewBindCount")
    Observable<BindCountBean> viewBindCount(@Path("deviceId") String deviceId);

    /**
     * 体重计的类型获取
     */
    @GET("v1/user/device/{data}/sensors")
    Observable<Object> deviceSensorsUrl(@Path("data") String data);


    /**
     * 获取体重计的测量的数据
     *
     * @param params 参数
     */
    @POST("tmallGenieData/getTmallDataByMac")
    Observable<TMallBean> getTmallDataByMac(@QueryMap Map<String, String> params);
}
