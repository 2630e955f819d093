/*
 * Shared helpers for request services: relative paths are prefixed with URLs.BASE_HOST, and each
 * GET or POST sent through get or post goes via ApiHttpClient carrying the current user's server
 * id as userid.
 */
package com.callelia.fitness.service;

import com.callelia.fitness.api.ApiHttpClient;
import com.callelia.fitness.api.URLs;
import com.callelia.fitness.main.ApplicationEx;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

/**
 * 各业务接口的共同部分：地址拼在 URLs.BASE_HOST 之后，每个请求带上当前用户的 userid。
 */
public abstract class BaseService {

    protected static String url(String path) {
        return URLs.BASE_HOST + path;
    }

    /** 带 userid 的参数 */
    protected static RequestParams userParams() {
        return withUser(new RequestParams());
    }

    /**
     * Null params are replaced by new ones. Otherwise userid is added to the given object itself,
     * and a userid the caller already put is kept, so a request can name another user.
     */
    protected static RequestParams withUser(RequestParams params) {
        RequestParams result = params == null ? new RequestParams() : params;
        if (!result.has("userid")) {
            result.put("userid", ApplicationEx.getInstance().getServerId());
        }
        return result;
    }

    protected static void get(String path, RequestParams params, AsyncHttpResponseHandler handler) {
        ApiHttpClient.get(url(path), withUser(params), handler);
    }

    protected static void post(String path, RequestParams params, AsyncHttpResponseHandler handler) {
        ApiHttpClient.post(url(path), withUser(params), handler);
    }
}
