/*
 * Turns plain Java arguments into calls on ThinApi and returns Observables of the unwrapped
 * result. Reads pass their arguments straight through, while writes first pack name/value pairs
 * into a JSON body with body(). A few methods fill the user id from the application instead of
 * taking it as a parameter, and submitSport and startscheme take their own routes. It is marked
 * @Singleton and has no fields, so it keeps no state between calls.
 */
package com.callelia.fitness.business.thin.remote;

import com.alveren.stcore.hepler.RxHelper;
import com.alveren.stcore.net.RxService;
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
import com.callelia.fitness.business.plan.dto.SportFinishPostParamDto;
import com.callelia.fitness.business.plan.dto.SportPlanDetailDto;
import com.callelia.fitness.business.plan.dto.SportSubmitResultDto;
import com.callelia.fitness.business.plan.dto.TrainingPlanDetailDto;
import com.callelia.fitness.business.search.dto.SearchResultDto;
import com.callelia.fitness.business.thin.dto.FreeChallengeStatusDto;
import com.callelia.fitness.business.thin.dto.HandBookDto;
import com.callelia.fitness.business.thin.dto.RollRewardDto;
import com.callelia.fitness.business.thin.dto.SchemeCommentListDto;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.main.remote.EventService;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;

/**
 * Wraps {@link ThinApi}: every call builds a new proxy through RxService, runs on the io
 * scheduler, and unwraps the StCoreResponse (a failed response reaches the subscriber's
 * responseOnError).
 */
@Singleton
public class ThinService {

    @Inject
    public ThinService() {
    }

    private static ThinApi api() {
        return RxService.createApi(ThinApi.class);
    }

    /**
     * Scheduling is applied before result handling, and both come from RxHelper. T is the payload
     * type inside StCoreResponse, so callers see only T.
     */
    private static <T> Observable<T> run(Observable<com.alveren.stcore.net.StCoreResponse<T>> call) {
        return call.compose(RxHelper.rxSchedulerHelper()).compose(RxHelper.handleResult());
    }

    /** The {"data": {...}} body of the given name/value pairs. */
    private static RequestBody body(Object... pairs) {
        JSONObject json = new JSONObject();
        try {
            // pairs alternate name, value, name, value, and the i + 1 < length test drops a
            // trailing name that has no value. For example, body("userid", "u1", "schemeids",
            // ["a", "b"]) gives {"userid":"u1","schemeids":["a","b"]}.
            for (int i = 0; i + 1 < pairs.length; i += 2) {
                Object value = pairs[i + 1];
                // A name that is not a String throws ClassCastException, which the catch below
                // does not handle. A List becomes a JSONArray and any other value is put as is.
                // org.json's put removes the key for a null value, so a null userId is left out of
                // the body.
                json.put((String) pairs[i], value instanceof List ? new JSONArray((List<?>) value) : value);
            }
        } catch (JSONException e) {
            // One try wraps the whole loop, so a JSONException, such as one from a NaN or infinite
            // number, stops the loop. The pairs after it are then missing from the body, which is
            // still sent.
            e.printStackTrace();
        }
        return RxService.toRequestBody(json);
    }

    /**
     * Returns the server id held by ApplicationEx. planMenstrualState, recordPlanMenstrual and
     * deletePlanComment use it in place of a user id parameter.
     */
    private static String currentUserId() {
        return ApplicationEx.getInstance().getServerId();
    }

    public Observable<JsonObject> doesUserHavePlan(String userId) {
        return run(api().doesUserHavePlan(userId));
    }

    public Observable<RecommendPlansDto> getRecommendPlans(String userId, int height, double weight) {
        // height and weight are passed on as given, with no range check here.
        return run(api().getRecommendPlans(userId, height, weight));
    }

    public Observable<List<CustomPlanItemDto>> getPlanCustomizationData(String userId) {
        return run(api().getPlanCustomizationData(userId));
    }

