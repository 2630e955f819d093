/*
 * Declares the Retrofit endpoints for a topic's detail and for its feed, each returning an
 * Observable of the server's StCoreResponse envelope, which TopicService later unwraps into the
 * payload.
 */
package com.callelia.fitness.business.topic.remote;

import com.alveren.stcore.net.StCoreResponse;
import com.callelia.fitness.business.personal.vo.NoteVO;
import com.callelia.fitness.business.topic.vo.TopicDetailVO;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Both paths begin with a slash, so Retrofit resolves them against the host of the base URL and
 * drops any path the base URL carries. Null query values are left out of the request, while the
 * int and long parameters are always sent.
 */
public interface TopicApi {

    /**
     * 话题详情
     * @param topicId
     * @param userId
     * @return
     */
    @GET("/ws/fit/v4/topic/detail")
    Observable<StCoreResponse<TopicDetailVO>> getTopicDetail(@Query("topicid") String topicId,
                                                             @Query("userid") String userId);

    /**
     * 话题下的动态
     * @param topicId
     * @param choice    1-精选 0-全部
     * @param page      页码
     * @param time      第一页的时间
     * @param lastId    上一页最后一条的id
     * @param userId
     * @return
     */
    @GET("/ws/fit/v4/topic/feeds")
    Observable<StCoreResponse<List<NoteVO>>> findFeedByTopicId(@Query("topicid") String topicId,
                                                               @Query("choice") int choice,
                                                               @Query("page") int page,
                                                               @Query("time") long time,
                                                               @Query("lastid") String lastId,
                                                               @Query("userid") String userId);
}
