/*
 * Starts, stops and detects the step service. It also keeps the static warm-up step count that
 * gates accelerometer counting, and stopping the service resets that count.
 */
package com.callelia.fitness.business.outdoor.pedometer;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;

import java.util.List;

/**
 * 启动、停止计步服务，以及加速度计步的起步判断。
 */
public class PedometerHelper {

    /** 连续走满这么多步才开始计入，之前的步数在满时一次补上 */
    public static final int USEFUL_STEP_COUNT = 10;

    /** 起步阶段已走的步数 */
    public static int startUsefulStep = 0;

    /**
     * 记入 steps 步起步步数，走满 USEFUL_STEP_COUNT 步后返回 true。
     * 刚好走满时 startUsefulStep 等于 USEFUL_STEP_COUNT，调用方一次补上这些步数。
     */
    public static boolean isStartUsefulStep(int steps) {
        // With one step per call, calls 1 to 9 return false and the 10th returns true at 10. The
        // 11th call raises the count to 11, and it stays there.
        if (startUsefulStep <= USEFUL_STEP_COUNT) {
            startUsefulStep += steps;
        }
        return startUsefulStep >= USEFUL_STEP_COUNT;
    }

    public static void startStepServiceWork(Context context) {
        context.startService(new Intent(context, StepService.class));
    }

    public static void closeStepservice(Context context) {
        // Reset so the next start must walk the warm-up steps again.
        startUsefulStep = 0;
        context.stopService(new Intent(context, StepService.class));
    }

    public static boolean isStepServiceWork(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Scans running services by class name; a null list counts as not running.
        List<ActivityManager.RunningServiceInfo> services = manager.getRunningServices(Integer.MAX_VALUE);
        if (services == null) {
            return false;
        }
        for (ActivityManager.RunningServiceInfo info : services) {
            if (StepService.class.getName().equals(info.service.getClassName())) {
                return true;
            }
        }
        return false;
    }
}
