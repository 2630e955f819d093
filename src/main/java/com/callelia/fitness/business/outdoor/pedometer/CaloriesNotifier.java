/*
 * Tracks a running calorie total and reports it to a single listener after every change. onStep
 * adds one step's worth, onStepCounter replaces the total from a cumulative count, and setCalories
 * sets it outright.
 */
package com.callelia.fitness.business.outdoor.pedometer;

/**
 * 由步数、身高、体重算出消耗（千卡）并通知监听者：消耗 = 体重（千克）× 距离（公里）× 1.036。
 */
public class CaloriesNotifier implements StepListener {

    private static final double CALORIES_FACTOR = 1.036;

    private Listener mListener;
    private PedometerSettings mSettings;
    private float mCalories = 0;

    public CaloriesNotifier(Listener listener, PedometerSettings settings) {
        mListener = listener;
        mSettings = settings;
        reloadSettings();
    }

    /**
     * 步数对应的消耗（千卡）。女性步长按身高的 0.413 倍，男性按 0.415 倍。
     */
    public static double getCalories(String gender, int steps, int weightKG, int heightCM) {
        // Example for a male, 10000 steps, 60 kg, 170 cm: distance is 170 × 0.415 × 10000 / 100000
        // = 7.055 km, and calories are 60 × 7.055 × 1.036 ≈ 438.5.
        double ratio = "女".equals(gender) ? 0.413 : 0.415;
        double distanceKM = heightCM * ratio * steps / 100000d;
        return weightKG * distanceKM * CALORIES_FACTOR;
    }

    public void setCalories(float calories) {
        mCalories = calories;
        notifyListener();
    }

    public void reloadSettings() {
        // Only re-sends the current total; the settings are read afresh at each step.
        notifyListener();
    }

    @Override
    public void onStep() {
        mCalories += (float) getCalories(mSettings.getGender(), 1, mSettings.getBodyWeight(), mSettings.getBodyHeight());
        notifyListener();
    }

    @Override
    public void onStepCounter(int step) {
        mCalories = (float) getCalories(mSettings.getGender(), step, mSettings.getBodyWeight(), mSettings.getBodyHeight());
        notifyListener();
    }

    @Override
    public void passValue() {
    }

    private void notifyListener() {
        mListener.valueChanged(mCalories);
    }

    public interface Listener {
        public void valueChanged(float value);

        public void passValue();
    }
}
