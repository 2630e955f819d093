/*
 * Turns sensor events into step updates for the registered StepListeners. When the settings give
 * pedType 2 and the event comes from the hardware step counter, the cumulative reading becomes
 * today's total in the static CURRENT_SETP. A saved baseline and a saved previous count carry that
 * total across restarts and reboots, and onStepCounter receives the total. Other accelerometer
 * samples are thresholded into shakes, and enough shakes send onStep to each listener. Each step
 * also keeps two static one-second timers running; they add up active time in shared preferences
 * and stop adding after about five idle seconds, and the sensor callback and both timer ticks lock
 * on the same detector.
 */
package com.callelia.fitness.business.outdoor.pedometer;

import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.preference.PreferenceManager;

import com.blankj.utilcode.util.LogUtils;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.util.DateUtils;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 计步器检测
 */
public class StepDetector implements SensorEventListener {
   

	/**
	 * Created lazily on the first sensor event, not in the constructor.
	 */
	private PedometerSettings mPedometerSettings;
    private float[] mScale = new float[2];

    /**
     * Computes mScale from half the given height times fixed factors. It also reseeds the static
     * CURRENT_SETP from AutoSubmitStepUtils, so building a new detector replaces today's total for
     * all users of that field.
     */
    public StepDetector(int heightPixels){
        float mYOffset = heightPixels * 0.5f;
        mScale[0] = - (mYOffset * 0.05098581f);
        mScale[1] = - (mYOffset * 0.016666668f);
        CURRENT_SETP = AutoSubmitStepUtils.getCurrentStepCount();
    }

    /**
     * 记录今日 实体计步器有效步数
     */
    public static int CURRENT_SETP;

    /**
     * 记录用户最后一次使用时间
     */
    private long mLastTime;

    /**
     * Totals above this keep growing but are no longer sent to listeners.
     */
    public static final int MAX_DAY_COUNT = 60000;
    private static final int SHAKE_DURATION = 520;// 震动间隔（毫秒）
    private static final int SHAKE_COUNT = 8;// 指定时间内需计步的次数
    private static final int SHAKE_TIMEOUT = 2000;// 指定时间内多次震动
    /**
     * 记录用户记小程序上一次开启有效步数
     */
    private int hasStepCount = 0;


    /**
     * Previous accelerometer axes. Together with mLastTime starting at 0, the first sample's time
     * gap is huge, so its speed is near zero and it only seeds these fields.
     */
    private float mLastX = -1f, mLastY = -1f, mLastZ = -1f;


    private int mShakeCount = 0;


    /**
     * Static, so calibrated values written in onSensorChanged replace these for every detector for
     * the rest of the process.
     */
    private static int FORCE_THRESHOLD = 65; // 震动的力量值


    /**
     * 距离上次记录时间 时间间隔
     */
    private static int TIME_THRESHOLD = 90; // 检测的时间间隔
    private SharedPreferences mSetting;

    private long mLastForce;
    private long mLastShake;

    /**
     * Listeners are appended with no duplicate check; a listener added twice is notified twice.
     */
    private ArrayList<StepListener> mStepListeners = new ArrayList<StepListener>();

    public void addStepListener(StepListener sl) {
        mStepListeners.add(sl);
    }

