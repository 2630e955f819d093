/*
 * Declares the requests for the "my" page. Most deliver results through the handler passed in,
 * while setRegistUpStatic takes none and handles its own response.
 */
package com.callelia.fitness.service.my;

import android.content.Context;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import org.json.JSONObject;

/**
 * 我的：个人资料、个人空间、动态图片、自动回复、短信验证码、电视扫码登录
 */
public interface IMyService {

    /**
     * params is a JSON object holding the profile fields to send.
     */
    void setPersonalInfo(Context context, AsyncHttpResponseHandler handler, JSONObject params);

    /**
     * The caller builds every parameter.
     */
    void getPersonalSpaceInfo(RequestParams params, AsyncHttpResponseHandler handler);

    void getFeedPic(AsyncHttpResponseHandler handler, RequestParams params);

    void getAutoReplyList(RequestParams params, AsyncHttpResponseHandler handler);

    /**
     * The auto-reply is described by a JSON object rather than form parameters.
     */
    void saveAutoReply(Context context, JSONObject params, AsyncHttpResponseHandler handler);

    /** 校验图形验证码并发短信验证码 */
    void validatorcode(AsyncHttpResponseHandler handler, String phone, String from, String code);

    /** 用扫到的二维码内容登录电视端 */
    void qrCodeTvLogin(Context context, String content, AsyncHttpResponseHandler handler);

    /** 新注册用户上报一次注册统计 */
    void setRegistUpStatic();
}
