/*
 * Declares the challenge-related requests; each one is asynchronous and reports through the
 * handler it is given.
 */
package com.callelia.fitness.service.m7exercise;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

/**
 * 挑战（M7 运动）：奖金、挑战记录、绑定手机与微信、订单状态
 */
public interface IM7ExerciseService {

    /** type 0 为全部明细 */
    void getBonusDetail(AsyncHttpResponseHandler handler, int pageIndex, int type);

    /**
     * One page of challenger avatars.
     */
    void getChallengerUserHeadList(AsyncHttpResponseHandler handler, int pageIndex);

    /**
     * The challenge currently running for the given exercise type.
     */
    void getCurrentChalleng(int exerciseType, AsyncHttpResponseHandler handler);

    /**
     * Past challenges, filtered by exercise type and paged.
     */
    void getMyChallengList(int exerciseType, AsyncHttpResponseHandler handler, int pageIndex);

    void getSmsCode(AsyncHttpResponseHandler handler, String mobile);

    /**
     * Sends the mobile number together with its verification code.
     */
    void bindPhone(AsyncHttpResponseHandler handler, String mobile, String code);

    void bindWeChat(AsyncHttpResponseHandler handler, String uid);

    /** 领取第 day 天的奖励 */
    void receiveAmount(AsyncHttpResponseHandler handler, String userId, int day, String orderNo, int exerciseType);

    /**
     * The caller builds every parameter of the status change.
     */
    void updateOrderStatus(RequestParams params, AsyncHttpResponseHandler handler);
}
