/*
 * Declares Retrofit calls for a smart band that use the same paths as ScaleService: reading a
 * device's sensors, registering a device from query parameters, and listing binds. Here getBinds
 * returns an untyped Object, not a typed list.
 */
package com.drarebex.senssuncloudv2.http.service;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface SmartBandService {
    //get v1/user/device/{data}/sensors
    @GET("v1/user/device/{data}/sensors")
    Observable<Object> deviceSensorsUrl(@Path("data") String deviceId);

// post v1/user/devices
    /**
     创建设备时调用该接口。(提供mac才能添加数据（不传对⽇一直显示）)

     payload参数 :
     {
     "mac": "7C:34:CB:11:00:84",
     "model": "vortex",
     "channel": "ANDROID",
     "sensorlist":[{"type":"weight","data":65.5},{"type":"vfat","data":25}]
     }
     */
    @POST("v1/user/devices")
    Observable<Object> bandDeviceUrl(@QueryMap Map<String, String> map);

    //get v1/user/device/{data}/getBinds
    @GET("v1/user/device/{data}/getBinds")
    Observable<Object> getBinds(@Path("data") String deviceId);
}
