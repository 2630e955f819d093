/*
 * Wraps the AppAnalytics singleton. Events are recorded with an attribute map, and logout removes
 * the user keys from the shared body map that travels with later events. The Context arguments are
 * not read by these methods.
 */
package com.callelia.fitness.qingplus.utils;

import android.content.Context;

import com.alveren.analytics.AppAnalytics;

import java.util.HashMap;

/**
 * 埋点统计：交给应用自己的统计（AppAnalytics）上报。当前用户由 ApplicationEx.initUserAnalytics
 * 放进每个事件。
 */
public class QJAnalyticsUtils {

    public static void recordEvent(Context context, String eventId) {
        // Sends an empty attribute map, so the event carries only what the shared body map adds.
        AppAnalytics.sharedInstance().recordEvent(eventId, new HashMap<>());
    }

    /** 用户登录（活跃用户） */
    public static void recordLogin(Context context, String userCode) {
        HashMap<String, String> map = new HashMap<>();
        // A null user code is stored as an empty string, so the map never holds null.
        map.put("userCode", userCode == null ? "" : userCode);
        AppAnalytics.sharedInstance().recordEvent(AppAnalytics.analytics_v1_activeuser, map);
    }

    /** 退出登录：之后的事件不再带这个用户 */
    public static void recordLoginOut(Context context) {
        // Both keys are removed from the shared map, so every event recorded after this carries no
        // user.
        AppAnalytics.sharedInstance().getBodyMap().remove("userId");
        AppAnalytics.sharedInstance().getBodyMap().remove("userCode");
    }
}
