/*
 * Declares Retrofit calls for a scale device: reading its sensors, registering it, binding and
 * deleting it, listing its binds, fetching a pin, fetching data by product MAC, and reading or
 * setting the bind limit. Each call returns an RxJava 1 Observable. Methods with @Field or
 * @FieldMap are marked @FormUrlEncoded, which Retrofit requires for those annotations.
 */
package com.drarebex.senssuncloudv2.http.service;

import com.drarebex.dbgreendao.model.TMallBean;
import com.drarebex.senssuncloudv2.http.servermodel.BindCountBean;
import com.drarebex.senssuncloud.http.servermodel.BindInfoBean;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface ScaleService {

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
     "sensorList":[{"type":"weight","data":65.5},{"type":"vfat","data":25}]
     }
     */
    @POST("v1/user/devices")
    Observable<Object> bandDeviceUrl(@QueryMap Map<String, String> map);

    /**
     * maxBind is sent as a single string form field, unlike setMaxBinUrl, which sends a map built
     * by the caller.
     */
    @FormUrlEncoded
    @POST("v1/device/bindDevice")
    Observable<Object> bindDevice(@Field("deviceId") String deviceId, @Field("maxBind") String maxBind);

    @POST("v1/device/delDevice")
    Observable<Object> delDevice(@Query("deviceId") String deviceId);

    /**
     * The response is converted directly into a list of BindInfoBean, whereas
     * SmartBandService.getBinds on the same path yields an untyped Object.
     */
    @GET("v1/user/device/{data}/getBinds")
    Observable<List<BindInfoBean>> getBinds(@Path("data") String deviceId);

    @FormUrlEncoded
    @POST("v1/user/subuser/device/getPin")
    Observable<Object> getPinUrl(@Field("device_id") String device_id, @Field("subuserId") String subuserId);

    @FormUrlEncoded
    @POST("tmallGenieData/getTmallDataByMac")
    Observable<TMallBean> getTmallDataByMac(@Field("productMac") String productMac);

    @FormUrlEncoded
    @POST("v1/user/subuser/device/setMaxBind")
    Observable<Object> setMaxBinUrl(@FieldMap Map<String, String> map);

    @GET("v1/user/device/{deviceId}/viewBindCount")
    Observable<BindCountBean> viewBindCount(@Path("deviceId") String deviceId);
}
