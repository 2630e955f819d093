/*
 * Declares the Retrofit service for the thin module. Each method maps one server path to an rx
 * Observable of StCoreResponse wrapping the typed result, and no request is sent until that
 * Observable is subscribed. ThinService calls it, creating a proxy for each call and unwrapping
 * the response. Paths begin with a slash, so under Retrofit's rules they replace any path on the
 * base URL rather than being appended to it. Query names are the server's lower-case names, which
 * often differ from the Java parameter names, such as schemeid for planId.
 */
package com.callelia.fitness.business.thin.remote;

import com.alveren.stcore.net.StCoreResponse;
import com.callelia.fitness.business.community.dto.RecommendIndexDto;
import com.callelia.fitness.business.coursemarket.dto.CourseMarketIndexDto;
import com.callelia.fitness.business.coursemarket.dto.SearchRelatedWordDto;
import com.callelia.fitness.business.datacenter.dto.DCDetailDataListItemModel;
import com.callelia.fitness.business.datacenter.dto.DataCenterSportVO;
import com.callelia.fitness.business.dietmanage.dietplan.dto.DietPlanIndexDto;
import com.callelia.fitness.business.dietmanage.dietplan.dto.DietPlanItemDto;
import com.callelia.fitness.business.dietmanage.dietplan.dto.MenuListIndexDto;
import com.callelia.fitness.business.dietmanage.dietrecord.dto.DietRecordIndexDto;
import com.callelia.fitness.business.dietmanage.dietrecord.dto.FitNutrientV4VO;
import com.callelia.fitness.business.plan.dto.CourseMarketDto;
import com.callelia.fitness.business.plan.dto.CustomPlanItemDto;
import com.callelia.fitness.business.plan.dto.DietPlanDetailDto;
import com.callelia.fitness.business.plan.dto.GeneratedPlanDetailDto;
import com.callelia.fitness.business.plan.dto.MyPrizeChallengeDto;
import com.callelia.fitness.business.plan.dto.PlanDto;
import com.callelia.fitness.business.plan.dto.PlanMenstrualDto;
import com.callelia.fitness.business.plan.dto.PlanPrizeDetailDto;
import com.callelia.fitness.business.plan.dto.RecommendPlansDto;
import com.callelia.fitness.business.plan.dto.SportExplainDto;
import com.callelia.fitness.business.plan.dto.SportPlanDetailDto;
import com.callelia.fitness.business.plan.dto.SportSubmitResultDto;
import com.callelia.fitness.business.plan.dto.TrainingPlanDetailDto;
import com.callelia.fitness.business.search.dto.SearchResultDto;
import com.callelia.fitness.business.thin.dto.FreeChallengeStatusDto;
import com.callelia.fitness.business.thin.dto.HandBookDto;
import com.callelia.fitness.business.thin.dto.RollRewardDto;
import com.callelia.fitness.business.thin.dto.SchemeCommentListDto;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * The thin (slimming) plans, challenges, diet, sport and weight endpoints. Reads take query
 * parameters; writes post a {"data": {...}} body built by {@link ThinService}.
 */
public interface ThinApi {

    /**
     * Returns a raw JsonObject, so callers read the field they need by name rather than through a
     * typed DTO.
     */
    @GET("/ws/fit/v7/scheme/user/hasplan")
    Observable<StCoreResponse<JsonObject>> doesUserHavePlan(@Query("userid") String userId);

    /**
     * Height is passed as an int and weight as a double, and both travel as query strings, for
     * example ...&height=170&weight=62.5.
     */
    @GET("/ws/fit/v7/scheme/generate/list")
    Observable<StCoreResponse<RecommendPlansDto>> getRecommendPlans(@Query("userid") String userId,
                                                                   @Query("height") int height,
                                                                   @Query("weight") double weight);

    @GET("/ws/fit/v7/scheme/custom/questions")
    Observable<StCoreResponse<List<CustomPlanItemDto>>> getPlanCustomizationData(@Query("userid") String userId);

    /**
     * The answers go in the posted body as a JSON array, which ThinService builds, and the reply
     * is an untyped JsonObject.
     */
    @POST("/ws/fit/v7/scheme/custom/planid")
    Observable<StCoreResponse<JsonObject>> getPlanIdByAnswers(@Body RequestBody body);

