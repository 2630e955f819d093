/*
 * Declares the home screen's Retrofit endpoints: global search, search recommendations and a
 * notice that updates the reminder state. Each method returns an RxJava Observable of
 * StCoreResponse that wraps the payload. HomeService calls them and adds scheduling and result
 * unwrapping.
 */
package com.callelia.fitness.qingplus.home.remote;

import com.alveren.stcore.net.StCoreResponse;
import com.callelia.fitness.business.search.dto.SearchResultDto;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * The query names here (keyword, searchtype, pageindex, userid) are sent exactly as written, so
 * they must match the server's names.
 */
public interface HomeApi {

    /**
     * 全局搜索
     * @param keyword    关键字
     * @param searchType 搜索类型（1-全部，4-商城）
     * @param pageIndex  页码
     * @param userId     用户id
     */
    @GET("/ws/fit/v5/search")
    Observable<StCoreResponse<List<SearchResultDto>>> search(@Query("keyword") String keyword,
                                                            @Query("searchtype") int searchType,
                                                            @Query("pageindex") int pageIndex,
                                                            @Query("userid") String userId);

    /**
     * 搜索推荐
     */
    @GET("/ws/fit/v5/search/recommend")
    Observable<StCoreResponse<SearchResultDto>> getSearchRecommend(@Query("userid") String userId);

    /**
     * 通知服务端更新提醒状态
     */
    @POST("/ws/fit/v5/remind/update")
    Observable<StCoreResponse<String>> updateRemindHint(@Query("userid") String userId);
}
