/*
 * Checks through ConnectivityManager whether an active network exists and reports itself
 * available.
 */
package com.drarebex.senssuncloudv2.utils;

import android.content.Context;
import android.net.ConnectivityManager;

public class NetWorkUtils {

    public enum NetType {
        WIFI, CMNET, CMWAP, NONE
    }

    /**
     * 判断当前活动网络是否可用
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network this is null, and the method returns false before isAvailable is
        // read.
        if (cm.getActiveNetworkInfo() != null) {
            return cm.getActiveNetworkInfo().isAvailable();
        }
        return false;
    }

}
