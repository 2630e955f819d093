/*
 * Wraps one SharedPreferences instance and the application object. Counter baselines and
 * calibration values are ints stored under fixed keys, and each save commits at once. The counting
 * mode and the body data are read live from ApplicationEx and its current user on every call.
 * Getters return 0 (or false, or null for gender) when nothing is stored or there is no current
 * user, so callers must treat 0 as unset.
 */
package com.callelia.fitness.business.outdoor.pedometer;

import android.content.SharedPreferences;

import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.main.ApplicationEx;

/**
 * 计步设置：计步方式、校准值、计步传感器的基准步数，以及步长和体重。
 */
public class PedometerSettings {

    /**
     * Existing spellings must stay; renaming a key would leave values already saved under the old
     * name unread.
     */
    private static final String KEY_HAS_STEP_COUNT = "ped_has_step_count";
    private static final String KEY_PRVIOUS_STEP_COUNT = "ped_prvious_step_count";
    private static final String KEY_CALIBRATION_TIME = "ped_calibration_time";
    private static final String KEY_CALIBRATION_SPEED = "ped_calibration_speed";
    private static final String KEY_SERVICE_RUNNING = "service_running";
    private static final String KEY_SERVICE_PAUSE = "service_pause";

    private final SharedPreferences mSettings;
    private final ApplicationEx mApplicationEx;

    public PedometerSettings(SharedPreferences settings, ApplicationEx applicationEx) {
        mSettings = settings;
        mApplicationEx = applicationEx;
    }

    /**
     * 计步方式：2 计步传感器，1 加速度传感器。
     */
    public int pedType() {
        return mApplicationEx.isSelectStepDetectorType() ? 2 : 1;
    }

    /** 计步传感器在开始计步时的累计读数 */
    public int getHasStepCount() {
        return mSettings.getInt(KEY_HAS_STEP_COUNT, 0);
    }

    public void saveHasStepCount(int count) {
        // Each save is its own commit, so saving both baselines means two separate writes.
        mSettings.edit().putInt(KEY_HAS_STEP_COUNT, count).commit();
    }

    /** 基准之后已经计入的步数 */
    public int getPrviousStepCount() {
        return mSettings.getInt(KEY_PRVIOUS_STEP_COUNT, 0);
    }

    public void savePrviousStepCount(int count) {
        mSettings.edit().putInt(KEY_PRVIOUS_STEP_COUNT, count).commit();
    }

    /** 校准得到的检测间隔（毫秒），0 为未校准 */
    public int getPedCalibrationTime() {
        return mSettings.getInt(KEY_CALIBRATION_TIME, 0);
    }

    /** 校准得到的震动力量值，0 为未校准 */
    public int getPedCalibrationSpeed() {
        return mSettings.getInt(KEY_CALIBRATION_SPEED, 0);
    }

    /** 保存校准结果，StepDetector 在下一个加速度事件时采用 */
    public void saveCalibration(int time, int speed) {
        // Both values go into one editor and one commit, so a reader sees either the old pair or
        // the new pair, never one of each.
        mSettings.edit().putInt(KEY_CALIBRATION_TIME, time).putInt(KEY_CALIBRATION_SPEED, speed).commit();
    }

    public boolean isServicePause() {
        // Only read here; nothing in this class sets the pause flag.
        return mSettings.getBoolean(KEY_SERVICE_PAUSE, false);
    }

    public void clearServiceRunning() {
        // Writes false rather than removing the key, so later reads get an explicit false.
        mSettings.edit().putBoolean(KEY_SERVICE_RUNNING, false).commit();
    }

    /** 身高（厘米），没有用户时为 0 */
    public int getBodyHeight() {
        UserModel user = mApplicationEx.getCurrentUser();
        return user == null ? 0 : user.getHeight();
    }

    /** 体重（千克），没有用户时为 0 */
    public int getBodyWeight() {
        UserModel user = mApplicationEx.getCurrentUser();
        // The (int) cast drops any fractional part, so 65.8 becomes 65.
        return user == null ? 0 : (int) user.getCurrentWeight();
    }

    public String getGender() {
        UserModel user = mApplicationEx.getCurrentUser();
        // Unlike the height and weight getters, this returns null rather than 0 when there is no
        // current user.
        return user == null ? null : user.getGender();
    }
}
