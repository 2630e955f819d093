// Stand-in for Tencent XG push (com.tencent.android.tpush is not served; push is a service).
// Without the push server nothing can register: a registration with a callback reports failure,
// and no push message ever arrives. Local notifications are kept in this process and not shown:
// showing them at their time is the push service's work.
package com.tencent.android.tpush;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class XGPushManager {
    /** The error code reported when the push service cannot be reached. */
    public static final int ERROR_SERVICE_UNAVAILABLE = -1;

    private static final List<XGLocalMessage> localMessages = new ArrayList<>();

    public static void registerPush(Context context, final XGIOperateCallback callback) {
        if (callback == null) return;
        new Handler(Looper.getMainLooper()).post(() -> callback.onFail(null, ERROR_SERVICE_UNAVAILABLE, "push service unavailable"));
    }

    /** Registers the account; without the service nothing is registered. */
    public static void registerPush(Context context, String account) {
    }

    public static void unregisterPush(Context context) {
    }

    /** Keeps the notification the app set; it is not shown. */
    public static synchronized void addLocalNotification(Context context, XGLocalMessage message) {
        localMessages.add(message);
    }

    /** Drops the notifications the app set. */
    public static synchronized void clearLocalNotifications(Context context) {
        localMessages.clear();
    }
}
