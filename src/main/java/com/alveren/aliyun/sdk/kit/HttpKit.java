/*
 * Fluent request builder over HttpUtil. duang() installs a fresh instance for the calling thread,
 * and url, body and header fill it. get or post then sends it through HttpUtil's OkHttp methods,
 * returning that method's string, or a fixed message when a required field is null.
 */
package com.alveren.aliyun.sdk.kit;

import com.alveren.aliyun.sdk.common.HttpUtil;

import java.util.HashMap;
import java.util.Map;

public class HttpKit {

    private static Object _lockObj = new Object();
    private static HttpKit _httpKit;
    private static final ThreadLocal<HttpKit> _current = new ThreadLocal<>();
    private String _url;
    private Map<String, String> _headers = new HashMap<>();
    private byte[] _body;

    /**
     * State is kept per request chain on the calling thread. Each request chain must start here, because this clears the
     * url, body and headers of the previous request.
     */
    public static HttpKit duang() {
        synchronized (_lockObj) {
            if (null == _httpKit) {
                _httpKit = new HttpKit();
            }
        }
        // Each call replaces this thread's instance, so builders returned by earlier calls are no
        // longer the ones clear() resets.
        _current.set(new HttpKit());
        clear();
        return _current.get();
    }

    public static void clear() {
        HttpKit kit = _current.get();
        if (null == kit) {
            return;
        }
        kit._url = null;
        kit._body = null;
        kit._headers.clear();
    }

    public HttpKit url(String url) {
        _url = url;
        return this;
    }

    public HttpKit body(byte[] body) {
        _body = body;
        return this;
    }

    public HttpKit header(Map<String, String> headers) {
        // Merges into the existing headers; a repeated name takes the newer value, and a null map
        // throws.
        _headers.putAll(headers);
        return this;
    }

    public String get() { return null != _url ? HttpUtil.get2(_url, _headers, _body) : "url is null"; }

    public String post() {
        return null != _url && null != _body ? HttpUtil.post("application/json", _url, _headers, _body) : "url or body is null";
    }
}
