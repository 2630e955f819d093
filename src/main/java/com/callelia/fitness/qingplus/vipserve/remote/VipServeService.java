/*
 * Gives screens one call per VIP serve request, each returning an Observable of the payload. Most
 * calls fill in the signed-in user's id themselves. Every API call goes through run, which applies
 * the shared RxHelper scheduler and result-handling transformers. Request bodies come two ways:
 * body serializes an object with fastjson and rebuilds it as an org.json JSONObject, while
 * yueChiUnLock and challengeClock fill a JSONObject by hand. The teacher guidance call is handed
 * to MainService instead of VipServeApi.
 */
package com.callelia.fitness.qingplus.vipserve.remote;

import com.alibaba.fastjson.JSON;
import com.alveren.stcore.hepler.RxHelper;
import com.alveren.stcore.net.RxService;
import com.alveren.stcore.net.StCoreResponse;
import com.callelia.fitness.business.cshcenter.dto.CustomerServiceDTO;
import com.callelia.fitness.business.qmall.ui.main.pay.vo.BuyServicePackageBackVO;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.home.mall.shoppingcart.vo.BuyShopServiceVO;
import com.callelia.fitness.qingplus.home.mall.shoppingcart.vo.ShoppingPayOrderInfoVO;
import com.callelia.fitness.qingplus.main.remote.MainService;
import com.callelia.fitness.qingplus.vipserve.dto.CustomServeDTO;
import com.callelia.fitness.qingplus.vipserve.dto.HealthMonitorRecordDTO;
import com.callelia.fitness.qingplus.vipserve.dto.VipServeIndexDTO;
import com.callelia.fitness.qingplus.vipserve.yuechi.dto.DietAnswerDTO;
import com.callelia.fitness.qingplus.vipserve.yuechi.dto.YueChiDTO;
import com.callelia.fitness.qingplus.vipserve.yuekang.dto.YKBeingChallengeDTO;
import com.callelia.fitness.qingplus.vipserve.yuekang.dto.YKBonusChallengeDTO;
import com.callelia.fitness.qingplus.vipserve.yuekang.dto.YKChallengeClockResultDTO;
import com.callelia.fitness.qingplus.vipserve.yuezhi.dto.DiagQuestionDTO;
import com.callelia.fitness.qingplus.vipserve.yuezhi.dto.DiagUserFormDTO;
import com.callelia.fitness.qingplus.vipserve.yuezhi.dto.KnowAnswerDTO;
import com.callelia.fitness.qingplus.vipserve.yuezhi.dto.YueZhiCourseInfoDTO;
import com.callelia.fitness.qingplus.vipserve.yuezhi.dto.YueZhiDTO;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;

/**
 * Wraps {@link VipServeApi} for the signed-in user: io scheduler, unwrapped StCoreResponse.
 */
@Singleton
public class VipServeService {

    @Inject
    public VipServeService() {
    }

    /**
     * The API is fetched from RxService on each call rather than stored, so the service keeps no
     * fields and a plain new VipServeService() serves as well as the injected one.
     */
    private static VipServeApi api() {
        return RxService.createApi(VipServeApi.class);
    }

    /**
     * Every endpoint shares this chain, so a change here changes how every request is threaded and
     * unwrapped.
     */
    private static <T> Observable<T> run(Observable<StCoreResponse<T>> call) {
        return call.compose(RxHelper.rxSchedulerHelper()).compose(RxHelper.handleResult());
    }

    /**
     * Read on each call, so a request uses whichever user is signed in at that moment.
     */
    private static String userId() {
        return ApplicationEx.getInstance().getAuthUserId();
    }

    /** The {"data": obj} body, obj written as JSON. */
    private static RequestBody body(Object obj) {
        // fastjson writes obj as text and org.json parses it back, because toRequestBody is given
        // an org.json JSONObject; obj must therefore serialize to a JSON object, since a list or a
        // bare string does not parse as one and ends up as the exception below.
        try {
            return RxService.toRequestBody(new JSONObject(JSON.toJSONString(obj)));
        } catch (JSONException e) {
            // Rethrown unchecked, so it is thrown while the Observable is being built, before any
            // subscriber exists, and not delivered through onError.
            throw new IllegalArgumentException(e);
        }
    }

