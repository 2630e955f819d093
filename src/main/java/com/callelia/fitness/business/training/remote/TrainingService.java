/*
 * Turns course and training requests into Observables of plain results. Each public method builds
 * its request data, gets a TrainingApi through RxService.createApi, and composes RxHelper's
 * scheduler and result transformers, which change Observable<StCoreResponse<T>> into
 * Observable<T>. POST bodies start as fastjson objects and pass through body(). Subscribe and
 * unsubscribe take the user id from the caller, while submitSport and submitFeedback read it from
 * ApplicationEx. The class keeps no state, so any caller can share its @Singleton instance.
 */
package com.callelia.fitness.business.training.remote;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alveren.stcore.hepler.RxHelper;
import com.alveren.stcore.net.RxService;
import com.callelia.fitness.business.training.vo.SystemLessonVO;
import com.callelia.fitness.business.training.vo.TrainingCompleteVO;
import com.callelia.fitness.business.training.vo.TrainingParamVO;
import com.callelia.fitness.main.ApplicationEx;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.RequestBody;

import rx.Observable;

/**
 * 系统课程和训练数据
 */
@Singleton
public class TrainingService {

    @Inject
    public TrainingService() {
    }

    /** {"data": json}, the body the server reads */
    private static RequestBody body(JSONObject json) {
        // fastjson's JSONObject is a Map, so it is copied into an org.json JSONObject, which is
        // the type passed to RxService.toRequestBody here.
        return RxService.toRequestBody(new org.json.JSONObject(json));
    }

    /**
     * The keys are lower case, the same names getLessonDetail sends as query parameters.
     */
    private static JSONObject userAndCourse(String userId, String lessonId) {
        JSONObject json = new JSONObject();
        json.put("userid", userId);
        json.put("courseid", lessonId);
        return json;
    }

    public Observable<SystemLessonVO> getLessonDetail(String lessonId, String userId) {
        return RxService.createApi(TrainingApi.class)
                .getLessonDetail(lessonId, userId)
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult());
    }

    public Observable<String> subscribeLesson(String userId, String lessonId) {
        return RxService.createApi(TrainingApi.class)
                .subscribeLesson(body(userAndCourse(userId, lessonId)))
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult());
    }

    public Observable<String> unSubscribeLesson(String userId, String lessonId) {
        return RxService.createApi(TrainingApi.class)
                .unSubscribeLesson(body(userAndCourse(userId, lessonId)))
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult());
    }

    /**
     * 提交一次训练；参数与 TrainingParamVO.toString() 存下重发的相同，另加用户
     */
    public Observable<TrainingCompleteVO> submitSport(TrainingParamVO param) {
        // param.toString() is fastjson output, so parsing it back gives a separate mutable object.
        // The userid added next goes into this copy only, and param itself is left unchanged.
        JSONObject json = JSON.parseObject(param.toString());
        json.put("userid", ApplicationEx.getInstance().getServerId());
        return RxService.createApi(TrainingApi.class)
                .submitSport(body(json))
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult());
    }

    /**
     * 训练后的反馈标签
     */
    public Observable<String> submitFeedback(String courseId, String itemId, String tagId) {
        // The course id goes under "courseid" through userAndCourse, and the item and tag are
        // added as "itemid" and "tagid".
        JSONObject json = userAndCourse(ApplicationEx.getInstance().getServerId(), courseId);
        json.put("itemid", itemId);
        json.put("tagid", tagId);
        return RxService.createApi(TrainingApi.class)
                .submitFeedback(body(json))
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult());
    }
}