    /**
     * generate/detail and generate/confirm take the same body shape from ThinService; detail
     * returns the plan, while confirm returns only a String.
     */
    @POST("/ws/fit/v7/scheme/generate/detail")
    Observable<StCoreResponse<GeneratedPlanDetailDto>> getGeneratedPlan(@Body RequestBody body);

    @POST("/ws/fit/v7/scheme/generate/confirm")
    Observable<StCoreResponse<String>> confirmGeneratedPlan(@Body RequestBody body);

    @GET("/ws/fit/v7/scheme/sport/detail")
    Observable<StCoreResponse<SportPlanDetailDto>> getSportPlanDetail(@Query("userid") String userId,
                                                                     @Query("schemeid") String planId);

    @GET("/ws/fit/v7/scheme/diet/detail")
    Observable<StCoreResponse<DietPlanDetailDto>> getDietDetail(@Query("userid") String userId,
                                                               @Query("schemeid") String planId);

    /**
     * day, userid and weight are all query parameters, and Retrofit writes them in parameter
     * order.
     */
    @GET("/ws/fit/v7/scheme/user/plan")
    Observable<StCoreResponse<TrainingPlanDetailDto>> getUserPlanDetail(@Query("day") int day,
                                                                       @Query("userid") String userId,
                                                                       @Query("weight") double weight);

    /**
     * pageno pages the list, and each page needs a separate call.
     */
    @GET("/ws/fit/v7/scheme/user/list")
    Observable<StCoreResponse<List<PlanDto>>> getMyCourseList(@Query("userid") String userId,
                                                             @Query("pageno") int pageNo);

    /**
     * Takes only userid and returns a list of PlanDto, the same type that getMyCourseList returns.
     */
    @GET("/ws/fit/v7/scheme/m7/more")
    Observable<StCoreResponse<List<PlanDto>>> getMoreExercise(@Query("userid") String userId);

    @POST("/ws/fit/v7/scheme/subscribe")
    Observable<StCoreResponse<String>> subscribePlan(@Body RequestBody body);

    @POST("/ws/fit/v7/scheme/unsubscribe")
    Observable<StCoreResponse<String>> unSubscribePlan(@Body RequestBody body);

    /**
     * planId is sent as schemeid and stageCode as stagecode.
     */
    @GET("/ws/fit/v7/scheme/action/explain")
    Observable<StCoreResponse<List<SportExplainDto>>> getActionExplain(@Query("schemeid") String planId,
                                                                      @Query("userid") String userId,
                                                                      @Query("stagecode") int stageCode);

    /**
     * Unlike the other writes, ThinService builds this body with Gson from
     * SportFinishPostParamDto, so the field names come from that DTO.
     */
    @POST("/ws/fit/v7/scheme/sport/submit")
    Observable<StCoreResponse<SportSubmitResultDto>> submitSport(@Body RequestBody body);

    /**
     * restrain and unlock post only the user id.
     */
    @POST("/ws/fit/v7/scheme/stage/restrain")
    Observable<StCoreResponse<String>> restrainStage(@Body RequestBody body);

    @POST("/ws/fit/v7/scheme/stage/unlock")
    Observable<StCoreResponse<String>> unlockStage(@Body RequestBody body);

    /**
     * The state read sends the user id as a query value, while the record write posts it in the
     * body; both return PlanMenstrualDto.
     */
    @GET("/ws/fit/v7/scheme/menstrual/state")
    Observable<StCoreResponse<PlanMenstrualDto>> planMenstrualState(@Query("userid") String userId);

    @POST("/ws/fit/v7/scheme/menstrual/record")
    Observable<StCoreResponse<PlanMenstrualDto>> recordPlanMenstrual(@Body RequestBody body);

    @POST("/ws/fit/v7/scheme/milestone")
    Observable<StCoreResponse<String>> sendMilestone(@Body RequestBody body);

    /**
     * type is posted as a number, together with userid.
     */
    @POST("/ws/fit/v7/scheme/event")
    Observable<StCoreResponse<String>> setEvent(@Body RequestBody body);

    /**
     * Paging uses three values together (time, pageno and lastid), all sent as query strings. A
     * null lastId is left out, because Retrofit skips null query values.
     */
    @GET("/ws/fit/v7/scheme/comment/list")
    Observable<StCoreResponse<SchemeCommentListDto>> getCommentList(@Query("schemeid") String planId,
                                                                   @Query("userid") String userId,
                                                                   @Query("time") long time,
                                                                   @Query("pageno") int pageNo,
                                                                   @Query("lastid") String lastId);

