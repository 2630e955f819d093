/*
 * Declares the Retrofit endpoints of the VIP serve feature, each returning an RxJava Observable of
 * StCoreResponse that VipServeService unwraps. Reads pass the user id as the userid query
 * parameter, while writes take a ready-built RequestBody so the caller decides the JSON. The paths
 * begin with a slash, so Retrofit resolves them against the host of its base URL rather than
 * appending them to any path that URL has.
 */
package com.callelia.fitness.qingplus.vipserve.remote;

import com.alveren.stcore.net.StCoreResponse;
import com.callelia.fitness.business.qmall.ui.main.pay.vo.BuyServicePackageBackVO;
import com.callelia.fitness.qingplus.home.mall.shoppingcart.vo.ShoppingPayOrderInfoVO;
import com.callelia.fitness.qingplus.vipserve.dto.CustomServeDTO;
import com.callelia.fitness.qingplus.vipserve.dto.VipServeIndexDTO;
import com.callelia.fitness.qingplus.vipserve.yuechi.dto.DietAnswerDTO;
import com.callelia.fitness.qingplus.vipserve.yuechi.dto.YueChiDTO;
import com.callelia.fitness.qingplus.vipserve.yuekang.dto.YKBonusChallengeDTO;
import com.callelia.fitness.qingplus.vipserve.yuekang.dto.YKChallengeClockResultDTO;
import com.callelia.fitness.qingplus.vipserve.yuezhi.dto.DiagQuestionDTO;
import com.callelia.fitness.qingplus.vipserve.yuezhi.dto.DiagUserFormDTO;
import com.callelia.fitness.qingplus.vipserve.yuezhi.dto.KnowAnswerDTO;
import com.callelia.fitness.qingplus.vipserve.yuezhi.dto.YueZhiCourseInfoDTO;
import com.callelia.fitness.qingplus.vipserve.yuezhi.dto.YueZhiDTO;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * The VIP services of the 管理 tab: its index, the custom service, and the yuechi (diet),
 * yuekang (challenge) and yuezhi (knowledge) services. Writes post a {"data": ...} body.
 */
public interface VipServeApi {

    @GET("/ws/fit/v7/vipserve/index")
    Observable<StCoreResponse<VipServeIndexDTO>> getVipServeIndex(@Query("userid") String userId);

    @GET("/ws/fit/v7/vipserve/custom/weixinpic")
    Observable<StCoreResponse<CustomServeDTO>> getCustomServeWeixinPic(@Query("userid") String userId);

    /**
     * Replies with only a string payload, which VipServeService drops, emitting Void instead.
     */
    @POST("/ws/fit/v7/vipserve/healthmonitor/update")
    Observable<StCoreResponse<String>> updateHealthMonitor(@Body RequestBody body);

    @GET("/ws/fit/v7/vipserve/yuechi/index")
    Observable<StCoreResponse<YueChiDTO>> getYueChiMain(@Query("userid") String userId);

    /**
     * The path names no service; the type field in the body picks which service's item is
     * unlocked.
     */
    @POST("/ws/fit/v7/vipserve/unlock")
    Observable<StCoreResponse<String>> yueChiUnLock(@Body RequestBody body);

    /**
     * These are the questions YueChiClockActivity shows and then posts back, answers filled in, to
     * yuechi/clock.
     */
    @GET("/ws/fit/v7/vipserve/yuechi/questions")
    Observable<StCoreResponse<List<DiagQuestionDTO>>> getYueChiQuestions(@Query("userid") String userId);

    /**
     * The reply is the result YueChiClockResultDialog later shows: a picture, title and text.
     */
    @POST("/ws/fit/v7/vipserve/yuechi/clock")
    Observable<StCoreResponse<DietAnswerDTO>> yueChiClock(@Body RequestBody body);

    @GET("/ws/fit/v7/vipserve/yuekang/index")
    Observable<StCoreResponse<YKBonusChallengeDTO>> getYueKangMain(@Query("userid") String userId);

    /**
     * The body holds userid, challengeid and status, as VipServeService.challengeClock builds it.
     */
    @POST("/ws/fit/v7/vipserve/yuekang/clock")
    Observable<StCoreResponse<YKChallengeClockResultDTO>> challengeClock(@Body RequestBody body);

    @GET("/ws/fit/v7/vipserve/yuezhi/index")
    Observable<StCoreResponse<List<YueZhiDTO>>> getYueZhiMain(@Query("userid") String userId);

    /**
     * courseid picks the course; the same user and course pair also keys the exam request below.
     */
    @GET("/ws/fit/v7/vipserve/yuezhi/course")
    Observable<StCoreResponse<YueZhiCourseInfoDTO>> getYueZhiCourse(@Query("userid") String userId,
                                                                   @Query("courseid") String courseId);

    /**
     * Returns the exam form that submitYueZhiAnswer later posts back with the answers filled in.
     */
    @GET("/ws/fit/v7/vipserve/yuezhi/exam")
    Observable<StCoreResponse<DiagUserFormDTO>> getYueZhiExam(@Query("userid") String userId,
                                                             @Query("courseid") String courseId);

    @POST("/ws/fit/v7/vipserve/yuezhi/answer")
    Observable<StCoreResponse<KnowAnswerDTO>> submitYueZhiAnswer(@Body RequestBody body);

    /** A yuekang deposit's order preview; items is the JSON list of {itemId, count, itemType}. */
    @GET("/ws/fit/v7/vipserve/yuekang/payinfo")
    Observable<StCoreResponse<ShoppingPayOrderInfoVO>> getPayOrderInfo(@Query("items") String items,
                                                                      @Query("userid") String userId,
                                                                      @Query("body") String body);

    /** Orders a yuekang deposit, to be paid through the payment service. */
    @POST("/ws/fit/v7/vipserve/yuekang/buy")
    Observable<StCoreResponse<BuyServicePackageBackVO>> payBuyItems(@Body RequestBody body);
}
