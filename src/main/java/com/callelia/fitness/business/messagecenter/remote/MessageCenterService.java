package com.callelia.fitness.business.messagecenter.remote;

import com.alveren.stcore.hepler.RxHelper;
import com.alveren.stcore.net.RxService;
import com.callelia.fitness.business.messagecenter.vo.MessageCountVO;
import com.callelia.fitness.main.ApplicationEx;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

/**
 * 消息中心
 */
@Singleton
public class MessageCenterService {

    @Inject
    public MessageCenterService() {
    }

    /**
     * 未读消息数
     * @param version 客户端版本
     */
    public Observable<MessageCountVO> getUnLoadMsgCount(String version) {
        return RxService.createApi(MessageCenterApi.class)
                .getUnLoadMsgCount(ApplicationEx.getInstance().getServerId(), version)
                .compose(RxHelper.rxSchedulerHelper())
                .compose(RxHelper.handleResult());
    }
}
