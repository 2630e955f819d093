/*
 * On each GPS_TIMER_ALARM broadcast this receiver takes a partial wake lock, sends the same action
 * to GpsBackgroundService, and schedules the next alarm through PollingUtils, so the cycle repeats
 * every GpsContants.GPS_POLLING_INTERVAL_MILLIS. The wake lock sits in a static field that
 * acquireWakeLock creates once and then re-acquires on every alarm. releaseWakeLock frees the lock
 * and clears the field, so the next acquire builds a fresh lock.
 */
package com.callelia.fitness.business.outdoor.gps.polling;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

import com.blankj.utilcode.util.LogUtils;
import com.callelia.fitness.business.outdoor.gps.GpsContants;
import com.callelia.fitness.business.outdoor.gps.service.GpsBackgroundService;

public class GpsPollingReceiver extends BroadcastReceiver {

    private static final String TAG = "GpsPollingReceiver";
    /**
     * Shared across every alarm. It stays null until the first acquire and is set back to null by
     * releaseWakeLock.
     */
    public static PowerManager.WakeLock wakeLock;

    @Override
    public void onReceive(Context context, Intent intent) {
        LogUtils.d("PollingReceiver========","收到GPS广播,唤醒CPU！！！");
        // The action is compared without regard to case. Any other broadcast is only logged.
        if (intent.getAction().equalsIgnoreCase("GPS_TIMER_ALARM")) {
            acquireWakeLock(context);
            Intent i = new Intent(context, GpsBackgroundService.class);
            i.setAction("GPS_TIMER_ALARM");
            // The service restarts location on this action only while its run is marked active.
            context.startService(i);
            //重新启动拉取服务～～
            PollingUtils.startPollingReceiver(context, GpsContants.GPS_POLLING_INTERVAL_MILLIS, "GPS_TIMER_ALARM", GpsPollingReceiver.class);
        }
    }

    /**
     * 唤醒设备
     */
    public static void acquireWakeLock(Context context) {
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // The lock is built only once. Later alarms reuse the same lock object.
        if (wakeLock == null) {
            // 保持CPU运转，并在获取时唤醒设备
            wakeLock = pm.newWakeLock(PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.PARTIAL_WAKE_LOCK, "GpsPollingReceiver");
            // Each alarm acquires it again; the one releaseWakeLock when the run stops lets it go.
            wakeLock.setReferenceCounted(false);
        }
        // No timeout is passed, so the lock stays held until releaseWakeLock is called.
        wakeLock.acquire();
    }

    /**
     * 释放设备
     */
    public static void releaseWakeLock() {
        // Release happens only while the lock is held. Nulling the field makes the next
        // acquireWakeLock build a new lock.
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
            wakeLock = null;
        }
    }
}
