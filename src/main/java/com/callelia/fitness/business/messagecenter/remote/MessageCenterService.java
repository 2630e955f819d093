/*
 * Wraps MessageCenterApi so that callers never pass the user id; each method fills it in from
 * ApplicationEx's server id. Each method builds the API through RxService, then composes
 * RxHelper's scheduler transform and handleResult, so subscribers receive the bare payload instead
 * of StCoreResponse. Only sendTalk builds a JSON body; the other calls use query parameters. The
 * class is marked as an injectable singleton, though the activity and fragment shown create
 * instances with new.
 */
package com.callelia.fitness.business.messagecenter.remote;

import com.alveren.stcore.hepler.RxHelper;
import com.alveren.stcore.net.RxService;
import com.callelia.fitness.business.messagecenter.vo.MessageCountVO;
import com.callelia.fitness.db.MessageCenterModel;
import com.callelia.fitness.main.ApplicationEx;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

/**
 * 消息中心
 */
@Singleton
public class MessageCenterService {

    /**
     * These are the values sent as the type query: 0 private messages, 1 likes, 2 comments, 3
     * follows and 4 notices.
     */
    public static final int TYPE_SCRIP = 0;
    public static final int TYPE_PRAISE = 1;
    public static final int TYPE_COMMENT = 2;
    public static final int TYPE_FOCUS = 3;
    public static final int TYPE_SYS = 4;

    @Inject
    public MessageCenterService() {
    }

    /**
     * 未读消息数
     * @param version 客户端版本
     */
    public Observable<MessageCountVO> getUnLoadMsgCount(String version) {
        // rxSchedulerHelper is applied while the stream still carries StCoreResponse. handleResult
        // then turns it into the bare MessageCountVO that the return type needs.
        return RxService.createApi(MessageCenterApi.class)
                .getUnLoadMsgCount(ApplicationEx.getInstance().getServerId(), version)
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult());
    }

    /**
     * 某一类消息
     * @param type  TYPE_ 之一
     * @param page  页码
     */
    public Observable<List<MessageCenterModel>> getMessageList(int type, int page) {
        return RxService.createApi(MessageCenterApi.class)
                .getMessageList(ApplicationEx.getInstance().getServerId(), type, page)
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult());
    }

    /**
     * 与某人的私信记录
     */
    public Observable<List<MessageCenterModel>> getTalkList(String targetId, int page) {
        return RxService.createApi(MessageCenterApi.class)
                .getTalkList(ApplicationEx.getInstance().getServerId(), targetId, page)
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult());
    }

    /**
     * 发私信，返回保存后的这条私信
     */
    public Observable<MessageCenterModel> sendTalk(String targetId, String content) {
        JSONObject json = new JSONObject();
        // JSONObject.put with a String value throws only for a null key, and every key here is a
        // literal. A null value removes the key instead, so a null targetId or server id leaves
        // that field out of the body.
        try {
            json.put("userid", ApplicationEx.getInstance().getServerId());
            json.put("targetid", targetId);
            json.put("content", content);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return RxService.createApi(MessageCenterApi.class)
                .sendTalk(RxService.toRequestBody(json))
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult());
    }

    /**
     * 删除与某人的私信记录
     */
    public Observable<String> deleteTalk(String targetId) {
        // After unwrapping, the result is the server's String payload.
        return RxService.createApi(MessageCenterApi.class)
                .deleteTalk(ApplicationEx.getInstance().getServerId(), targetId)
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult());
    }
}
