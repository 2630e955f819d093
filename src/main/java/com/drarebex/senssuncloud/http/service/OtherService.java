/*
 * Declares Retrofit endpoints outside the user and device groups: app version lookup, sport video
 * and healthy diet lists, and the measurement time setting. Each method returns an RxJava
 * Observable of the converted response.
 */
package com.drarebex.senssuncloud.http.service;

import com.drarebex.senssuncloud.bean.FoundHealthDietBean;
import com.drarebex.senssuncloud.bean.SportVideoBean;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface OtherService {


    /**
     * The two arguments fill the {a} and {b} path segments in order, and the response comes back
     * as an untyped Object for the caller to convert.
     */
    @GET("v1/user/getAppVersionInfo/{a}/{b}")
    Observable<Object> getAppVersionUrl(
            @Path("a") String a,
            @Path("b") String b
    );

    /**
     * 获取运动视频信息
     */
    @POST("v1/sportVideo/list")
    Observable<SportVideoBean> getSportVideo(@QueryMap Map<String, String> params);

    /**
     * 健康饮食列表
     *
     * @param params 参数
     */
    @POST("v1/healthyDiet/list ")
    Observable<FoundHealthDietBean> getHealthDiet(@QueryMap Map<String, String> params);

    /**
     * 测量时间设置
     */
    @GET("v1/app/getMeasureTime")
    Observable<Object> getMeasureTime();

    @GET("wxarticle/chapters/json")
    Observable<Object> test();
    @POST("user/login")
    Observable<Object> test2(@Body Map<String, String> body);
}
