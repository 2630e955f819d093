/*
 * Declares Retrofit endpoints for meal plans: create one, upload its final weight, page through
 * the list, fetch details and progress, and delete. Every argument is a String placed in the query
 * string, even on POST, so the caller must format numbers such as weights, dates or page indexes
 * as text before calling.
 */
package com.drarebex.senssuncloud.http.service;

import com.drarebex.senssuncloud.http.servermodel.PlanDataBean;
import com.drarebex.senssuncloud.http.servermodel.PlanResponse;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface PlanService {

    /* 1. 生成饮食计划  目标 */
    @POST("v1/mealPlan/insert")
    Observable<PlanResponse> insertPlan(@Query("startDate") String startDate,
                                        @Query("endDate")   String endDate,
                                        @Query("weight")  String weight,
                                        @Query("targetWeight")   String targetWeight);


    /* 2. 上传计划最终体重 */
    @POST("v1/mealPlan/upload")
    Observable<Object> mealPlanUpload(@Query("planId") String pageNumber,
                                      @Query("finalWeight") String pageSize
                                     );
    /* 3. 饮食计划列表 */
    @POST("v1/mealPlan/list")
    Observable<PlanDataBean> getPlanList(@Query("pageNumber") String pageNumber,
                                      @Query("pageSize") String pageSize
    );

    /* 4. 饮食计划详情 */
    @GET("v1/mealPlan/detail")
    Observable<PlanResponse> detailPlan(@Query("planId") String planId);
    /* 5. 饮食计划进展 */
    @GET("v1/mealPlan/progress")
    Observable<Object> progressPlan();

    /*6. 删除饮食计划 */
    @GET("v1/mealPlan/delete")
    Observable<Object> deletePlan(@Query("planId") String planId);

}
