/*
 * Checks text against the shared word tree. isContaintSensitiveWord tries each start position in
 * turn and asks checkSensitiveWord how long a listed word starts there, stopping at the first hit.
 * The tree is taken from SensitiveWordInit's cache once, in the constructor.
 */
package com.callelia.fitness.qingplus.utils.sensitivewordfilter;

import android.content.Context;

import java.util.Map;

/**
 * 敏感词检查。minMatchTYpe 在找到最短的词时就算命中，maxMatchType 尽量匹配最长的词。
 */
public class SensitivewordFilter {

    public static final int minMatchTYpe = 1;
    public static final int maxMatchType = 2;

    private final Map<Object, Object> sensitiveWordMap;

    public SensitivewordFilter(Context context) {
        sensitiveWordMap = SensitiveWordInit.loadSensitiveWord(context);
    }

    /** 文字里是否有敏感词 */
    public boolean isContaintSensitiveWord(String txt, int matchType) {
        if (txt == null) {
            return false;
        }
        for (int i = 0; i < txt.length(); i++) {
            // Any length above zero counts, so both match types give the same answer here; null or
            // empty text gives false.
            if (checkSensitiveWord(txt, i, matchType) > 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * 从 beginIndex 开始的敏感词长度，没有时为 0。
     */
    @SuppressWarnings("unchecked")
    private int checkSensitiveWord(String txt, int beginIndex, int matchType) {
        Map<Object, Object> node = sensitiveWordMap;
        int length = 0;
        int matched = 0;
        // With the words ab and abc and the text xabcd, starting at index 1: a, then b ends a
        // word, giving 2. Min mode stops at 2, while max mode goes on to c, giving 3, and stops at
        // d.
        for (int i = beginIndex; i < txt.length(); i++) {
            node = (Map<Object, Object>) node.get(txt.charAt(i));
            if (node == null) {
                break;
            }
            length++;
            if ("1".equals(node.get(SensitiveWordInit.IS_END))) {
                matched = length;
                if (matchType == minMatchTYpe) {
                    break;
                }
            }
        }
        return matched;
    }
}
