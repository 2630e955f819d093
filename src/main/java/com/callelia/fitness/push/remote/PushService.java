/*
 * Gives each report call a fresh API instance and the shared scheduler and result transformers,
 * and returns a plain String stream.
 */
package com.callelia.fitness.push.remote;

import com.alveren.stcore.hepler.RxHelper;
import com.alveren.stcore.net.RxService;

import rx.Observable;

public class PushService {

    /**
     * The scheduler transformer is applied first and the result transformer second, which turns
     * the StCoreResponse<String> stream into a String stream.
     */
    public Observable<String> arrivalRate(String codeId, String logId, String pushId) {
        return RxService.createApi(PushApi.class)
                .arrivalRate(codeId, logId, pushId)
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult());
    }

    public Observable<String> clickRate(String codeId, String logId, String pushId) {
        return RxService.createApi(PushApi.class)
                .clickRate(codeId, logId, pushId)
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult());
    }
}
