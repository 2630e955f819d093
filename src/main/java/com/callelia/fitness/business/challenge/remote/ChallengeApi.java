/*
 * Retrofit interface for the challenge endpoints. Three GETs, each keyed by a userid query
 * parameter, fetch the main page, the history and the medal wall, and one POST sends a weight
 * check-in as a prebuilt request body.
 */
package com.callelia.fitness.business.challenge.remote;

import com.alveren.stcore.net.StCoreResponse;
import com.callelia.fitness.business.challenge.dto.BonusChallengeDTO;
import com.callelia.fitness.business.challenge.dto.ChallengeClockResultDTO;
import com.callelia.fitness.business.challenge.dto.ChallengeHistoryDTO;
import com.callelia.fitness.business.challenge.dto.ChallengeMedalMainDTO;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Each method returns an rx Observable of a StCoreResponse that wraps the DTO; ChallengeService,
 * the caller shown here, builds the implementation with RxService.createApi and unwraps the
 * response.
 */
public interface ChallengeApi {

    /**
     * 挑战首页
     * @param userId
     * @return
     */
    @GET("/ws/fit/v4/challenge/main")
    Observable<StCoreResponse<BonusChallengeDTO>> getChallengeMain(@Query("userid") String userId);

    /**
     * 挑战历史
     * @param userId
     * @return
     */
    @GET("/ws/fit/v4/challenge/history")
    Observable<StCoreResponse<ChallengeHistoryDTO>> getChallengeHistory(@Query("userid") String userId);

    /**
     * 勋章墙
     * @param userId
     * @return
     */
    @GET("/ws/fit/v4/challenge/medals")
    Observable<StCoreResponse<ChallengeMedalMainDTO>> getChallengeMedals(@Query("userid") String userId);

    /**
     * 挑战打卡
     * @param body  userid, projectid, achievementid, type, weight
     * @return
     */
    @POST("/ws/fit/v4/challenge/clock")
    Observable<StCoreResponse<ChallengeClockResultDTO>> challengeClock(@Body RequestBody body);
}
