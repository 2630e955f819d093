/*
 * Maps each challenge operation to one GET or POST on the exercise endpoints. Paged requests start
 * from page(), which adds pageindex to userParams(). Requests for a single item start from
 * userParams() directly. Fields such as type and exercisetype are added on top. Reads use get,
 * while changes (binding a phone or WeChat, receiving an amount, order status) use post.
 */
package com.callelia.fitness.service.m7exercise;

import com.callelia.fitness.service.BaseService;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

public class M7ExerciseServiceImpl extends BaseService implements IM7ExerciseService {

    /**
     * Common base for paged lists; callers add their own filters to the returned parameters.
     */
    private static RequestParams page(int pageIndex) {
        RequestParams params = userParams();
        params.put("pageindex", pageIndex);
        return params;
    }

    @Override
    public void getBonusDetail(AsyncHttpResponseHandler handler, int pageIndex, int type) {
        RequestParams params = page(pageIndex);
        // type narrows the bonus detail and is sent as the integer given.
        params.put("type", type);
        get("/ws/fit/v5/exercise/bonus/detail", params, handler);
    }

    @Override
    public void getChallengerUserHeadList(AsyncHttpResponseHandler handler, int pageIndex) {
        get("/ws/fit/v5/exercise/challenger/list", page(pageIndex), handler);
    }

    @Override
    public void getCurrentChalleng(int exerciseType, AsyncHttpResponseHandler handler) {
        RequestParams params = userParams();
        params.put("exercisetype", exerciseType);
        get("/ws/fit/v5/exercise/challenge/current", params, handler);
    }

    @Override
    public void getMyChallengList(int exerciseType, AsyncHttpResponseHandler handler, int pageIndex) {
        RequestParams params = page(pageIndex);
        // History is filtered by exercise type as well as paged.
        params.put("exercisetype", exerciseType);
        get("/ws/fit/v5/exercise/challenge/history", params, handler);
    }

    @Override
    public void getSmsCode(AsyncHttpResponseHandler handler, String mobile) {
        RequestParams params = userParams();
        // The code request is a GET carrying only the mobile number beyond userParams().
        params.put("mobile", mobile);
        get("/ws/fit/v5/exercise/sms/code", params, handler);
    }

    @Override
    public void bindPhone(AsyncHttpResponseHandler handler, String mobile, String code) {
        RequestParams params = userParams();
        params.put("mobile", mobile);
        params.put("code", code);
        post("/ws/fit/v5/exercise/bind/phone", params, handler);
    }

    @Override
    public void bindWeChat(AsyncHttpResponseHandler handler, String uid) {
        RequestParams params = userParams();
        params.put("uid", uid);
        post("/ws/fit/v5/exercise/bind/wechat", params, handler);
    }

    @Override
    public void receiveAmount(AsyncHttpResponseHandler handler, String userId, int day, String orderNo, int exerciseType) {
        // Built from an empty parameter set, so only the four explicit fields are sent; the user
        // is identified by the userId argument, not by userParams().
        RequestParams params = new RequestParams();
        params.put("userid", userId);
        params.put("day", day);
        params.put("orderno", orderNo);
        params.put("exercisetype", exerciseType);
        post("/ws/fit/v5/exercise/receiveamount", params, handler);
    }

    @Override
    public void updateOrderStatus(RequestParams params, AsyncHttpResponseHandler handler) {
        // The parameters are forwarded untouched.
        post("/ws/fit/v5/exercise/order/status", params, handler);
    }
}
