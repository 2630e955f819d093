/*
 * Checks network availability through the system ConnectivityManager.
 */
package com.drarebex.senssuncloud.utils;

import android.content.Context;
import android.net.ConnectivityManager;

/**
 * 检测网络工具类
 */
public class NetWorkUtils {

    public enum NetType {//网络类型枚举
        WIFI, CMNET, CMWAP, NONE
    }

    public static boolean isNetworkAvailable(Context context) {//判断网络状态
        ConnectivityManager manager = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network gives null info and counts as unavailable; otherwise the active
        // network's isAvailable() decides.
        if (manager.getActiveNetworkInfo() != null)
            return manager.getActiveNetworkInfo().isAvailable();
        return false;
    }
}
