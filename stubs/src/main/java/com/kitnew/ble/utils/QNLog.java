// Stand-in for the QN scale SDK (com.kitnew.ble is not served): logs through android.util.Log.
package com.kitnew.ble.utils;

import android.util.Log;

public class QNLog {
    public static void log(String tag, String message) {
        Log.d(tag, message);
    }
}