    public Observable<JsonObject> getPlanIdByAnswers(List<String> answers, int height, double weight) {
        // Sends only answers, height and weight, and body() turns answers into a JSON array.
        return run(api().getPlanIdByAnswers(body("answers", answers, "height", height, "weight", weight)));
    }

    public Observable<GeneratedPlanDetailDto> getGeneratedPlan(List<String> answers, int height, double weight,
                                                               String planId, int sex, String userId) {
        // confirmGeneratedPlan below posts the same six fields, so for the same arguments both
        // calls send identical bodies.
        return run(api().getGeneratedPlan(body("answers", answers, "height", height, "weight", weight,
                "schemeid", planId, "sex", sex, "userid", userId)));
    }

    public Observable<String> confirmGeneratedPlan(List<String> answers, int height, double weight,
                                                   String planId, int sex, String userId) {
        return run(api().confirmGeneratedPlan(body("answers", answers, "height", height, "weight", weight,
                "schemeid", planId, "sex", sex, "userid", userId)));
    }

    public Observable<SportPlanDetailDto> getSportPlanDetail(String userId, String planId) {
        return run(api().getSportPlanDetail(userId, planId));
    }

    public Observable<DietPlanDetailDto> getDietDetail(String userId, String planId) {
        return run(api().getDietDetail(userId, planId));
    }

    public Observable<TrainingPlanDetailDto> getUserPlanDetail(int day, String userId, double weight) {
        // day, userId and weight keep ThinApi's parameter order.
        return run(api().getUserPlanDetail(day, userId, weight));
    }

    public Observable<List<PlanDto>> getMyCourseList(String userId, int pageNo) {
        return run(api().getMyCourseList(userId, pageNo));
    }

    public Observable<List<PlanDto>> getMoreExercise(String userId) {
        return run(api().getMoreExercise(userId));
    }

    public Observable<String> subscribePlan(String userId, String planId) {
        // subscribePlan posts one schemeid, while unSubscribePlan below posts a schemeids array.
        return run(api().subscribePlan(body("userid", userId, "schemeid", planId)));
    }

    public Observable<String> unSubscribePlan(String userId, List<String> planIds) {
        // The planIds list becomes a JSON array, for example ["p1","p2"], and an empty list gives
        // [].
        return run(api().unSubscribePlan(body("userid", userId, "schemeids", planIds)));
    }

    public Observable<List<SportExplainDto>> getActionExplain(String planId, String userId, int stageCode) {
        return run(api().getActionExplain(planId, userId, stageCode));
    }

    public Observable<SportSubmitResultDto> submitSport(SportFinishPostParamDto paramDto) {
        // Does not use body(). Gson serializes the whole DTO under a "data" key and the text goes
        // through RxService.toNewRequestBody, so the posted names follow the DTO's fields and
        // Gson's naming.
        JsonObject data = new JsonObject();
        data.add("data", new Gson().toJsonTree(paramDto));
        return run(api().submitSport(RxService.toNewRequestBody(data.toString())));
    }

    public Observable<String> restrainStage(String userId) {
        return run(api().restrainStage(body("userid", userId)));
    }

    public Observable<String> unlockStage(String userId) {
        return run(api().unlockStage(body("userid", userId)));
    }

    public Observable<PlanMenstrualDto> planMenstrualState() {
        // Both menstrual calls take the user id from currentUserId rather than from the caller.
        return run(api().planMenstrualState(currentUserId()));
    }

    public Observable<PlanMenstrualDto> recordPlanMenstrual(String state) {
        return run(api().recordPlanMenstrual(body("userid", currentUserId(), "state", state)));
    }

    public Observable<String> sendMilestone(String userId, String orderNo) {
        return run(api().sendMilestone(body("userid", userId, "orderno", orderNo)));
    }

    public Observable<String> setEvent(int type, String userId) {
        return run(api().setEvent(body("type", type, "userid", userId)));
    }

    /** Reports the lesson a training starts from, as {@link EventService#startscheme} does. */
    public Observable<String> startscheme(String userId, String schemeNumber, int stageCode, int day) {
        // A new EventService is made for each call and its Observable is returned as is, because
        // run is not applied here.
        return new EventService().startscheme(userId, schemeNumber, stageCode, day);
    }