    public Observable<VipServeIndexDTO> getVipServeIndex() {
        return run(api().getVipServeIndex(userId()));
    }

    public Observable<CustomServeDTO> getCustomServeWeixinPic() {
        return run(api().getCustomServeWeixinPic(userId()));
    }

    public Observable<Void> updateHealthMonitor(HealthMonitorRecordDTO record) {
        // The server's string reply is dropped; subscribers learn only that the update finished
        // without error.
        return run(api().updateHealthMonitor(body(record))).map(done -> (Void) null);
    }

    /** The teacher's guidance is the customer-service home of the signed-in user. */
    public Observable<CustomerServiceDTO> getTeacherGuidanceInfo() {
        // Bypasses run and VipServeApi, so its threading and error handling are whatever
        // MainService.getCshCenterMain applies.
        return new MainService().getCshCenterMain(userId());
    }

    public Observable<YueChiDTO> getYueChiMain() {
        return run(api().getYueChiMain(userId()));
    }

    /** Unlocks the item of the given id in a service of the given type (for example "DIET"). */
    public Observable<Void> yueChiUnLock(String id, String type) {
        // Built by hand, so the body's keys go out exactly as userid, id and type.
        JSONObject json = new JSONObject();
        try {
            json.put("userid", userId());
            json.put("id", id);
            json.put("type", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return run(api().yueChiUnLock(RxService.toRequestBody(json))).map(done -> (Void) null);
    }

    public Observable<List<DiagQuestionDTO>> getYueChiQuestions() {
        return run(api().getYueChiQuestions(userId()));
    }

    /** Sends today's diet check-in: the questions with the ids of their chosen options. */
    public Observable<DietAnswerDTO> yueChiClock(List<DiagQuestionDTO> questions) {
        // The map goes through body, so fastjson writes each DiagQuestionDTO with whatever answers
        // the screen set on it.
        Map<String, Object> data = new HashMap<>();
        data.put("userid", userId());
        data.put("questions", questions);
        return run(api().yueChiClock(body(data)));
    }

    public Observable<YKBonusChallengeDTO> getYueKangMain() {
        return run(api().getYueKangMain(userId()));
    }

    /** Clocks the day of a challenge being done; status is the day's result sent with it. */
    public Observable<YKChallengeClockResultDTO> challengeClock(YKBeingChallengeDTO challenge, int status) {
        JSONObject json = new JSONObject();
        try {
            json.put("userid", userId());
            // Only the challenge's id is read, so challenge must be non-null.
            json.put("challengeid", challenge.getId());
            json.put("status", status);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return run(api().challengeClock(RxService.toRequestBody(json)));
    }

    public Observable<List<YueZhiDTO>> getYueZhiMain() {
        return run(api().getYueZhiMain(userId()));
    }

    public Observable<YueZhiCourseInfoDTO> getYueZhiCourse(String courseId) {
        return run(api().getYueZhiCourse(userId(), courseId));
    }

    public Observable<DiagUserFormDTO> getYueZhiExam(String courseId) {
        return run(api().getYueZhiExam(userId(), courseId));
    }

    public Observable<KnowAnswerDTO> submitYueZhiAnswer(DiagUserFormDTO form) {
        return run(api().submitYueZhiAnswer(body(form)));
    }

    public Observable<ShoppingPayOrderInfoVO> getPayOrderInfo(List<Map<String, Object>> items, String userId,
                                                              String body) {
        // items goes out as a JSON array string in the query; unlike the other calls, the user id
        // comes from the caller, not from the signed-in user.
        return run(api().getPayOrderInfo(JSON.toJSONString(items), userId, body));
    }

    public Observable<BuyServicePackageBackVO> payBuyItems(BuyShopServiceVO vo) {
        return run(api().payBuyItems(body(vo)));
    }
}
