/*
 * Runs step counting in the background. On creation it builds the static StepDetector and attaches
 * a StepDisplayer, DistanceNotifier and CaloriesNotifier, each restored from the state
 * preferences. It then registers the detector with the sensor manager. Each notifier reports to a
 * listener here, which caches the value, forwards it to the single registered ICallback and stores
 * it through AutoSubmitStepUtils. Start intents can register or unregister the detector, and a
 * screen-off broadcast may take a wake lock and set an alarm; onDestroy undoes these, stops the
 * detector's shared timers and writes the cached totals back.
 */
package com.callelia.fitness.business.outdoor.pedometer;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.PowerManager;
import android.preference.PreferenceManager;

import com.blankj.utilcode.util.LogUtils;
import com.callelia.fitness.main.ApplicationEx;

/**
 * 用于计步，数据获取、计算
 */
public class StepService extends Service {
    private static final String TAG = "StepService";

    private SharedPreferences mSetting;
    private SharedPreferences mState;
    private SharedPreferences.Editor mStateEditor;
    private PedometerSettings mPedometerSettings;
    /**
     * Static, but startStep assigns a fresh detector whenever a service instance is created.
     */
    public static StepDetector mStepDetector;
    private SensorManager mSensorManager;
    private Sensor mSensor; // 手机传感器
    PendingIntent pi = null;
    public PowerManager.WakeLock wakeLock;
    public static CaloriesNotifier mCaloriesNotifier;
    public static DistanceNotifier mDistanceNotifier;
    public static StepDisplayer mStepDisplayer;
    /**
     * Latest totals from the notifier listeners; onDestroy saves them back to the state
     * preferences.
     */
    private int mSteps;
    private float mDistance;
    private float mCalories;
    private ApplicationEx applicationEx;
    private ICallback mCallback;
    /**
     * Set in acquireWakeLock and, together with pi, used by onDestroy to cancel the pending alarm.
     */
    AlarmManager am;


    public class StepBinder extends Binder {
        /**
         * Lets a client in the same process reach this service after binding.
         */
        StepService getService() {
            return StepService.this;
        }
    }

    @Override
    public void onCreate() {
        LogUtils.d(TAG, "step service onCreate");
        super.onCreate();
        startStep();

    }

