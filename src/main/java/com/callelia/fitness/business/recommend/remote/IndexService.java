/*
 * Wraps IndexApi for callers, marked @Singleton for Dagger. Each method builds the API through
 * RxService.createApi and passes the application's server id as userid. It then applies RxHelper's
 * scheduler transformer and handleResult, which turns the StCoreResponse stream into the bare list
 * the method returns.
 */
package com.callelia.fitness.business.recommend.remote;

import com.alveren.stcore.hepler.RxHelper;
import com.alveren.stcore.net.RxService;
import com.callelia.fitness.business.community.dto.HotTopicDto;
import com.callelia.fitness.business.community.dto.TarentoVO;
import com.callelia.fitness.main.ApplicationEx;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

/**
 * 首页推荐：话题、达人
 */
@Singleton
public class IndexService {

    @Inject
    public IndexService() {
    }

    /**
     * 全部话题
     */
    public Observable<List<HotTopicDto>> getAllTopics() {
        // createApi is called on every request; no API instance is kept in a field.
        return RxService.createApi(IndexApi.class)
                .getAllTopics(ApplicationEx.getInstance().getServerId())
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult());
    }

    /**
     * 推荐达人
     */
    public Observable<List<TarentoVO>> getRecommendTarentoList() {
        return RxService.createApi(IndexApi.class)
                .getRecommendTarentoList(ApplicationEx.getInstance().getServerId())
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult());
    }
}
