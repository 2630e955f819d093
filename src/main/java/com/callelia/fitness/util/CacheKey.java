/*
 * Builds per-user preference keys by appending the current user's server id to a fixed prefix, so
 * each account keeps its own value.
 */
package com.callelia.fitness.util;

import com.callelia.fitness.main.ApplicationEx;

/**
 * 按用户区分的缓存键
 */
public class CacheKey {

    private static final String KEY_AUTO_REPLY_CONTENT = "key_auto_reply_content_";

    /** 当前用户的自动回复内容 */
    public static String getKeyAutoReplyContent(ApplicationEx applicationEx) {
        return KEY_AUTO_REPLY_CONTENT + applicationEx.getServerId();
    }
}
