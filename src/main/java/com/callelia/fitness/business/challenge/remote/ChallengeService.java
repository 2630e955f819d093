/*
 * Singleton facade over ChallengeApi. Each public method creates the API through RxService and
 * fills in the current user's server id. It then composes the call with RxHelper's scheduler
 * transformer and afterwards handleResult, which turns Observable<StCoreResponse<T>> into
 * Observable<T>. challengeClock first builds a JSON body from a running challenge and a weight.
 */
package com.callelia.fitness.business.challenge.remote;

import com.alveren.stcore.hepler.RxHelper;
import com.alveren.stcore.net.RxService;
import com.callelia.fitness.business.challenge.dto.BeingChallengeDTO;
import com.callelia.fitness.business.challenge.dto.BonusChallengeDTO;
import com.callelia.fitness.business.challenge.dto.ChallengeClockResultDTO;
import com.callelia.fitness.business.challenge.dto.ChallengeHistoryDTO;
import com.callelia.fitness.business.challenge.dto.ChallengeMedalMainDTO;
import com.callelia.fitness.main.ApplicationEx;

import org.json.JSONException;
import org.json.JSONObject;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

/**
 * 挑战的接口
 */
@Singleton
public class ChallengeService {

    @Inject
    public ChallengeService() {
    }

    /**
     * Read on every call rather than cached, so each request uses whoever is the current user when
     * the method is invoked, not when the Observable is subscribed.
     */
    private String getUserId() {
        return ApplicationEx.getInstance().getCurrentUser().getServerId();
    }

    /**
     * 挑战首页
     */
    public Observable<BonusChallengeDTO> getChallengeMain() {
        return RxService.createApi(ChallengeApi.class)
                .getChallengeMain(getUserId())
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult());
    }

    /**
     * 挑战历史
     */
    public Observable<ChallengeHistoryDTO> getChallengeHistory() {
        return RxService.createApi(ChallengeApi.class)
                .getChallengeHistory(getUserId())
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult());
    }

    /**
     * 勋章墙
     */
    public Observable<ChallengeMedalMainDTO> getChallengeMedals() {
        return RxService.createApi(ChallengeApi.class)
                .getChallengeMedals(getUserId())
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult());
    }

    /**
     * 体重挑战打卡
     * @param dto       正在进行的挑战
     * @param weight    本次记录的体重
     */
    public Observable<ChallengeClockResultDTO> challengeClock(BeingChallengeDTO dto, double weight) {
        // The keys match those the ChallengeApi body documentation lists: userid, projectid,
        // achievementid, type and weight.
        JSONObject json = new JSONObject();
        try {
            json.put("userid", getUserId());
            json.put("projectid", dto.getProjectId());
            json.put("achievementid", dto.getAchievementId());
            json.put("type", dto.getType());
            json.put("weight", weight);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return RxService.createApi(ChallengeApi.class)
                .challengeClock(RxService.toRequestBody(json))
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult());
    }
}
