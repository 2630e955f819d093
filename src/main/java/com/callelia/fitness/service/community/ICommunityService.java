/*
 * Declares the community operations. Each method is asynchronous and delivers its result only
 * through the handler passed in, except the two feed praise methods, which take no handler.
 */
package com.callelia.fitness.service.community;

import com.loopj.android.http.AsyncHttpResponseHandler;

/**
 * 社区：发布、删除、公开/私密动态，点赞，举报，话题，分享链接
 */
public interface ICommunityService {

    /** 发布动态：vo（FeedSendVO）按 JSON 发送 */
    void addFeed(Object vo, AsyncHttpResponseHandler handler);

    void removeFeed(AsyncHttpResponseHandler handler, String feedId);

    /** isPublic "Y" 公开，"N" 私密 */
    void updateFeed(AsyncHttpResponseHandler handler, String feedId, String isPublic);

    /**
     * Takes no handler, so the outcome of the praise request is not visible to the caller.
     */
    void addFeedPraise(String feedId);

    void removeFeedPraise(String feedId);

    /**
     * Identifies the comment by both its feed id and its comment id.
     */
    void addFeedCommentPraise(String feedId, String commentId, AsyncHttpResponseHandler handler);

    /** 取动态的分享链接 */
    void getShareGroup(AsyncHttpResponseHandler handler, String feedId);

    /** 全部话题 */
    void choiceAllLable(AsyncHttpResponseHandler handler);

    /** 举报：type 为举报对象类型，relevanceId 为被举报的内容，reasonType 为理由代码 */
    void saveReport(AsyncHttpResponseHandler handler, String informUserId, String type, String relevanceId,
                    String reasonType);
}
