/*
 * Wraps HomeApi for the home screen. Each method creates the API proxy through RxService, calls
 * one endpoint and applies RxHelper's scheduler and result transformers, returning an Observable
 * of the unwrapped payload. It keeps no state and is injected through its @Inject constructor with
 * @Singleton scope.
 */
package com.callelia.fitness.qingplus.home.remote;

import com.alveren.stcore.hepler.RxHelper;
import com.alveren.stcore.net.RxService;
import com.callelia.fitness.business.search.dto.SearchResultDto;
import com.callelia.fitness.main.ApplicationEx;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

/**
 * 首页：搜索与提醒
 */
@Singleton
public class HomeService {

    @Inject
    public HomeService() {
    }

    /**
     * Uses the caller's userId. The other two methods instead read the server id from
     * ApplicationEx.
     */
    public Observable<List<SearchResultDto>> search(String keyword, int searchType, int pageIndex, String userId) {
        return RxService.createApi(HomeApi.class)
                .search(keyword, searchType, pageIndex, userId)
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult());
    }

    /**
     * The server id is read when this method builds the Observable, not when it is subscribed.
     */
    public Observable<SearchResultDto> getSearchRecommend() {
        return RxService.createApi(HomeApi.class)
                .getSearchRecommend(ApplicationEx.getInstance().getServerId())
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult());
    }

    /**
     * Same id lookup as getSearchRecommend, and the endpoint's string payload is passed through
     * unchanged.
     */
    public Observable<String> updateRemindHint() {
        return RxService.createApi(HomeApi.class)
                .updateRemindHint(ApplicationEx.getInstance().getServerId())
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult());
    }
}
