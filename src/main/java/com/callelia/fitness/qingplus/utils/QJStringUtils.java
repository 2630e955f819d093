/*
 * Static helpers that share no state and can be called in any order; they turn numbers and text
 * into display, JSON or URL form and put text on the system clipboard. A null text argument never
 * leads to a NullPointerException here: depending on the method it becomes an IOException, an
 * empty string or an empty value.
 */
package com.callelia.fitness.qingplus.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 字符串工具：数字去零、JSON 转义、链接加参数、复制到剪贴板
 */
public class QJStringUtils {

    /**
     * 数字保留 scale 位小数并去掉末尾的 0，如 "12.50" 保留 2 位为 "12.5"，保留 0 位为 "13"。
     *
     * @throws IOException 不是数字时
     */
    public static String trimZero(String number, int scale) throws IOException {
        if (number == null) {
            throw new IOException("number is null");
        }
        try {
            // Surrounding spaces are trimmed. Rounding happens first and zeros are stripped after,
            // so "1.005" at scale 2 becomes 1.01, and "2.999" at scale 2 becomes 3.00 and then 3.
            // Empty or non-numeric text raises NumberFormatException, which is wrapped below.
            BigDecimal value = new BigDecimal(number.trim()).setScale(scale, RoundingMode.HALF_UP);
            // toPlainString keeps whole numbers out of exponent form: "100" at scale 0 strips to
            // 1E+2 but is returned as "100".
            return value.stripTrailingZeros().toPlainString();
        } catch (NumberFormatException e) {
            throw new IOException("not a number: " + number, e);
        }
    }

    /** 转义成可以放进 JSON 字符串里的文字 */
    public static String stringToJson(String s) {
        if (s == null) {
            // Null gives an empty string, not the text "null".
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            // Only these eight characters are escaped, each to its backslash form, so say "hi"
            // becomes say \"hi\" and a line break becomes \n. Every other character is copied as
            // is.
            switch (c) {
                case '"':
                    sb.append("\\\"");
                    break;
                case '\\':
                    sb.append("\\\\");
                    break;
                case '/':
                    sb.append("\\/");
                    break;
                case '\b':
                    sb.append("\\b");
                    break;
                case '\f':
                    sb.append("\\f");
                    break;
                case '\n':
                    sb.append("\\n");
                    break;
                case '\r':
                    sb.append("\\r");
                    break;
                case '\t':
                    sb.append("\\t");
                    break;
                default:
                    sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * 在链接后加参数 param=value；param 可以带开头的 "&" 或 "?"。
     */
    public static String addUrlParams(String url, String param, String value) {
        String name = param == null ? "" : param;
        // Any number of leading '&' or '?' characters are removed, so "&?id" and "id" both give
        // the name "id".
        while (name.startsWith("&") || name.startsWith("?")) {
            name = name.substring(1);
        }
        String base = url == null ? "" : url;
        // With no '?' the separator is '?'. If there is a '?' and the URL already ends in '?' or
        // '&', no separator is added; otherwise it is '&'. So "/a" gives "/a?id=5", "/a?b=1" gives
        // "/a?b=1&id=5" and "/a?" gives "/a?id=5".
        String separator = base.contains("?") ? (base.endsWith("?") || base.endsWith("&") ? "" : "&") : "?";
        return base + separator + name + "=" + (value == null ? "" : value);
    }

    public static void copyToClipboard(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // If the clipboard service is unavailable, nothing is copied and no error is raised; null
        // text is copied as an empty clip labeled "text".
        if (cm != null) {
            cm.setPrimaryClip(ClipData.newPlainText("text", text == null ? "" : text));
        }
    }
}
