/*
 * Reports device state: network connectivity through the application instance's
 * ConnectivityManager, and external storage mount state. Each call reads the active network again;
 * nothing is cached.
 */
package com.callelia.fitness.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;

import com.callelia.fitness.main.ApplicationEx;

/**
 * 设备状态：网络与存储
 */
public class TDevice {

    private static NetworkInfo activeNetwork() {
        ConnectivityManager cm = (ConnectivityManager) ApplicationEx.getInstance()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing manager is treated like no active network, so the checks below return false.
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    public static boolean hasInternet() {
        NetworkInfo info = activeNetwork();
        return info != null && info.isConnected();
    }

    /** 当前连的是移动数据网络 */
    public static boolean isMobileType() {
        NetworkInfo info = activeNetwork();
        // Wi-Fi and any other connected type give false here.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    public static boolean isSdcardReady() {
        // Only MEDIA_MOUNTED counts; a read-only mount or an unmounted card gives false.
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