    public void onSensorChanged(SensorEvent event) {
        Sensor sensor = event.sensor;
        // Shares this lock with the two timer tasks, which update overTime and userMilTime.
        synchronized (this) {
            if (sensor.getType() != Sensor.TYPE_ORIENTATION) {// 若传感器类型不是方向传感器
                if (mSetting == null || mPedometerSettings == null) {
                    mSetting = PreferenceManager.getDefaultSharedPreferences(ApplicationEx.getInstance());
                    mPedometerSettings = new PedometerSettings(mSetting, ApplicationEx.getInstance());
                }

                // TYPE_STEP_COUNTER reports cumulative steps since the device last booted, so the
                // code below works with differences from a stored baseline.
                if (mPedometerSettings.pedType() == 2 && event.sensor.getType() == Sensor.TYPE_STEP_COUNTER) {
                    int tempStep = (int) event.values[0];
                    // Seeding with the first reading makes the first delta zero instead of the
                    // whole boot total.
                    if(lastTempStep == 0) lastTempStep = tempStep;
                    LogUtils.d("tempStep==>",tempStep + "");

                    // hasRecord is static, so persisted state is reconciled on the first reading;
                    // every later reading takes the incremental branch.
                    if (!hasRecord) {  // 服务重新开始时 有数据
                        hasRecord = true;

                        if (mPedometerSettings.getHasStepCount() == 0) {
                            mPedometerSettings.saveHasStepCount(tempStep);
                            hasStepCount = tempStep;
                        } else {
                            if (tempStep < mPedometerSettings.getHasStepCount()) { //  测量步数 比 上次测量到的 总步数 少,则表示手机重启了。。。
                                mPedometerSettings.saveHasStepCount(tempStep);
                                mPedometerSettings.savePrviousStepCount(0);
                            }

                            hasStepCount = mPedometerSettings.getHasStepCount();
                        }

                        // 之前开启服务中记录的步数
                        int NowStepCount = tempStep - hasStepCount;

                        // NowStepCount is the count of steps since the baseline. When today's
                        // stored database value is larger, it raises CURRENT_SETP so the total
                        // does not start below what was recorded.
                        String[] string = ApplicationEx.getInstance().getDBService().getPedometerNumRecordForQQHeath(DateUtils.getCurrentDate("yyyy-MM-dd"));
                        if (string != null && string.length != 0 && string[0] != null) {
                            if (CURRENT_SETP < Integer.valueOf(string[0])) {
                                CURRENT_SETP = Integer.valueOf(string[0]);
                            }
                        }

                        // Example: baseline 1000, reading 1500 and previous count 300 give
                        // NowStepCount 500, so 200 steps are added. With a previous count of 600
                        // the difference is negative, so only one step is added.
                        if (NowStepCount - mPedometerSettings.getPrviousStepCount() < 0) { // （此次开启服务步数）比 （上一次开启服务保存步数）还少
                            mPedometerSettings.savePrviousStepCount(NowStepCount);
                            CURRENT_SETP++;
                        } else {
                            CURRENT_SETP = CURRENT_SETP + (NowStepCount - mPedometerSettings.getPrviousStepCount());
                        }
                        // Stored so the next reconciliation adds only steps not yet counted.
                        mPedometerSettings.savePrviousStepCount(NowStepCount);

                    } else {

                        // An unchanged reading sends nothing to listeners.
                        if(tempStep == lastTempStep) return;
                        int stepDelta = tempStep - lastTempStep;
                        lastTempStep = tempStep;

                        if (hasStepCount == 0)
                            hasStepCount = mPedometerSettings.getHasStepCount();

                        // A negative total is made positive before the new steps are added.
                        if (CURRENT_SETP < 0) {
                            CURRENT_SETP = Math.abs(CURRENT_SETP);
                        }

                        // Each changed reading adds how far tempStep moved, or one if it went back.
                        CURRENT_SETP += stepDelta > 0 ? stepDelta : 1;
                        // The addition happens first, so the reading that reveals a reboot still
                        // changes the total; the baseline is then reset to that reading.
                        if (tempStep < hasStepCount) { //  测量步数 比 上次测量到的 总步数 少,则表示手机重启了。。。
                            mPedometerSettings.saveHasStepCount(tempStep);
                            mPedometerSettings.savePrviousStepCount(0);
                            hasStepCount = mPedometerSettings.getHasStepCount();
                        }

                        // Example: baseline 1000 and reading 1510 store a previous count of 510.
                        mPedometerSettings.savePrviousStepCount(tempStep - hasStepCount);
                    }

                    // Above MAX_DAY_COUNT the total is kept, but listeners are not notified.
                    if (CURRENT_SETP > MAX_DAY_COUNT) {
                        return;
                    }

                    for (StepListener stepListener : mStepListeners) {
                        LogUtils.d("今日有效显示步数==>",CURRENT_SETP+"");
                        // Listeners get the absolute value, in line with the non-negative contract
                        // of onStepCounter.
                        stepListener.onStepCounter(Math.abs(CURRENT_SETP));
                    }
                    // The step-counter path ends here and never reaches the accelerometer logic.
                    return;
                }

                // The pause flag only gates the accelerometer path; step-counter readings above
                // are still processed.
                if (mPedometerSettings.isServicePause()) {
                    return;
                }

                if (event.sensor.getType() != Sensor.TYPE_ACCELEROMETER) {
                    return;
                }

                // 通过 震动百分比，摇一摇调整步数
                if(mPedometerSettings.getPedCalibrationTime()!= 0 && mPedometerSettings.getPedCalibrationSpeed()!= 0){
                    // Calibration replaces the two thresholds only when both stored values are
                    // non-zero.
                    FORCE_THRESHOLD = mPedometerSettings.getPedCalibrationSpeed();
                    TIME_THRESHOLD = mPedometerSettings.getPedCalibrationTime();
                }

                long now = System.currentTimeMillis();
                // A gap of more than SHAKE_TIMEOUT ms without a strong sample discards the partial
                // shake count.
                if (now - mLastForce > SHAKE_TIMEOUT) {
                    mShakeCount = 0;
                }

                // Samples closer than TIME_THRESHOLD ms to the last accepted one are ignored
                // entirely and do not update the stored axes.
                if (now - mLastTime > TIME_THRESHOLD) {
                    long diff = now - mLastTime;
                    // Speed is the change in the summed axes per millisecond, times 10000.
                    // Example: a change of 1.0 over 100 ms gives 100, which is above the default
                    // threshold of 65.
                    float speed = Math.abs(event.values[0] + event.values[1] + event.values[2] - mLastX - mLastY - mLastZ) / diff * 10000;
                    if (speed > FORCE_THRESHOLD) {
                        // mShakeCount is not reset after a step. Once eight strong samples have
                        // arrived, each further strong sample more than SHAKE_DURATION ms after
                        // the last step adds a step, until a two-second quiet gap resets the
                        // count.
                        if ((++mShakeCount >= SHAKE_COUNT) && (now - mLastShake > SHAKE_DURATION)) {
                            mLastShake = now;
                            if (PedometerHelper.isStartUsefulStep(1)) {
                                // When startUsefulStep is 10, each listener gets ten onStep calls
                                // for this shake; otherwise it gets one.
                                if (PedometerHelper.startUsefulStep == 10) {
                                    for (int i = 0; i < 10; i++) {
                                        for (StepListener stepListener : mStepListeners) {
                                            stepListener.onStep();
                                            // Each step zeroes the idle counter and makes sure
                                            // both timers are running.
                                            overTime = 0;
                                            getUsefulTimer();
                                            overTimer();
                                        }
                                    }
                                } else {
                                    for (StepListener stepListener : mStepListeners) {
                                        stepListener.onStep();
                                        overTime = 0;
                                        getUsefulTimer();
                                        overTimer();
                                    }
                                }
                            }
                        }
                        // Every strong sample extends the shake window, whether or not it produced
                        // a step.
                        mLastForce = now;
                    }
                    mLastTime = now;
                    mLastX = event.values[0];
                    mLastY = event.values[1];
                    mLastZ = event.values[2];
                }
            }
        }
    }

