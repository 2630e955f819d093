/*
 * Turns each community action into one HTTP call through BaseService's get or post: posting,
 * removing and updating a feed, praising feeds and comments, fetching share links and labels, and
 * reporting. Requests start from userParams() and add fields specific to the action. Calls about
 * one feed go through feed(), which adds the feed id. Praise add and remove supply their own
 * NaturalHttpResponseHandler, so their callers receive no result.
 */
package com.callelia.fitness.service.community;

import com.alibaba.fastjson.JSON;
import com.callelia.fitness.api.NaturalHttpResponseHandler;
import com.callelia.fitness.service.BaseService;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

public class CommunityServiceImpl extends BaseService implements ICommunityService {

    /**
     * Shared base for requests about one feed; callers add further fields such as ispublic or
     * commentid to the object it returns.
     */
    private static RequestParams feed(String feedId) {
        RequestParams params = userParams();
        params.put("feedid", feedId);
        return params;
    }

    @Override
    public void addFeed(Object vo, AsyncHttpResponseHandler handler) {
        RequestParams params = userParams();
        // The whole value object is serialized with fastjson into a single data field rather than
        // sent as separate parameters.
        params.put("data", JSON.toJSONString(vo));
        post("/ws/fit/v5/feed/add", params, handler);
    }

    @Override
    public void removeFeed(AsyncHttpResponseHandler handler, String feedId) {
        post("/ws/fit/v5/feed/remove", feed(feedId), handler);
    }

    @Override
    public void updateFeed(AsyncHttpResponseHandler handler, String feedId, String isPublic) {
        RequestParams params = feed(feedId);
        params.put("ispublic", isPublic);
        post("/ws/fit/v5/feed/update", params, handler);
    }

    @Override
    public void addFeedPraise(String feedId) {
        // The response goes to a fresh NaturalHttpResponseHandler, and nothing is reported back to
        // the caller; removeFeedPraise below works the same way.
        post("/ws/fit/v5/feed/praise/add", feed(feedId), new NaturalHttpResponseHandler());
    }

    @Override
    public void removeFeedPraise(String feedId) {
        post("/ws/fit/v5/feed/praise/remove", feed(feedId), new NaturalHttpResponseHandler());
    }

    @Override
    public void addFeedCommentPraise(String feedId, String commentId, AsyncHttpResponseHandler handler) {
        // A comment praise needs both ids: feedid from feed() and commentid added here.
        RequestParams params = feed(feedId);
        params.put("commentid", commentId);
        post("/ws/fit/v5/feed/comment/praise/add", params, handler);
    }

    @Override
    public void getShareGroup(AsyncHttpResponseHandler handler, String feedId) {
        get("/ws/fit/v5/feed/sharegroup", feed(feedId), handler);
    }

    @Override
    public void choiceAllLable(AsyncHttpResponseHandler handler) {
        get("/ws/fit/v5/feed/label/all", userParams(), handler);
    }

    @Override
    public void saveReport(AsyncHttpResponseHandler handler, String informUserId, String type, String relevanceId,
                           String reasonType) {
        // The four report fields are forwarded exactly as given, on top of userParams().
        RequestParams params = userParams();
        params.put("informuserid", informUserId);
        params.put("type", type);
        params.put("relevanceid", relevanceId);
        params.put("reasontype", reasonType);
        post("/ws/fit/v5/report/save", params, handler);
    }
}
