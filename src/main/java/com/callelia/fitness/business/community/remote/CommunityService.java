/*
 * Wraps the community endpoints (feed comments, likes, recommendations, feeds, tarento list and
 * user search) as Rx streams of their payload types. Each public method gets an API proxy from
 * api(), calls one endpoint and pipes the response through result, which applies RxHelper's
 * schedulers and then its result handling. POST methods build their JSON body with params, which
 * always puts the current user's id first. Some GET methods read the current user id themselves,
 * while others take the user id from the caller.
 */
package com.callelia.fitness.business.community.remote;

import com.alveren.stcore.hepler.RxHelper;
import com.alveren.stcore.net.RxService;
import com.alveren.stcore.net.StCoreResponse;
import com.callelia.fitness.business.community.dto.RecommendIndexDto;
import com.callelia.fitness.business.community.dto.RecommendNoteVO;
import com.callelia.fitness.business.community.dto.TarentoMoreVO;
import com.callelia.fitness.business.feed.vo.CommentVO;
import com.callelia.fitness.business.feed.vo.PraiseUserVO;
import com.callelia.fitness.business.partner.vo.FindFriendVO;
import com.callelia.fitness.business.personal.vo.NoteVO;
import com.callelia.fitness.main.ApplicationEx;
import com.google.gson.JsonObject;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;

/**
 * 社区：动态、评论、点赞、推荐、达人
 */
@Singleton
public class CommunityService {

    @Inject
    public CommunityService() {
    }

    /**
     * Asks RxService for the API on each call; nothing is kept in this class.
     */
    private static CommunityApi api() {
        return RxService.createApi(CommunityApi.class);
    }

    /**
     * Read on every request, so a change of the signed-in user applies to the next call.
     */
    private static String userId() {
        return ApplicationEx.getInstance().getServerId();
    }

    /**
     * Scheduler setup comes first, then handleResult turns the StCoreResponse stream into a stream
     * of its payload type T.
     */
    private static <T> Observable<T> result(Observable<StCoreResponse<T>> observable) {
        return observable.compose(RxHelper.<StCoreResponse<T>>rxSchedulerHelper())
                .compose(RxHelper.<T>handleResult());
    }

    /** Puts the current user and the given key/value pairs into one JSON object. */
    private static JSONObject params(Object... keyValues) {
        // Built fresh for each request; "userid" is added first, so a pair with that key
        // overwrites it.
        JSONObject json = new JSONObject();
        try {
            json.put("userid", userId());
            // Reads pairs; an odd trailing item is skipped, for example ("a", 1, "b") gives userid
            // and a=1 only. A key that is not a String throws ClassCastException, which is not
            // caught here.
            for (int i = 0; i + 1 < keyValues.length; i += 2) {
                json.put((String) keyValues[i], keyValues[i + 1]);
            }
        } catch (JSONException e) {
            // On a JSONException the object built so far is still returned; with org.json a null
            // value removes its key, so null ids are left out of the body.
            e.printStackTrace();
        }
        return json;
    }

    /**
     * 动态的评论列表
     */
    public Observable<List<CommentVO>> getCommentsByNoteId(String forumId, String pageId, long pageTime, int page) {
        return result(api().getCommentsByNoteId(userId(), forumId, pageId, pageTime, page));
    }

    /**
     * 评论的回复列表
     */
    public Observable<List<CommentVO>> getCommentInComment(String commentId, int page) {
        return result(api().getCommentInComment(userId(), commentId, page));
    }

    /**
     * 评论动态
     * @param receiveId 被回复的用户id
     * @param content   评论内容
     * @param forumId   动态id
     */
    public Observable<JsonObject> postFeedComment(String receiveId, String content, String forumId, int flag) {
        // flag is sent as a JSON number next to the string fields.
        return result(api().postFeedComment(RxService.toRequestBody(params(
                "receiveid", receiveId, "content", content, "forumid", forumId, "flag", flag))));
    }

    /**
     * 回复评论
     */
    public Observable<JsonObject> postCommentComment(String receiveId, String forumId, String commentId, String content, int flag) {
        return result(api().postCommentComment(RxService.toRequestBody(params(
                "receiveid", receiveId, "forumid", forumId, "commentid", commentId, "content", content, "flag", flag))));
    }

    /**
     * 评论点赞
     * @param type 0-评论 2-回复
     */
    public Observable<JsonObject> praiseComment(String commentId, String forumId, int type) {
        // Same body shape as deleteComment; type tells a comment apart from a reply.
        return result(api().praiseComment(RxService.toRequestBody(params(
                "commentid", commentId, "forumid", forumId, "type", type))));
    }

    /**
     * 删除评论
     * @param type 0-评论 2-回复
     */
    public Observable<JsonObject> deleteComment(String commentId, String forumId, int type) {
        return result(api().deleteComment(RxService.toRequestBody(params(
                "commentid", commentId, "forumid", forumId, "type", type))));
    }

    /**
     * 动态详情（含评论）
     */
    public Observable<NoteVO> getNoteAndCommentById(String forumId) {
        return result(api().getNoteAndCommentById(userId(), forumId));
    }

    /**
     * 动态点赞的用户
     */
    public Observable<List<PraiseUserVO>> getFeedPraiseUser(String feedId, int page, int size) {
        return result(api().getFeedPraiseUser(userId(), feedId, page, size));
    }

    /**
     * 推荐首页
     */
    public Observable<RecommendIndexDto> getRecommendIndex(String userId, String lastId, int page) {
        // Uses the userId argument, not the signed-in user, so the caller chooses whose
        // recommendations are loaded.
        return result(api().getRecommendIndex(userId, lastId, page));
    }

    /**
     * 按分类的推荐文章
     */
    public Observable<List<NoteVO>> getArticleByType(String userId, String lastId, int page, String themeId) {
        return result(api().getArticleByType(userId, lastId, page, themeId));
    }

    /**
     * 小编推荐历史
     */
    public Observable<List<RecommendNoteVO>> getRecommendByType(int page, int type) {
        // Uses the current user id, unlike the recommend index and article calls above.
        return result(api().getRecommendByType(userId(), page, type));
    }

    /**
     * 朋友圈动态
     */
    public Observable<List<NoteVO>> GetFriendCircleData(String lastId, int page) {
        return result(api().getFriendCircleData(userId(), lastId, page));
    }

    /**
     * 全部动态
     */
    public Observable<List<NoteVO>> getAllFeed(String userId, String lastId, int page, long time) {
        // time is passed through unchanged as the "time" query parameter, as in getAllVideoFeed.
        return result(api().getAllFeed(userId, lastId, page, time));
    }

    /**
     * 视频动态
     */
    public Observable<List<NoteVO>> getAllVideoFeed(String userId, String lastId, int page, long time) {
        return result(api().getAllVideoFeed(userId, lastId, page, time));
    }

    /**
     * 更多达人
     */
    public Observable<List<TarentoMoreVO>> getMoreTarentoList(String userId, int page) {
        return result(api().getMoreTarentoList(userId, page));
    }

    /**
     * 查找用户
     * @param params 查询条件（nickname、partner、page）
     */
    public Observable<List<FindFriendVO>> findFriend(JSONObject params) {
        // The caller's object is sent unchanged; params() is not used, so userid is in the body
        // only if the caller put it there.
        return result(api().findFriend(RxService.toRequestBody(params)));
    }
}
