package com.callelia.fitness.business.community.remote;

import com.alveren.stcore.net.StCoreResponse;
import com.callelia.fitness.business.community.dto.RecommendIndexDto;
import com.callelia.fitness.business.community.dto.RecommendNoteVO;
import com.callelia.fitness.business.community.dto.TarentoMoreVO;
import com.callelia.fitness.business.feed.vo.CommentVO;
import com.callelia.fitness.business.feed.vo.PraiseUserVO;
import com.callelia.fitness.business.partner.vo.FindFriendVO;
import com.callelia.fitness.business.personal.vo.NoteVO;
import com.google.gson.JsonObject;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 社区：动态、评论、点赞、推荐、达人
 */
public interface CommunityApi {

    /**
     * 动态的评论列表
     * @param pageId   上一页最后一条评论id，首页为空
     * @param pageTime 首页请求时间
     */
    @GET("/ws/fit/v5/feed/comment/list")
    Observable<StCoreResponse<List<CommentVO>>> getCommentsByNoteId(@Query("userid") String userId,
                                                                    @Query("forumid") String forumId,
                                                                    @Query("pageid") String pageId,
                                                                    @Query("pagetime") long pageTime,
                                                                    @Query("page") int page);

    /**
     * 评论的回复列表
     */
    @GET("/ws/fit/v5/feed/comment/replies")
    Observable<StCoreResponse<List<CommentVO>>> getCommentInComment(@Query("userid") String userId,
                                                                    @Query("commentid") String commentId,
                                                                    @Query("page") int page);

    /**
     * 评论动态
     */
    @POST("/ws/fit/v5/feed/comment/add")
    Observable<StCoreResponse<JsonObject>> postFeedComment(@Body RequestBody body);

    /**
     * 回复评论
     */
    @POST("/ws/fit/v5/feed/comment/reply")
    Observable<StCoreResponse<JsonObject>> postCommentComment(@Body RequestBody body);

    /**
     * 评论点赞
     * @param type 0-评论 2-回复
     */
    @POST("/ws/fit/v5/feed/comment/praise")
    Observable<StCoreResponse<JsonObject>> praiseComment(@Body RequestBody body);

    /**
     * 删除评论
     * @param type 0-评论 2-回复
     */
    @POST("/ws/fit/v5/feed/comment/remove")
    Observable<StCoreResponse<JsonObject>> deleteComment(@Body RequestBody body);

    /**
     * 动态详情（含评论）
     */
    @GET("/ws/fit/v5/feed/detail")
    Observable<StCoreResponse<NoteVO>> getNoteAndCommentById(@Query("userid") String userId,
                                                            @Query("forumid") String forumId);

    /**
     * 动态点赞的用户
     */
    @GET("/ws/fit/v5/feed/praise/users")
    Observable<StCoreResponse<List<PraiseUserVO>>> getFeedPraiseUser(@Query("userid") String userId,
                                                                   @Query("feedid") String feedId,
                                                                   @Query("page") int page,
                                                                   @Query("size") int size);

    /**
     * 推荐首页
     */
    @GET("/ws/fit/v5/recommend/index")
    Observable<StCoreResponse<RecommendIndexDto>> getRecommendIndex(@Query("userid") String userId,
                                                                    @Query("lastid") String lastId,
                                                                    @Query("page") int page);

    /**
     * 按分类的推荐文章
     */
    @GET("/ws/fit/v5/recommend/article")
    Observable<StCoreResponse<List<NoteVO>>> getArticleByType(@Query("userid") String userId,
                                                             @Query("lastid") String lastId,
                                                             @Query("page") int page,
                                                             @Query("themeid") String themeId);

    /**
     * 小编推荐历史
     */
    @GET("/ws/fit/v5/recommend/history")
    Observable<StCoreResponse<List<RecommendNoteVO>>> getRecommendByType(@Query("userid") String userId,
                                                                         @Query("page") int page,
                                                                         @Query("type") int type);

    /**
     * 朋友圈动态
     */
    @GET("/ws/fit/v5/feed/friends")
    Observable<StCoreResponse<List<NoteVO>>> getFriendCircleData(@Query("userid") String userId,
                                                                @Query("lastid") String lastId,
                                                                @Query("page") int page);

    /**
     * 全部动态
     */
    @GET("/ws/fit/v5/feed/all")
    Observable<StCoreResponse<List<NoteVO>>> getAllFeed(@Query("userid") String userId,
                                                       @Query("lastid") String lastId,
                                                       @Query("page") int page,
                                                       @Query("time") long time);

    /**
     * 视频动态
     */
    @GET("/ws/fit/v5/feed/video")
    Observable<StCoreResponse<List<NoteVO>>> getAllVideoFeed(@Query("userid") String userId,
                                                            @Query("lastid") String lastId,
                                                            @Query("page") int page,
                                                            @Query("time") long time);

    /**
     * 更多达人
     */
    @GET("/ws/fit/v5/tarento/more")
    Observable<StCoreResponse<List<TarentoMoreVO>>> getMoreTarentoList(@Query("userid") String userId,
                                                                      @Query("page") int page);

    /**
     * 查找用户
     */
    @POST("/ws/fit/v5/user/find")
    Observable<StCoreResponse<List<FindFriendVO>>> findFriend(@Body RequestBody body);
}
