// Stand-in for TuSDK's TLog (the camera/filter SDK is not served): logs through android.util.Log.
package org.lasque.tusdk.core.utils;

import android.util.Log;

public class TLog {
    private static final String TAG = "TuSdk";

    public static void e(String format, Object... args) {
        Log.e(TAG, String.format(format, args));
    }

    public static void e(Throwable e, String format, Object... args) {
        Log.e(TAG, String.format(format, args), e);
    }
}
