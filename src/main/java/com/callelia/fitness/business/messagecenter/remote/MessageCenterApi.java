package com.callelia.fitness.business.messagecenter.remote;

import com.alveren.stcore.net.StCoreResponse;
import com.callelia.fitness.business.messagecenter.vo.MessageCountVO;

import retrofit2.http.GET;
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
}
