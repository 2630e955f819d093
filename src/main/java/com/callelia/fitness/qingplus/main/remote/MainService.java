/*
 * Wraps each MainApi call in a ready-to-subscribe Observable for the rest of the app. Every method
 * builds a fresh API proxy through RxService, picking plain, unencrypted or no-auth creation by
 * endpoint, and applies RxHelper's scheduler transformer. Calls whose endpoint returns an
 * StCoreResponse also pass through handleResult, which changes the type from the wrapper to its
 * payload. The class keeps no state between calls.
 */
package com.callelia.fitness.qingplus.main.remote;

import com.google.gson.JsonObject;
import com.alveren.stcore.hepler.RxHelper;
import com.alveren.stcore.net.RxService;
import com.callelia.fitness.business.cshcenter.dto.CustomerServiceDTO;
import com.callelia.fitness.business.cshcenter.dto.QuestionInfoDTO;
import com.callelia.fitness.business.splash.dto.SplashPicDto;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.main.dto.MainAdvertDto;
import com.callelia.fitness.qingplus.thin.dto.ThinIndexDto;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;

/**
 * Holds no fields, so injection sites can share one instance.
 */
@Singleton
public class MainService {


    @Inject
    public MainService() {

    }

    /**
     * The token sent is ApplicationEx.tokenId_undefined, not a caller-supplied value.
     */
    public Observable<SplashPicDto> getSplashImage() {
        return RxService.createApi(MainApi.class)
                .getSplashImage(ApplicationEx.tokenId_undefined)
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult());
    }

    /**
     * Scheduler switching comes before handleResult, so the unwrapping transformer gets the
     * wrapped stream already bound to its schedulers.
     */
    public Observable<ThinIndexDto> getThinIndex(String userId, double weight) {
        return RxService.createApi(MainApi.class)
                .getThinIndex(userId, weight)
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult());
    }

    public Observable<JsonObject> getOperatingActivity(String userId) {
        return RxService.createApi(MainApi.class)
                .getOperatingActivity(userId)
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult());
    }

    public Observable<List<MainAdvertDto>> getMainAdverts(String userId, String mobileChannel) {
        return RxService.createApi(MainApi.class)
                .getMainAdverts(userId,mobileChannel)
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult());
    }    public Observable<JsonObject> closeMainAdverts(String userId,String   id) {

        // Builds the close-advert body by hand: the single id string goes under the key "ids" and
        // the user under "userId". A JSONException is only printed, and the request is still sent
        // with whatever keys were put.
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("ids",id);
            jsonObject.put("userId",userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return RxService.createApi(MainApi.class)
                .closeMainAdverts(RxService.toRequestBody(jsonObject))
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult());
    }


    /**
     * Uses the unencrypted API builder and sends the fixed device code "QJAPP". There is no
     * handleResult step, because the endpoint returns the DTO unwrapped.
     */
    public Observable<CustomerServiceDTO> getCshCenterMain(String member_id) {
        return RxService.createApiWithoutEncryption(MainApi.class)
                .getCshCenterMain("QJAPP",member_id)
                .compose(RxHelper.rxSchedulerHelper());
    }

    /**
     * Returns the question list for one category, passed through as-is without unwrapping.
     */
    public Observable<List<QuestionInfoDTO>> getCshQuestions(String id) {
        return RxService.createApiWithoutEncryption(MainApi.class)
                .getCshQuestions(id)
                .compose(RxHelper.rxSchedulerHelper());
    }

    public Observable<JsonObject> getMeasureTime() {

        // The only call that goes to a separate fixed host, using the no-auth builder. The raw
        // JsonObject reaches the subscriber with no result handling.
        return   RxService.createApiWithoutAuth(MainApi.class,"https://app.scale-vendor.example/").getMeasureTime().compose(RxHelper.rxSchedulerHelper());
    }


    public Observable<JsonObject> getDrarebexMeasureTime() {

        // Uses the default host through the unencrypted builder and returns the raw configuration
        // JSON.
        return  RxService.createApiWithoutEncryption(MainApi.class).getDrarebexMeasureTime().compose(RxHelper.rxSchedulerHelper());

    }
}
