/*
 * Parses URL query parameters. URLRequest cuts the string after its first "?", and urlParamParse
 * splits on "&" and the first "=" of each piece. Parsed values are not percent-decoded; decodeUrl
 * does that as a separate step, and getValueFormMap reads from the map with "" as the fallback.
 */
package com.callelia.fitness.util;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

/**
 * 解析链接里的参数
 */
public class UrlParseUtils {

    /**
     * 取出链接 "?" 后的参数；没有 "?" 时把整串当作参数串。
     */
    public static Map<String, String> URLRequest(String url) {
        if (StringUtils.isEmpty(url)) {
            return new HashMap<>();
        }
        String query = url.trim();
        int index = query.indexOf('?');
        if (index >= 0) {
            // Only the first "?" splits, e.g. "a?b=1?c" gives query "b=1?c" and b = "1?c".
            query = query.substring(index + 1);
        }
        return urlParamParse(query);
    }

    /**
     * "a=1&b=2" 形式的参数串转 Map；值两端的双引号去掉，没有 "=" 的段忽略。
     */
    public static Map<String, String> urlParamParse(String params) {
        Map<String, String> map = new HashMap<>();
        if (StringUtils.isEmpty(params)) {
            return map;
        }
        for (String pair : params.split("&")) {
            int eq = pair.indexOf('=');
            // Pieces without "=", or with an empty key like "=x", are skipped; "k=a=b" keeps "a=b"
            // as the value.
            if (eq <= 0) {
                continue;
            }
            String value = pair.substring(eq + 1);
            // Requiring length ≥ 2 keeps a lone quote from being stripped; "\"abc\"" becomes abc.
            if (value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
                value = value.substring(1, value.length() - 1);
            }
            // A repeated key keeps the last value.
            map.put(pair.substring(0, eq), value);
        }
        return map;
    }

    /** 取值，没有时为空串 */
    public static String getValueFormMap(Map<String, String> map, String key) {
        if (map == null || map.get(key) == null) {
            return "";
        }
        return map.get(key);
    }

    /** UTF-8 解码，失败时原样返回 */
    public static String decodeUrl(String url) {
        if (url == null) {
            return "";
        }
        try {
            // URLDecoder also turns "+" into a space; a malformed sequence such as "%zz" throws
            // IllegalArgumentException, and the input is then returned unchanged.
            return URLDecoder.decode(url, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return url;
        }
    }
}
