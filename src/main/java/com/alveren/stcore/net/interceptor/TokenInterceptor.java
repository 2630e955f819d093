package com.alveren.stcore.net.interceptor;

import com.blankj.utilcode.util.SPUtils;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Signs requests in as the logged-in user: adds the token and user id the app stored at login
 * ("auth_token", "auth_user_id") as the tokenid and userid query parameters, unless the request
 * names them itself. Before login nothing is added.
 */
public class TokenInterceptor implements Interceptor {

    public static final String SP_AUTH_TOKEN = "auth_token";
    public static final String SP_AUTH_USER_ID = "auth_user_id";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String token = SPUtils.getInstance().getString(SP_AUTH_TOKEN, "");
        if (token.isEmpty()) {
            return chain.proceed(request);
        }
        HttpUrl.Builder url = request.url().newBuilder();
        if (request.url().queryParameter("tokenid") == null) {
            url.addQueryParameter("tokenid", token);
        }
        String userId = SPUtils.getInstance().getString(SP_AUTH_USER_ID, "");
        if (!userId.isEmpty() && request.url().queryParameter("userid") == null) {
            url.addQueryParameter("userid", userId);
        }
        return chain.proceed(request.newBuilder().url(url.build()).build());
    }
}
