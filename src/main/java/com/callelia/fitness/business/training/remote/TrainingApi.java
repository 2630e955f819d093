/*
 * Declares the HTTP endpoints for system courses as Retrofit methods that return rx Observables of
 * StCoreResponse. The detail call is a GET that sends the course and user ids as query parameters.
 * The four POSTs take a ready RequestBody, which TrainingService builds from fastjson objects and
 * which carries the user id in the body instead.
 */
package com.callelia.fitness.business.training.remote;

import com.alveren.stcore.net.StCoreResponse;
import com.callelia.fitness.business.training.vo.SystemLessonVO;
import com.callelia.fitness.business.training.vo.TrainingCompleteVO;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * TrainingService gets an implementation of this interface from RxService.createApi on every call
 * it makes.
 */
public interface TrainingApi {

    /**
     * 系统课程详情
     */
    @GET("/task/v7/course/detail")
    Observable<StCoreResponse<SystemLessonVO>> getLessonDetail(@Query("courseid") String lessonId,
                                                               @Query("userid") String userId);

    /**
     * 添加课程
     */
    @POST("/task/v7/course/subscribe")
    Observable<StCoreResponse<String>> subscribeLesson(@Body RequestBody body);

    /**
     * 移除课程
     */
    @POST("/task/v7/course/unsubscribe")
    Observable<StCoreResponse<String>> unSubscribeLesson(@Body RequestBody body);

    /**
     * 提交训练数据；TrainingCompleteActivity 存下重发时用的也是这个地址
     */
    @POST("/task/v7/course/submitsport")
    Observable<StCoreResponse<TrainingCompleteVO>> submitSport(@Body RequestBody body);

    /**
     * 训练后的反馈
     */
    @POST("/task/v7/course/feedback")
    Observable<StCoreResponse<String>> submitFeedback(@Body RequestBody body);
}
