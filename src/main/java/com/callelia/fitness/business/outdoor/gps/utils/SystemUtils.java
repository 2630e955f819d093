/*
 * Detects MIUI by reading a system property through reflection, and opens the MIUI power-saving
 * settings page for this app. If that page cannot be found, it opens the app details settings
 * instead.
 */
package com.callelia.fitness.business.outdoor.gps.utils;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;

import java.lang.reflect.Method;

/**
 * 系统判断：MIUI 会在后台限制定位，需要用户在省电策略里放开本应用。
 */
public class SystemUtils {

    /**
     * 是否 MIUI：系统属性 ro.miui.ui.version.name 有值。
     */
    public static boolean isMIUI() {
        try {
            // SystemProperties is hidden from the SDK, so it is reached by reflection; any failure
            // along the way makes the check return false.
            Class<?> properties = Class.forName("android.os.SystemProperties");
            Method get = properties.getMethod("get", String.class);
            return !TextUtils.isEmpty((String) get.invoke(null, "ro.miui.ui.version.name"));
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 打开 MIUI 神隐模式（省电策略）中本应用的设置；找不到时打开应用详情页。
     */
    public static void jumpMiuiPowerkeeper(Context context) {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName("com.miui.powerkeeper",
                "com.miui.powerkeeper.ui.HiddenAppsConfigActivity"));
        intent.putExtra("package_name", context.getPackageName());
        intent.putExtra("package_label", context.getApplicationInfo().loadLabel(context.getPackageManager()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The explicit component exists only on some devices; when it cannot be resolved, the app
        // details page is opened instead.
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Intent detail = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", context.getPackageName(), null));
            detail.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(detail);
        }
    }
}
