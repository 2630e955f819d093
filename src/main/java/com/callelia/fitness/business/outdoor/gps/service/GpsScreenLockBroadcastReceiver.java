/*
 * Opens the lock-screen running page when the screen turns off, but only while
 * GpsContants.isGpsScreenAction is true; other broadcasts are ignored.
 */
package com.callelia.fitness.business.outdoor.gps.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.callelia.fitness.business.outdoor.gps.GpsContants;
import com.callelia.fitness.business.outdoor.gps.GpsScreenLockActivity;

/**
 * 记录轨迹时息屏，打开锁屏跑步界面。由 GpsBackgroundService 动态注册。
 */
public class GpsScreenLockBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction()) && GpsContants.isGpsScreenAction) {
            Intent lockIntent = new Intent(context, GpsScreenLockActivity.class);
            // A receiver's context is not an activity, so starting one needs the new task flag.
            lockIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(lockIntent);
        }
    }
}
