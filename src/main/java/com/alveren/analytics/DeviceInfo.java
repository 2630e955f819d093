/*
 * Reads device and app facts from Build, the package manager, the runtime and the display;
 * getCommonRequest gathers them into the CommonRequest that AnalyticsKit sends as tags. App
 * version and code fall back to AppAnalytics' defaults when the package cannot be read.
 */
package com.alveren.analytics;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.DisplayMetrics;

import com.alveren.analytics.sdk.common.CommonRequest;
import com.blankj.utilcode.util.NetworkUtils;

/**
 * What the analytics tell of the device and the app.
 */
public class DeviceInfo {

    public static String getOSVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getDevice() {
        return Build.MODEL;
    }

    public static String getAppVersion(Context context) {
        PackageInfo info = packageInfo(context);
        // A package with no versionName also gets the default.
        return info == null || info.versionName == null ? AppAnalytics.DEFAULT_APP_VERSION : info.versionName;
    }

    public static int getAppCode(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? AppAnalytics.DEFAULT_APP_CODE : info.versionCode;
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            // Flag 0 asks for no extra details; an unknown package gives null instead of throwing.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static CommonRequest getCommonRequest(Context context) {
        CommonRequest request = new CommonRequest();
        request.setPlatform("Android");
        request.setOperator(NetworkUtils.getNetworkOperatorName());
        request.setDeviceBrand(Build.BRAND);
        request.setDeviceVersion(Build.VERSION.RELEASE);
        request.setoSVersion(Build.VERSION.RELEASE);
        // API level as text, e.g. 28 becomes "28".
        request.setSdkVersion(String.valueOf(Build.VERSION.SDK_INT));
        request.setAppCliVersion(getAppVersion(context));
        request.setProcessor(Build.HARDWARE);
        // The first ABI is the preferred one; an empty list gives "".
        request.setCpuVersion(Build.SUPPORTED_ABIS.length > 0 ? Build.SUPPORTED_ABIS[0] : "");
        request.setCpuCores(String.valueOf(Runtime.getRuntime().availableProcessors()));
        // The most heap this VM may use, in bytes, not the device's RAM.
        request.setMem(String.valueOf(Runtime.getRuntime().maxMemory()));
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Width times height in pixels, e.g. 1080*1920.
        request.setResolution(dm.widthPixels + "*" + dm.heightPixels);
        request.setBaseBandVersion(Build.getRadioVersion());
        request.setKernelVersion(System.getProperty("os.version"));
        return request;
    }
}