    public Observable<SchemeCommentListDto> getCommentList(String planId, String userId, long time, int pageNo,
                                                           String lastId) {
        // The arguments pass straight through as query values, in ThinApi's order.
        return run(api().getCommentList(planId, userId, time, pageNo, lastId));
    }

    /** Returns the new comment's id. */
    public Observable<String> postComment(String content, String planId, String receiveId, String userId) {
        return run(api().postComment(body("content", content, "schemeid", planId, "receiveid", receiveId,
                "userid", userId)));
    }

    public Observable<String> deletePlanComment(String commentId, String planId) {
        // The user id comes from currentUserId, and only the comment and plan ids come from the
        // caller.
        return run(api().deletePlanComment(body("commentid", commentId, "schemeid", planId,
                "userid", currentUserId())));
    }

    public Observable<String> getCommentPraise(String commentId, String reviewPersonId, String senderId, String state) {
        // state is sent as a String, exactly as the caller gives it.
        return run(api().getCommentPraise(body("commentid", commentId, "reviewpersonid", reviewPersonId,
                "senderid", senderId, "state", state)));
    }

    public Observable<String> startchallenge(String planId, int type, String userId) {
        // Start posts a type while finish and recover do not, and all three post the plan under
        // schemeid.
        return run(api().startchallenge(body("schemeid", planId, "type", type, "userid", userId)));
    }

    public Observable<String> finishchallenge(String planId, String userId) {
        return run(api().finishchallenge(body("schemeid", planId, "userid", userId)));
    }

    public Observable<String> recoverchallenge(String planId, String userId) {
        return run(api().recoverchallenge(body("schemeid", planId, "userid", userId)));
    }

    public Observable<JsonObject> getChallengeStartTime(String userId, String orderNo) {
        return run(api().getChallengeStartTime(userId, orderNo));
    }

    public Observable<RecommendIndexDto> getAllPrizeChallenges(String userId) {
        return run(api().getAllPrizeChallenges(userId));
    }

    public Observable<MyPrizeChallengeDto> getMyPrizeChallenge(String userId) {
        return run(api().getMyPrizeChallenge(userId));
    }

    public Observable<PlanPrizeDetailDto> getPlanPrizeDetailInfo(String userId) {
        return run(api().getPlanPrizeDetailInfo(userId));
    }

    public Observable<String> publishFeed(String picUrl, double prizeAmount, String userId) {
        // picUrl is sent as pic and prizeAmount as amount. A NaN amount stops body() at that pair,
        // so only pic is sent.
        return run(api().publishFeed(body("pic", picUrl, "amount", prizeAmount, "userid", userId)));
    }

    public Observable<JsonObject> getOrderStatus(String orderNo) {
        return run(api().getOrderStatus(orderNo));
    }

    public Observable<RollRewardDto> shakeRolls(String userId, String orderNo, String schemeId) {
        return run(api().shakeRolls(body("userid", userId, "orderno", orderNo, "schemeid", schemeId)));
    }

    public Observable<FreeChallengeStatusDto> getFreeChangeStatus(String userId, int steps) {
        return run(api().getFreeChangeStatus(userId, steps));
    }

    public Observable<String> startFreeChallenge(String userId, String schemeId) {
        // Posts only userid and schemeid.
        return run(api().startFreeChallenge(body("userid", userId, "schemeid", schemeId)));
    }

    public Observable<FreeChallengeStatusDto> submitFreeChangeStatus(String userCode, float calories, int steps,
                                                                     String userId) {
        // calories is a float and goes into the body as a number, under the same NaN rule as the
        // other numbers in body().
        return run(api().submitFreeChangeStatus(body("usercode", userCode, "calories", calories, "steps", steps,
                "userid", userId)));
    }

    public Observable<HandBookDto> handbook(String userId) {
        return run(api().handbook(userId));
    }

