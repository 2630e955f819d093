/*
 * Declares Retrofit calls that each return an RxJava 1 Observable: app version info, healthy-diet
 * and sport-video lists, and two untyped test calls whose bodies come back as Object.
 */
package com.drarebex.senssuncloudv2.http.service;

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

    @GET("wxarticle/chapters/json")
    Observable<Object> test();

    @POST("user/login")
    Observable<Object> test2(@Body Map<String, String> map);

    @GET("v1/user/getAppVersionInfo/{a}/{b}")
    Observable<Object> getAppVersionUrl(@Path("a") String pathA, @Path("b") String pathB);


    /**
     * The map entries become URL query parameters, so this POST carries no request body.
     */
    @POST("v1/healthyDiet/list ")
    Observable<FoundHealthDietBean> getHealthDiet(@QueryMap Map<String, String> map);

    @POST("v1/sportVideo/list")
    Observable<SportVideoBean> getSportVideo(@QueryMap Map<String, String> map);

}