    @POST("/ws/fit/v7/scheme/comment/add")
    Observable<StCoreResponse<String>> postComment(@Body RequestBody body);

    @POST("/ws/fit/v7/scheme/comment/remove")
    Observable<StCoreResponse<String>> deletePlanComment(@Body RequestBody body);

    /**
     * Although the name starts with get, this is a POST that sends a praise state in the body.
     */
    @POST("/ws/fit/v7/scheme/comment/praise")
    Observable<StCoreResponse<String>> getCommentPraise(@Body RequestBody body);

    /**
     * Each of the three challenge writes posts schemeid and userid, and start also posts a type.
     */
    @POST("/ws/fit/v7/challenge/start")
    Observable<StCoreResponse<String>> startchallenge(@Body RequestBody body);

    @POST("/ws/fit/v7/challenge/finish")
    Observable<StCoreResponse<String>> finishchallenge(@Body RequestBody body);

    @POST("/ws/fit/v7/challenge/recover")
    Observable<StCoreResponse<String>> recoverchallenge(@Body RequestBody body);

    /**
     * Takes userid and orderno and returns an untyped JsonObject.
     */
    @GET("/ws/fit/v7/challenge/starttime")
    Observable<StCoreResponse<JsonObject>> getChallengeStartTime(@Query("userid") String userId,
                                                                @Query("orderno") String orderNo);

    @GET("/ws/fit/v7/challenge/prize/all")
    Observable<StCoreResponse<RecommendIndexDto>> getAllPrizeChallenges(@Query("userid") String userId);

    @GET("/ws/fit/v7/challenge/prize/mine")
    Observable<StCoreResponse<MyPrizeChallengeDto>> getMyPrizeChallenge(@Query("userid") String userId);

    @GET("/ws/fit/v7/challenge/prize/detail")
    Observable<StCoreResponse<PlanPrizeDetailDto>> getPlanPrizeDetailInfo(@Query("userid") String userId);

    @POST("/ws/fit/v7/challenge/prize/feed")
    Observable<StCoreResponse<String>> publishFeed(@Body RequestBody body);

    /**
     * This path is under v5, while every other path here is under v7.
     */
    @GET("/ws/fit/v5/exercise/order/status")
    Observable<StCoreResponse<JsonObject>> getOrderStatus(@Query("orderno") String orderNo);

    /**
     * Posts userid, orderno and schemeid, and the reply is a RollRewardDto.
     */
    @POST("/ws/fit/v7/challenge/roll")
    Observable<StCoreResponse<RollRewardDto>> shakeRolls(@Body RequestBody body);

    /**
     * steps is sent as an int query, and the submit call below returns the same
     * FreeChallengeStatusDto type.
     */
    @GET("/ws/fit/v7/challenge/free/status")
    Observable<StCoreResponse<FreeChallengeStatusDto>> getFreeChangeStatus(@Query("userid") String userId,
                                                                          @Query("steps") int steps);

    @POST("/ws/fit/v7/challenge/free/start")
    Observable<StCoreResponse<String>> startFreeChallenge(@Body RequestBody body);

    @POST("/ws/fit/v7/challenge/free/submit")
    Observable<StCoreResponse<FreeChallengeStatusDto>> submitFreeChangeStatus(@Body RequestBody body);

    @GET("/ws/fit/v7/thin/handbook")
    Observable<StCoreResponse<HandBookDto>> handbook(@Query("userid") String userId);

    @GET("/ws/fit/v7/coursemarket/list")
    Observable<StCoreResponse<CourseMarketDto>> getCourseMarket(@Query("userid") String userId);

    @GET("/ws/fit/v7/coursemarket/all")
    Observable<StCoreResponse<CourseMarketDto>> getCourseMarketAll(@Query("userid") String userId);

    @GET("/ws/fit/v7/coursemarket/index")
    Observable<StCoreResponse<CourseMarketIndexDto>> getCourseMarketIndex(@Query("userid") String userId);

    /**
     * Takes no parameters, so the request is the bare path.
     */
    @GET("/ws/fit/v7/coursemarket/search/hot")
    Observable<StCoreResponse<List<String>>> getCourseMarketHotSearch();

    @GET("/ws/fit/v7/coursemarket/search/default")
    Observable<StCoreResponse<String>> getSportSearchDefaultName();

