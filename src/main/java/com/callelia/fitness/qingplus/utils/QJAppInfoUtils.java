/*
 * Static lookups of package, channel, foreground and notification state from the platform's
 * PackageManager, ActivityManager and NotificationManagerCompat, plus an Rx wrapper that reads a
 * media duration. Each lookup returns a fallback value instead of throwing when the data is
 * missing.
 */
package com.callelia.fitness.qingplus.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.support.v4.app.NotificationManagerCompat;

import java.util.HashMap;
import java.util.List;

import rx.Observable;

/**
 * 应用信息：版本、渠道、前台状态、通知权限、媒体时长
 */
public class QJAppInfoUtils {

    /** 清单里 application 的渠道 meta-data */
    public static final String CHANNEL_META_KEY = "CHANNEL";
    /** 没有渠道信息时的渠道名 */
    public static final String DEFAULT_CHANNEL = "official";

    public static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // If the package lookup fails, returns a blank PackageInfo whose versionName is an
            // empty string rather than null; numeric fields keep their defaults.
            PackageInfo info = new PackageInfo();
            info.versionName = "";
            return info;
        }
    }

    public static String getAppCHChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            // The meta-data value may be parsed as a number or a string, so String.valueOf turns
            // either into text. A missing key, missing meta-data or failed lookup all fall through
            // to DEFAULT_CHANNEL.
            if (metaData != null && metaData.get(CHANNEL_META_KEY) != null) {
                return String.valueOf(metaData.get(CHANNEL_META_KEY));
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return DEFAULT_CHANNEL;
    }

    /** 这个 Activity 是否在最上面 */
    public static boolean isForeground(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return false;
        }
        ActivityManager am = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        // Asks only for the top task. On newer Android versions getRunningTasks returns only the
        // caller's own tasks, so this reflects the app's own task stack.
        List<ActivityManager.RunningTaskInfo> tasks = am == null ? null : am.getRunningTasks(1);
        if (tasks == null || tasks.isEmpty()) {
            return false;
        }
        ComponentName top = tasks.get(0).topActivity;
        // Compares class names, so any instance of the same Activity class on top counts as a
        // match.
        return top != null && activity.getClass().getName().equals(top.getClassName());
    }

    public static boolean isNotificationEnabled(Context context) {
        // Reports whether notifications are enabled for the app as a whole, not per channel.
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /** 读取音视频的时长（毫秒，文字）；读不到时发出错误 */
    public static Observable<String> getRingDuring(final String url) {
        // The work runs only when the Observable is subscribed, on that subscriber's scheduler; an
        // exception from setDataSource reaches the subscriber as onError.
        return Observable.fromCallable(() -> {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                // An address starting with http, which also covers https, uses the remote overload
                // with empty headers; anything else is treated as a local path.
                if (url != null && url.startsWith("http")) {
                    retriever.setDataSource(url, new HashMap<String, String>());
                } else {
                    retriever.setDataSource(url);
                }
                return retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            } finally {
                // Releasing in finally frees the native retriever even when setDataSource throws.
                retriever.release();
            }
        });
    }
}