    public Observable<CourseMarketDto> getCourseMarket(String userId) {
        return run(api().getCourseMarket(userId));
    }

    public Observable<CourseMarketDto> getCourseMarketAll(String userId) {
        return run(api().getCourseMarketAll(userId));
    }

    public Observable<CourseMarketIndexDto> getCourseMarketIndex(String userId) {
        return run(api().getCourseMarketIndex(userId));
    }

    public Observable<List<String>> getCourseMarketHotSearch() {
        return run(api().getCourseMarketHotSearch());
    }

    public Observable<String> getSportSearchDefaultName() {
        return run(api().getSportSearchDefaultName());
    }

    public Observable<SearchRelatedWordDto> sportRelatedSearch(String keywords) {
        return run(api().sportRelatedSearch(keywords));
    }

    public Observable<List<SearchResultDto>> sportSearch(String keywords) {
        return run(api().sportSearch(keywords));
    }

    public Observable<DietPlanIndexDto> getDietPlan(String userId, int type) {
        return run(api().getDietPlan(userId, type));
    }

    public Observable<List<DietPlanItemDto>> getRecommendDiet(String userId, int mealTime, int day) {
        return run(api().getRecommendDiet(userId, mealTime, day));
    }

    public Observable<MenuListIndexDto> getUserDietMenuIndex(String userId, int pageNo) {
        return run(api().getUserDietMenuIndex(userId, pageNo));
    }

    public Observable<String> deleteUserDiet(String userId, String ids) {
        // ids is one String, so it is sent as a JSON string rather than an array, unlike schemeids
        // in unSubscribePlan.
        return run(api().deleteUserDiet(body("userid", userId, "ids", ids)));
    }

    public Observable<DietRecordIndexDto> getDietRecordIndex(String userId) {
        return run(api().getDietRecordIndex(userId));
    }

    public Observable<List<FitNutrientV4VO>> findFood(int pageNo, int pageSize, String keywords) {
        // Unlike most reads here, the page values come before keywords, matching ThinApi.
        return run(api().findFood(pageNo, pageSize, keywords));
    }

    public Observable<com.callelia.fitness.business.datacenter.linechart.vo.LineChartDataVO> getSportCurve(
            String userId, int pageNo, int pageSize, int type) {
        return run(api().getSportCurve(userId, pageNo, pageSize, type));
    }

    public Observable<com.callelia.fitness.business.datacenter.linechart.vo.LineChartDataVO> getDietCurve(
            String userId, int pageNo, int pageSize, int type) {
        return run(api().getDietCurve(userId, pageNo, pageSize, type));
    }

    public Observable<DataCenterSportVO> getSportDetail(String userId, String date, int type, int pageNo) {
        return run(api().getSportDetail(userId, date, type, pageNo));
    }

    public Observable<ArrayList<DCDetailDataListItemModel>> getDietDetail(String userId, String date, int type,
                                                                        int pageNo) {
        // This overload returns the datacenter list of DCDetailDataListItemModel, while the
        // two-argument getDietDetail above returns a DietPlanDetailDto.
        return run(api().getDietDetail(userId, date, type, pageNo));
    }

    public Observable<com.callelia.fitness.business.weightmanage.linechart.vo.LineChartDataVO> getWeightCurveDay(
            String userId, int pageNo, int pageSize) {
        return run(api().getWeightCurveDay(userId, pageNo, pageSize));
    }

    /** Returns the weight the server keeps. */
    public Observable<Double> weightUpdate(String userId, double weight) {
        // weight goes into the body as a JSON number, and run unwraps the Double in the reply.
        return run(api().weightUpdate(body("userid", userId, "weight", weight)));
    }

    public Observable<String> weightInitUpdate(String userId, double initWeight, double targetWeight) {
        // Posts both weights in one body. A NaN initWeight stops body() before either weight is
        // added, leaving only userid.
        return run(api().weightInitUpdate(body("userid", userId, "initweight", initWeight,
                "targetweight", targetWeight)));
    }
}
