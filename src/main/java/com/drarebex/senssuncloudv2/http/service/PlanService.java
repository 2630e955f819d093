/*
 * Declares Retrofit calls for meal plans: paging the plan list, reading one plan, creating a plan
 * from dates and weights, reading progress, deleting a plan, and uploading a final weight. Every
 * argument is a String. Most are sent as query parameters, even on POST, while the upload sends
 * form fields.
 */
package com.drarebex.senssuncloudv2.http.service;

import com.drarebex.senssuncloud.http.servermodel.PlanDataBean;
import com.drarebex.senssuncloud.http.servermodel.PlanResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface PlanService {

    @POST("v1/mealPlan/list")
    Observable<PlanDataBean> getPlanList(@Query("pageNumber") String pageNumber, @Query("pageSize") String pageSize);

    @GET("v1/mealPlan/detail")
    Observable<PlanResponse> detailPlan(@Query("planId") String planId);

    /**
     * Dates and weights are sent exactly as given, so any formatting the server expects must be
     * done by the caller.
     */
    @POST("v1/mealPlan/insert")
    Observable<PlanResponse> insertPlan(@Query("startDate") String startDate, @Query("endDate") String endDate,
                                        @Query("weight") String weight, @Query("targetWeight") String targetWeight);

    @GET("v1/mealPlan/progress")
    Observable<Object> progressPlan();

    @GET("v1/mealPlan/delete")
    Observable<Object> deletePlan(@Query("planId") String planId);

    @FormUrlEncoded
    @POST("v1/mealPlan/upload")
    Observable<Object> mealPlanUpload( @Field("planId") String planId, @Field("finalWeight") String finalWeight);




}
