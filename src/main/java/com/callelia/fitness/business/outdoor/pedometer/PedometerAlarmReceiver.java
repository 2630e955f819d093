/*
 * Restarts the step service when the pedometer timer alarm broadcast arrives; any other action is
 * ignored.
 */
package com.callelia.fitness.business.outdoor.pedometer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 息屏后的闹钟：加速度计步时把计步服务重新拉起，使其在息屏期间继续计步。
 */
public class PedometerAlarmReceiver extends BroadcastReceiver {

    /**
     * Must match the action the alarm is set with, or the receiver does nothing.
     */
    public static final String ACTION_TIMER_ALARM = "PACER_PEDOMETER_TIMER_ALARM";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ACTION_TIMER_ALARM.equals(intent.getAction())) {
            PedometerHelper.startStepServiceWork(context);
        }
    }
}
