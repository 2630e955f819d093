/*
 * Keeps one lazily built AsyncHttpClient for the whole app and sends every static get and post
 * through it, so all requests share its timeout and default header. Whichever helper is called
 * first builds the client; later calls reuse it.
 */
package com.callelia.fitness.api;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpRequest;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;

import org.json.JSONObject;

import cz.msebera.android.httpclient.client.methods.HttpUriRequest;
import cz.msebera.android.httpclient.entity.StringEntity;
import cz.msebera.android.httpclient.impl.client.DefaultHttpClient;
import cz.msebera.android.httpclient.protocol.BasicHttpContext;
import cz.msebera.android.httpclient.protocol.HttpContext;

/**
 * The client of the older requests (URLs): form parameters, or a JSON body.
 */
public class ApiHttpClient {

    /**
     * In milliseconds: 20 * 1000 gives a 20-second timeout, passed to setTimeout when the client
     * is built.
     */
    private static final int TIMEOUT = 20 * 1000;
    private static AsyncHttpClient client;

    /**
     * synchronized so that two threads arriving together can't each see null and build a separate
     * client; the null check runs under the lock.
     */
    public static synchronized AsyncHttpClient getHttpClient() {
        if (client == null) {
            client = new AsyncHttpClient() {
                /**
                 * Requests run at once, so each gets its own context over the shared one, which
                 * would otherwise hold the connection of whichever request ran last.
                 */
                @Override
                protected AsyncHttpRequest newAsyncHttpRequest(DefaultHttpClient client, HttpContext httpContext,
                        HttpUriRequest uriRequest, String contentType, ResponseHandlerInterface responseHandler, Context context) {
                    // The child context reads through to the shared one for any attribute it
                    // doesn't hold itself, so settings on the shared context still apply.
                    return super.newAsyncHttpRequest(client, new BasicHttpContext(httpContext), uriRequest,
                            contentType, responseHandler, context);
                }
            };
            client.setTimeout(TIMEOUT);
            // addHeader puts devicesystem on every request this client sends, the same header
            // HeaderInterceptor adds to OkHttp requests.
            client.addHeader("devicesystem", "android");
        }
        return client;
    }

    public static void get(String url, RequestParams params, AsyncHttpResponseHandler handler) {
        getHttpClient().get(url, params, handler);
    }

    public static void post(String url, RequestParams params, AsyncHttpResponseHandler handler) {
        getHttpClient().post(url, params, handler);
    }

    /** Posts the JSON object as the body. */
    public static void post(Context context, String url, JSONObject json, AsyncHttpResponseHandler handler) {
        // The JSON text is encoded as UTF-8, matching the charset named in the content type passed
        // on the next line.
        StringEntity entity = new StringEntity(json.toString(), "UTF-8");
        getHttpClient().post(context, url, entity, "application/json; charset=utf-8", handler);
    }
}
