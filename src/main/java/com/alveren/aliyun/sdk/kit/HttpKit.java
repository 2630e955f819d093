package com.alveren.aliyun.sdk.kit;

import com.alveren.aliyun.sdk.common.HttpUtil;

import java.util.HashMap;
import java.util.Map;

public class HttpKit {

    private static Object _lockObj = new Object();
    private static HttpKit _httpKit;
    private static String _url;
    private static Map<String, String> _headers = new HashMap<>();
    private static byte[] _body;

    /**
     * All state is static and shared. Each request chain must start here, because this clears the
     * url, body and headers of the previous request.
     */
    public static HttpKit duang() {
        synchronized (_lockObj) {
            if (null == _httpKit) {
                _httpKit = new HttpKit();
            }
        }
        clear();
        return _httpKit;
    }

    public static void clear() {
        _url = null;
        _body = null;
        _headers.clear();
    }

    public HttpKit url(String url) {
        _url = url;
        return _httpKit;
    }

    public HttpKit body(byte[] body) {
        _body = body;
        return _httpKit;
    }

    public HttpKit header(Map<String, String> headers) {
        // Headers accumulate until the next clear(); a later value replaces an earlier one with
        // the same key.
        _headers.putAll(headers);
        return _httpKit;
    }

    public String get() { return null != _url ? HttpUtil.get2(_url, _headers, _body) : "url is null"; }

    public String post() {
        // POST needs both url and body and always sends them as application/json.
        return null != _url && null != _body ? HttpUtil.post("application/json", _url, _headers, _body) : "url or body is null";
    }
}
