/*
 * Declares the Retrofit endpoints for all topics and for the recommended TarentoVO list. Each is a
 * GET that sends the user id as the userid query parameter, and each returns an rx Observable of a
 * StCoreResponse wrapper. Because the paths start with "/", Retrofit resolves them from the host
 * root of the base URL.
 */
package com.callelia.fitness.business.recommend.remote;

import com.alveren.stcore.net.StCoreResponse;
import com.callelia.fitness.business.community.dto.HotTopicDto;
import com.callelia.fitness.business.community.dto.TarentoVO;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface IndexApi {

    /**
     * 全部话题
     * @return
     */
    @GET("/ws/fit/v4/topic/all")
    Observable<StCoreResponse<List<HotTopicDto>>> getAllTopics(@Query("userid") String userId);

    /**
     * 推荐达人
     * @param userId
     * @return
     */
    @GET("/ws/fit/v4/tarento/recommend")
    Observable<StCoreResponse<List<TarentoVO>>> getRecommendTarentoList(@Query("userid") String userId);
}