    @SuppressLint("WrongConstant")
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtils.d("onStartCommand========>","onStartCommand");
        // The default onStartCommand calls onStart, where the op extra is handled.
        return super.onStartCommand(intent, 2, startId);
    }

    /**
     * 开始计步
     */
    private void startStep() {
        mSetting = PreferenceManager.getDefaultSharedPreferences(this);
        // The cast requires the application object to be an ApplicationEx.
        applicationEx = (ApplicationEx) getApplicationContext();
        mPedometerSettings = new PedometerSettings(mSetting, applicationEx);
        mState = getSharedPreferences(PedContants.SP_STATE, Context.MODE_PRIVATE);
        // In a new service instance mSensorManager is still null, so this always builds a new
        // detector, which also reseeds the static step total.
        if (mStepDetector == null || mSensorManager == null) {
            mStepDetector = new StepDetector(applicationEx.getHeightPixels());
            mSensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        }

        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        // Only screen-off broadcasts reach mReceiver; onDestroy unregisters it.
        registerReceiver(mReceiver, filter);

        mStepDisplayer = new StepDisplayer(mPedometerSettings);
        // Each notifier starts from the totals saved by the previous run before it is attached, so
        // counting continues where it stopped.
        mSteps = mState.getInt(PedContants.SP_STATE_STEP, 0);
        mStepDisplayer.setSteps(mSteps);
        mStepDisplayer.addListener(mStepListener);
        // All three listeners are attached before the detector is registered, so the first sensor
        // event reaches every one of them.
        mStepDetector.addStepListener(mStepDisplayer);

        mDistanceNotifier = new DistanceNotifier(mDistanceListener, mPedometerSettings);
        mDistance = mState.getFloat(PedContants.SP_STATE_DISTANCE, 0);
        mDistanceNotifier.setDistance(mDistance);
        mStepDetector.addStepListener(mDistanceNotifier);

        mCaloriesNotifier = new CaloriesNotifier(mCaloriesListener, mPedometerSettings);
        mCalories = mState.getFloat(PedContants.SP_STATE_CALORIES, 0);
        mCaloriesNotifier.setCalories(mCalories);
        mStepDetector.addStepListener(mCaloriesNotifier);
        registerDetector();
        reloadSettings();
        LogUtils.d("计步开始========>","计步开始");
    }

    /**
     * 根据 op 参数注册或取消步数监听
     */
    @Override
    public void onStart(Intent intent, int startId) {
        LogUtils.i(TAG, "step service onStart");
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                // A missing op reads as 0 and, like any value other than 1 or 2, does nothing.
                int op = bundle.getInt("op");
                switch (op) {
                    case 1: {
                        registerDetector();
                        break;
                    }
                    case 2: {
                        unregisterDetector();
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        LogUtils.i(TAG, "step service onDestroy");
        unregisterReceiver(mReceiver);
        if(wakeLock != null) wakeLock.release();
        if (am != null && pi != null) {
           am.cancel(pi);
        }

        //取消注册
        unregisterDetector();
        // These timers are static fields of StepDetector and would keep ticking after the service
        // stops unless cancelled here.
        if(StepDetector.userfulTimer != null){
            StepDetector.userfulTimer.cancel();
            StepDetector.userfulTimer = null;
        }
        if(StepDetector.overTimer != null) {
            StepDetector.overTimer.cancel();
            StepDetector.overTimer = null;
        }
        // commit writes synchronously, so the totals are stored before destruction finishes.
        mStateEditor = mState.edit();
        mStateEditor.putInt(PedContants.SP_STATE_STEP, mSteps);
        mStateEditor.putFloat(PedContants.SP_STATE_DISTANCE, mDistance);
        mStateEditor.putFloat(PedContants.SP_STATE_CALORIES, mCalories);
        mStateEditor.commit();
        super.onDestroy();
        mSensorManager.unregisterListener(mStepDetector);
        LogUtils.d("停止计步========>","停止计步");

    }


    /**
     * 取消步数监听
     */
    private void unregisterDetector() {
        mSensorManager.unregisterListener(mStepDetector);
    }


    /**
     * 注册步数监听
     */
    private void registerDetector() {
        if (mSetting == null || mPedometerSettings == null) {
            mSetting = PreferenceManager.getDefaultSharedPreferences(this);
            mPedometerSettings = new PedometerSettings(mSetting, ApplicationEx.getInstance());
        }

        //根据自己手机选择
        int sensorType = applicationEx.isSelectStepDetectorType() ? Sensor.TYPE_STEP_COUNTER : Sensor.TYPE_ACCELEROMETER;
        // The step counter is used when the application selects it, otherwise the accelerometer.
        // StepDetector only treats step-counter events as totals when pedType is 2.
        mSensor = mSensorManager.getDefaultSensor(sensorType);

        //注册监听，第三个参数是：检测的精准度
        //SENSOR_DELAY_FASTEST 0 最灵敏 因为太快了没必要使用，
        //SENSOR_DELAY_GAME 1 游戏开发中使用
        //SENSOR_DELAY_UI 2 更新UI所使用的频率
        //SENSOR_DELAY_NORMAL 3 正常使用
        mSensorManager.registerListener(mStepDetector, mSensor, SensorManager.SENSOR_DELAY_NORMAL);
    }

    @Override
    public IBinder onBind(Intent intent) {
        LogUtils.i(TAG, "step service onBind");
        return mBinder;
    }

    private final IBinder mBinder = new StepBinder();

    public interface ICallback {
        public void stepsChanged(int value);

        public void distanceChanged(float value);

        public void caloriesChanged(float value);
    }

    /**
     * Receives totals from StepDisplayer; stepsChanged caches the value before passValue reports
     * it.
     */
    private StepDisplayer.Listener mStepListener = new StepDisplayer.Listener() {
        public void stepsChanged(int value) {
            mSteps = value;
            passValue();
        }

        public void passValue() {
            // Settings are rebuilt only when both are null.
            if (mSetting == null && mPedometerSettings == null) {
                applicationEx = (ApplicationEx) getApplicationContext();
                mSetting = PreferenceManager.getDefaultSharedPreferences(applicationEx);
                mPedometerSettings = new PedometerSettings(mSetting, applicationEx);
            }

            if (mCallback != null) {
                mCallback.stepsChanged(mSteps);
            }

            // The step total is persisted on every change, whether or not a callback is
            // registered.
            AutoSubmitStepUtils.saveCurrentPed(getApplicationContext(),mSteps);
        }
    };
    private DistanceNotifier.Listener mDistanceListener = new DistanceNotifier.Listener() {
        public void valueChanged(float value) {
            mDistance = value;
            passValue();
        }

        public void passValue() {
            if (mCallback != null) {
                mCallback.distanceChanged(mDistance);
            }

            // A zero distance still goes to the callback but is not saved.
            if(mDistance > 0){
                AutoSubmitStepUtils.saveCurrentPedDistance(getApplicationContext(),mDistance);
            }
        }
    };
    private CaloriesNotifier.Listener mCaloriesListener = new CaloriesNotifier.Listener() {
        public void valueChanged(float value) {
            mCalories = value;
            passValue();
        }

        public void passValue() {
            if (mCallback != null) {
                mCallback.caloriesChanged(mCalories);
            }

            // Zero calories are not saved. Each calories change then schedules its own submission
            // on the main thread 500 ms later, whatever thread delivered the change.
            if(mCalories > 0){
                AutoSubmitStepUtils.saveCurrentPedCal(getApplicationContext(),mCalories);
            }

            //延迟500毫秒，进行提交数据
            new Handler(Looper.getMainLooper()).postDelayed(() -> AutoSubmitStepUtils.submitLastData(),500);

        }
    };

    /**
     * 注册回调。计步信息变化后，回调告知
     */
    public void registerCallback(ICallback callback) {
        // Only one callback is kept; a new registration replaces the previous one, and null stops
        // the updates.
        mCallback = callback;
    }

    /**
     * 重新读取 设置 pedsettings。
     */
    public void reloadSettings() {
        // sensitivity is stored as a string with a default of "10"; a non-numeric value makes
        // Float.valueOf throw NumberFormatException.
        mSetting = PreferenceManager.getDefaultSharedPreferences(this);

        if (mStepDetector != null) {
            mStepDetector.setSensitivity(Float
                    .valueOf(mSetting.getString("sensitivity", "10")));
        }
        if (mStepDisplayer != null)
            mStepDisplayer.reloadSettings();

        if (mDistanceNotifier != null) {
            mDistanceNotifier.reloadSettings();
        }

        if (mCaloriesNotifier != null)
            mCaloriesNotifier.reloadSettings();

    }

    @SuppressLint("WrongConstant")
    private void acquireWakeLock(boolean isWakeUp) {
        // am is kept even when no alarm is set.
        PowerManager pm = (PowerManager) getSystemService(POWER_SERVICE);

        am = (AlarmManager) getSystemService(ALARM_SERVICE);
        if (isWakeUp) {
            // A held lock is released before a new one is created, so this method holds at most
            // one lock at a time.
            if (wakeLock != null && wakeLock.isHeld()) {
                wakeLock.release();
            }
            // ACQUIRE_CAUSES_WAKEUP with a dim screen lock turns the screen back on when acquired.
            // The lock has no timeout and lasts until the next screen-off or onDestroy.
            wakeLock = pm.newWakeLock(PowerManager.ACQUIRE_CAUSES_WAKEUP |
                    PowerManager.SCREEN_DIM_WAKE_LOCK, TAG);
            wakeLock.acquire();
        }

        // The alarm is set only in accelerometer mode. Its trigger time of 500 is an absolute
        // wall-clock time long past, so it is delivered at once to PedometerAlarmReceiver; pi is
        // kept so onDestroy can cancel it.
        if (!applicationEx.isSelectStepDetectorType()) {
            Intent intent = new Intent(applicationEx, PedometerAlarmReceiver.class);
            intent.setAction("PACER_PEDOMETER_TIMER_ALARM");
            pi = PendingIntent.getBroadcast(applicationEx, 0, intent, 0);
            //使用wakeup唤醒屏幕、手机
            am.set(AlarmManager.RTC_WAKEUP, 500, pi);
        }
    }

    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // The filter registers only screen-off, so no other action arrives here.
            if (action.equals(Intent.ACTION_SCREEN_OFF)) {
                acquireWakeLock(isWakeUp());
            }
        }
    };

    /**
     * 从sp中获取 息屏跑步轨迹点设置
     **/
    private boolean isWakeUp() {
        // True only when run_in_background is exactly wake_up; a missing entry defaults to the
        // empty string and gives false.
        SharedPreferences sharedPreferences = getSharedPreferences("operation_level", Context.MODE_PRIVATE);
        return sharedPreferences.getString("run_in_background", "").equals("wake_up");
    }

}