    /**
     * keywords is sent as given, and Retrofit URL-encodes it.
     */
    @GET("/ws/fit/v7/coursemarket/search/related")
    Observable<StCoreResponse<SearchRelatedWordDto>> sportRelatedSearch(@Query("keywords") String keywords);

    @GET("/ws/fit/v7/coursemarket/search")
    Observable<StCoreResponse<List<SearchResultDto>>> sportSearch(@Query("keywords") String keywords);

    /**
     * type is an int query sent alongside userid.
     */
    @GET("/ws/fit/v7/diet/plan/index")
    Observable<StCoreResponse<DietPlanIndexDto>> getDietPlan(@Query("userid") String userId,
                                                            @Query("type") int type);

    /**
     * mealtime and day are int queries.
     */
    @GET("/ws/fit/v7/diet/plan/recommend")
    Observable<StCoreResponse<List<DietPlanItemDto>>> getRecommendDiet(@Query("userid") String userId,
                                                                      @Query("mealtime") int mealTime,
                                                                      @Query("day") int day);

    @GET("/ws/fit/v7/diet/menu/user")
    Observable<StCoreResponse<MenuListIndexDto>> getUserDietMenuIndex(@Query("userid") String userId,
                                                                     @Query("pageno") int pageNo);

    /**
     * ThinService posts ids as a single string, not as an array.
     */
    @POST("/ws/fit/v7/diet/menu/remove")
    Observable<StCoreResponse<String>> deleteUserDiet(@Body RequestBody body);

    @GET("/ws/fit/v7/diet/record/index")
    Observable<StCoreResponse<DietRecordIndexDto>> getDietRecordIndex(@Query("userid") String userId);

    /**
     * pageno and pagesize page the food search, and Retrofit URL-encodes keywords.
     */
    @GET("/ws/fit/v7/diet/food/search")
    Observable<StCoreResponse<List<FitNutrientV4VO>>> findFood(@Query("pageno") int pageNo,
                                                              @Query("pagesize") int pageSize,
                                                              @Query("keywords") String keywords);

    /**
     * LineChartDataVO is written fully qualified because two classes with that name, one from
     * datacenter and one from weightmanage, are both used in this interface.
     */
    @GET("/ws/fit/v7/datacenter/sport/curve")
    Observable<StCoreResponse<com.callelia.fitness.business.datacenter.linechart.vo.LineChartDataVO>> getSportCurve(
            @Query("userid") String userId, @Query("pageno") int pageNo, @Query("pagesize") int pageSize, @Query("type") int type);

    @GET("/ws/fit/v7/datacenter/diet/curve")
    Observable<StCoreResponse<com.callelia.fitness.business.datacenter.linechart.vo.LineChartDataVO>> getDietCurve(
            @Query("userid") String userId, @Query("pageno") int pageNo, @Query("pagesize") int pageSize, @Query("type") int type);

    /**
     * date is a String query, sent as given.
     */
    @GET("/ws/fit/v7/datacenter/sport/detail")
    Observable<StCoreResponse<DataCenterSportVO>> getSportDetail(@Query("userid") String userId, @Query("date") String date,
                                                                @Query("type") int type, @Query("pageno") int pageNo);

    /**
     * Overloads getDietDetail above; Java picks this one by its four parameters, and it calls a
     * different path that returns a list.
     */
    @GET("/ws/fit/v7/datacenter/diet/detail")
    Observable<StCoreResponse<ArrayList<DCDetailDataListItemModel>>> getDietDetail(@Query("userid") String userId,
                                                                                  @Query("date") String date,
                                                                                  @Query("type") int type,
                                                                                  @Query("pageno") int pageNo);

    /**
     * The weight curve takes no type parameter, unlike the sport and diet curves.
     */
    @GET("/ws/fit/v7/weight/curve/day")
    Observable<StCoreResponse<com.callelia.fitness.business.weightmanage.linechart.vo.LineChartDataVO>> getWeightCurveDay(
            @Query("userid") String userId, @Query("pageno") int pageNo, @Query("pagesize") int pageSize);

    /**
     * The response carries a Double rather than a String.
     */
    @POST("/ws/fit/v7/weight/update")
    Observable<StCoreResponse<Double>> weightUpdate(@Body RequestBody body);

    /**
     * Posts initweight and targetweight together with userid.
     */
    @POST("/ws/fit/v7/weight/init")
    Observable<StCoreResponse<String>> weightInitUpdate(@Body RequestBody body);
}
