package com.callelia.fitness.api;

import android.text.TextUtils;

import com.callelia.fitness.main.ApplicationEx;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

/**
 * Handles a reply of ApiHttpClient: the body is read as a Result and handed to onComplete,
 * whatever its code; a failed request goes to onFailure(status, body, error message).
 * With a cache key, a successful reply's data is kept and handed to onReadCache (code
 * Result.RET_CACHE) when the next request starts, so the screen shows it while it waits.
 */
public class NaturalHttpResponseHandler extends TextHttpResponseHandler {

    private String cacheKey;

    public NaturalHttpResponseHandler() {
        super("UTF-8");
    }

    public void setCacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
    }

    public String getCacheKey() {
        return cacheKey;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!TextUtils.isEmpty(cacheKey) && ApplicationEx.getInstance().isExistDataCache(cacheKey)) {
            Object cached = ApplicationEx.getInstance().readObject(cacheKey);
            if (cached instanceof String) {
                onReadCache(new Result(Result.RET_CACHE, "", (String) cached));
            }
        }
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {
        Result result = Result.parse(responseString);
        if (result.OK() && !TextUtils.isEmpty(cacheKey) && result.getData() != null) {
            ApplicationEx.getInstance().saveObject(result.getData(), cacheKey);
        }
        onComplete(result);
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        onFailure(statusCode, responseString, throwable == null ? "" : throwable.getMessage());
    }

    /** The reply, read as a Result. */
    public void onComplete(Result result) {
    }

    /** The request failed: its HTTP status (0 without a reply), the reply's body and what went wrong. */
    public void onFailure(int statusCode, String content, String errorMessage) {
    }

    /** The data kept from the last successful reply under the cache key. */
    public void onReadCache(Result result) {
    }
}
