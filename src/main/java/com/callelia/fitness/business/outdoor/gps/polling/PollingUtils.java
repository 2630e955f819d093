/*
 * Schedules and cancels one-shot wakeup alarms that deliver a broadcast to a given receiver; to
 * keep repeating, the receiver must call start again. Both methods build the PendingIntent the
 * same way, so cancel matches what start set.
 */
package com.callelia.fitness.business.outdoor.gps.polling;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

/**
 * 用闹钟定时发广播，息屏时也能唤醒定位。
 */
public class PollingUtils {

    /**
     * 在 intervalMillis 之后向 receiverClass 发一次 action 广播（接收方收到后再次调用以继续轮询）。
     */
    public static void startPollingReceiver(Context context, long intervalMillis, String action, Class<?> receiverClass) {
        AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Elapsed-realtime wakeup counts time spent asleep and wakes the device when due; a second
        // start with the same action and receiver replaces the pending alarm.
        manager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + intervalMillis,
                getPendingIntent(context, action, receiverClass));
    }

    /**
     * 取消 startPollingReceiver 设下的闹钟。
     */
    public static void stopPollingReceiver(Context context, String action, Class<?> receiverClass) {
        AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        manager.cancel(getPendingIntent(context, action, receiverClass));
    }

    private static PendingIntent getPendingIntent(Context context, String action, Class<?> receiverClass) {
        Intent intent = new Intent(context, receiverClass);
        intent.setAction(action);
        return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}