    /**
     * Creates the active-time timer only when none exists. userMilTime is 0 when the stored
     * usefulTime is 0; otherwise it continues from the stored value.
     */
    private void getUsefulTimer() {
        SharedPreferences preferences = ApplicationEx.getInstance().getSharedPreferences("state", Context.MODE_PRIVATE);
        if (preferences.getInt("usefulTime", 0) != 0) {
            preferences.edit().putInt("usefulTime", 0);
            userMilTime = preferences.getInt("usefulTime", 0);
        } else {
            userMilTime = 0;
        }
        if (userfulTimer == null) {
            userfulTimer = new Timer();
            userfulTimer.schedule(new UserfulTimerTask(), 1000, 1000);
        }
    }

    /**
     * Static, so one timer is shared by all detectors; StepService cancels it on destroy.
     */
    public static Timer userfulTimer;

    int userMilTime = 0;

    /**
     * Each one-second tick adds 1000 ms and commits the running total under usefulTime in the
     * state preferences.
     */
    class UserfulTimerTask extends TimerTask {

        @Override
        public void run() {
            synchronized (StepDetector.this) {
            userMilTime = userMilTime + 1000;
            SharedPreferences preferences = ApplicationEx.getInstance().getSharedPreferences("state", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt("usefulTime", userMilTime);
            editor.commit();
            }
        }

    }

    /**
     * Created once and not cancelled here, so it keeps ticking even after it stops the active-time
     * timer.
     */
    private void overTimer() {
        if (overTimer == null) {
            overTimer = new Timer();
            overTimer.schedule(new OverTimerTask(), 1000, 1000);
        }
    }

    public static Timer overTimer;

    int overTime = 0;

    /**
     * Five ticks without a step (about five seconds) cancel and null userfulTimer. Active time
     * then stops growing until the next step creates a new timer.
     */
    class OverTimerTask extends TimerTask {

        @Override
        public void run() {
            synchronized (StepDetector.this) {
            overTime++;
            if (overTime >= 5) {
                overTime = 0;
                if (userfulTimer != null) {
                    userfulTimer.cancel();
                    userfulTimer = null;
                }
            }
            }

        }
    }

    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    public void setSensitivity(float sensitivity) {
    }


    private int lastTempStep = 0; // 上次保存的步数
    /**
     * Static flag shared by all detector instances; it is set on the first step-counter reading.
     */
    public static boolean hasRecord = false;
}
