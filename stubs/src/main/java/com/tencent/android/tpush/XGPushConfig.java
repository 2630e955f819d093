// Stand-in for Tencent XG push (com.tencent.android.tpush is not served; push is a service):
// keeps its settings.
package com.tencent.android.tpush;

import android.content.Context;

public class XGPushConfig {
    private static String installChannel;
    private static boolean debug;

    public static void setInstallChannel(Context context, String channel) {
        installChannel = channel;
    }

    public static String getInstallChannel(Context context) {
        return installChannel;
    }

    public static void enableDebug(Context context, boolean enable) {
        debug = enable;
    }
}
