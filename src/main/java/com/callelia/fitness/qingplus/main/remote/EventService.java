package com.callelia.fitness.qingplus.main.remote;

import com.alveren.stcore.hepler.RxHelper;
import com.alveren.stcore.net.RxService;

import javax.inject.Inject;

import rx.Observable;

/**
 * Sends the user's events to the server; each call builds a new API proxy through RxService.
 */
public class EventService {

    @Inject
    public EventService() {
    }

    /** Reports that the user started day {@code day} of a plan (or lesson) at the given stage. */
    public Observable<String> startscheme(String userId, String schemeNumber, int stageCode, int day) {
        return RxService.createApi(EventApi.class)
                .startscheme(userId, schemeNumber, stageCode, day)
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult());
    }

    public Observable<String> eventVideoDownLoad(String albumId, String userId) {
        return RxService.createApi(EventApi.class)
                .eventVideoDownLoad(albumId, userId)
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult());
    }
}
