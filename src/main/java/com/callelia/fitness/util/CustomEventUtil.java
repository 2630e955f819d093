/*
 * Forwards named custom events to the analytics singleton, either with an empty attribute map or
 * with a single target-id attribute.
 */
package com.callelia.fitness.util;

import android.content.Context;

import com.alveren.analytics.AppAnalytics;

import java.util.HashMap;

/**
 * 自定义统计事件：交给应用自己的统计（AppAnalytics）上报。
 */
public class CustomEventUtil {

    public static void onEvent(Context context, String eventId) {
        AppAnalytics.sharedInstance().recordEvent(eventId, new HashMap<>());
    }

    /** 带目标用户的事件 */
    public static void onFirEyeEvent(String eventId, String targetId) {
        HashMap<String, String> map = new HashMap<>();
        // A null target id is sent as an empty string, so the attribute is always present.
        map.put("targetid", targetId == null ? "" : targetId);
        AppAnalytics.sharedInstance().recordEvent(eventId, map);
    }
}
