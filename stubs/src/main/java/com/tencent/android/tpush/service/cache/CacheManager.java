// Stand-in for Tencent XG push (com.tencent.android.tpush is not served; push is a service):
// the registration kept on the device; there is never one.
package com.tencent.android.tpush.service.cache;

import android.content.Context;

public class CacheManager {
    /** The kept registration token, or null when the device is not registered. */
    public static String getRegisterInfo(Context context) {
        return null;
    }
}
