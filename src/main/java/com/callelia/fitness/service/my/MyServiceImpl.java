/*
 * Sends requests for the profile, personal space, feed pictures, auto-replies, SMS validation and
 * TV QR login. Two methods send a JSONObject through ApiHttpClient.post with url(path), instead of
 * BaseService's RequestParams-based post. setRegistUpStatic keeps a flag in the application
 * config. The registration statistic is therefore reported until one upload succeeds, and not
 * again while the flag stays set.
 */
package com.callelia.fitness.service.my;

import android.content.Context;

import com.callelia.fitness.api.ApiHttpClient;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.utils.QJAppInfoUtils;
import com.callelia.fitness.service.BaseService;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import org.json.JSONObject;

public class MyServiceImpl extends BaseService implements IMyService {

    /** 注册统计已上报的标记 */
    private static final String CONF_REGIST_UP_STATIC = "regist_up_static";

    @Override
    public void setPersonalInfo(Context context, AsyncHttpResponseHandler handler, JSONObject params) {
        // The JSON object is handed over as is; no user parameters are added here.
        ApiHttpClient.post(context, url("/ws/fit/v4/user/updateuserinfo"), params, handler);
    }

    @Override
    public void getPersonalSpaceInfo(RequestParams params, AsyncHttpResponseHandler handler) {
        get("/ws/fit/v5/user/personalspace", params, handler);
    }

    @Override
    public void getFeedPic(AsyncHttpResponseHandler handler, RequestParams params) {
        get("/ws/fit/v5/feed/pics", params, handler);
    }

    @Override
    public void getAutoReplyList(RequestParams params, AsyncHttpResponseHandler handler) {
        get("/ws/fit/v5/message/autoreply/list", params, handler);
    }

    @Override
    public void saveAutoReply(Context context, JSONObject params, AsyncHttpResponseHandler handler) {
        ApiHttpClient.post(context, url("/ws/fit/v5/message/autoreply/save"), params, handler);
    }

    @Override
    public void validatorcode(AsyncHttpResponseHandler handler, String phone, String from, String code) {
        // A fresh parameter set without userParams(), and the path uses the /wsbyte prefix rather
        // than /ws.
        RequestParams params = new RequestParams();
        params.put("mobile", phone);
        params.put("from", from);
        params.put("captcha", code);
        get("/wsbyte/fit/v4/sms/validatorcode", params, handler);
    }

    @Override
    public void qrCodeTvLogin(Context context, String content, AsyncHttpResponseHandler handler) {
        RequestParams params = userParams();
        params.put("qrcode", content);
        post("/ws/fit/v7/tv/qrcodelogin", params, handler);
    }

    @Override
    public void setRegistUpStatic() {
        final ApplicationEx app = ApplicationEx.getInstance();
        // Any stored value other than "1", including no value at all, lets the upload go ahead.
        if ("1".equals(app.getAppConfig(CONF_REGIST_UP_STATIC))) {
            return;
        }
        RequestParams params = userParams();
        // mobileid comes from the application's sid, and playerchannel from the app channel
        // helper.
        params.put("mobileid", app.getSid());
        params.put("playerchannel", QJAppInfoUtils.getAppCHChannel(app));
        post("/ws/fit/common/statistics/register", params, new ValidationHttpResponseHandler() {
            @Override
            public void onComplete(Result result) {
                super.onComplete(result);
                if (result.OK()) {
                    // The flag is written only on an OK result, so a failed upload is tried again
                    // on the next call; calls made before the first response arrives each send
                    // their own request.
                    app.setAppConfig(CONF_REGIST_UP_STATIC, "1");
                }
            }
        });
    }
}
