package com.callelia.fitness.business.messagecenter.remote;

import com.alveren.stcore.net.StCoreResponse;
import com.callelia.fitness.business.messagecenter.vo.MessageCountVO;
import com.callelia.fitness.db.MessageCenterModel;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface MessageCenterApi {

    /**
     * 未读消息数
     * @param userId
     * @param version   客户端版本
     * @return
     */
    @GET("/ws/fit/v4/message/noreadcount")
    Observable<StCoreResponse<MessageCountVO>> getUnLoadMsgCount(@Query("userid") String userId,
                                                               @Query("version") String version);

    /**
     * 消息列表
     * @param userId
     * @param type      0-私信 1-赞 2-评论 3-关注 4-通知
     * @param page      页码
     * @return
     */
    @GET("/ws/fit/v4/message/list")
    Observable<StCoreResponse<List<MessageCenterModel>>> getMessageList(@Query("userid") String userId,
                                                                        @Query("type") int type,
                                                                        @Query("page") int page);

    /**
     * 与某人的私信记录
     * @param userId
     * @param targetId  对方id
     * @param page      页码
     * @return
     */
    @GET("/ws/fit/v4/message/talk")
    Observable<StCoreResponse<List<MessageCenterModel>>> getTalkList(@Query("userid") String userId,
                                                                     @Query("targetid") String targetId,
                                                                     @Query("page") int page);

    /**
     * 发私信
     * @param body  userid、targetid、content
     * @return
     */
    @POST("/ws/fit/v4/message/sendtalk")
    Observable<StCoreResponse<MessageCenterModel>> sendTalk(@Body RequestBody body);

    /**
     * 删除与某人的私信记录
     * @param userId
     * @param targetId
     * @return
     */
    @GET("/ws/fit/v4/message/deletetalk")
    Observable<StCoreResponse<String>> deleteTalk(@Query("userid") String userId,
                                                  @Query("targetid") String targetId);
}
