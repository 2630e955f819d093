/*
 * Wraps TopicApi into calls that fill in the current user id from ApplicationEx and turn each
 * response envelope into its payload. The two public feed methods differ only in the choice flag
 * they hand to one private request builder; the paging values go through unchanged.
 */
package com.callelia.fitness.business.topic.remote;

import com.alveren.stcore.hepler.RxHelper;
import com.alveren.stcore.net.RxService;
import com.callelia.fitness.business.personal.vo.NoteVO;
import com.callelia.fitness.business.topic.vo.TopicDetailVO;
import com.callelia.fitness.main.ApplicationEx;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

/**
 * 话题详情与话题下的动态
 */
@Singleton
public class TopicService {

    /**
     * These values are sent as the choice query parameter exactly as they stand.
     */
    private static final int FEED_ALL = 0;
    private static final int FEED_CHOICE = 1;

    @Inject
    public TopicService() {
    }

    public Observable<TopicDetailVO> getTopicDetail(String topicId) {
        // The user id is read on every call, so a changed server id applies from the next request;
        // handleResult turns Observable<StCoreResponse<T>> into Observable<T>.
        return RxService.createApi(TopicApi.class)
                .getTopicDetail(topicId, ApplicationEx.getInstance().getServerId())
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult());
    }

    /**
     * 话题下的全部动态
     */
    public Observable<List<NoteVO>> findAllFeedByTopicId(String topicId, int page, long time, String lastId) {
        return findFeedByTopicId(topicId, FEED_ALL, page, time, lastId);
    }

    /**
     * 话题下的精选动态
     */
    public Observable<List<NoteVO>> findChoiceFeedByTopicId(String topicId, int page, long time, String lastId) {
        // For example, findChoiceFeedByTopicId("42", 2, t, lastId) sends choice=1 and page=2 with
        // the same t and lastId.
        return findFeedByTopicId(topicId, FEED_CHOICE, page, time, lastId);
    }

    private Observable<List<NoteVO>> findFeedByTopicId(String topicId, int choice, int page, long time, String lastId) {
        return RxService.createApi(TopicApi.class)
                .findFeedByTopicId(topicId, choice, page, time, lastId, ApplicationEx.getInstance().getServerId())
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult());
    }
}
