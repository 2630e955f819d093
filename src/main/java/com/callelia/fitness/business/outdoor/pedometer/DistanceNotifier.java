/*
 * Keeps a running distance in kilometres and reports it to one listener on each change. Single
 * steps add the cached stride, while a cumulative count recomputes the whole distance.
 */
package com.callelia.fitness.business.outdoor.pedometer;

/**
 * 由步数和步长算出距离（公里）并通知监听者。步长按身高的 0.415 倍估算。
 */
public class DistanceNotifier implements StepListener {

    /** 步长与身高之比 */
    private static final float STRIDE_RATIO = 0.415f;

    private Listener mListener;
    private PedometerSettings mSettings;
    private float mDistance = 0;
    private float mStepLength;// 厘米

    public DistanceNotifier(Listener listener, PedometerSettings settings) {
        mListener = listener;
        mSettings = settings;
        reloadSettings();
    }

    /**
     * 步数对应的距离（米），保留两位小数，如身高 170、10000 步为 "7055.00"。
     */
    public static String getDistance(int heightCM, int steps) {
        // Locale.US keeps a dot as the decimal mark, which Float.valueOf in onStepCounter needs in
        // order to parse.
        return String.format(java.util.Locale.US, "%.2f", heightCM * STRIDE_RATIO * steps / 100f);
    }

    public void setDistance(float distance) {
        mDistance = distance;
        notifyListener();
    }

    public void reloadSettings() {
        // The stride is cached here, so call this after the height changes; 170 cm gives 70.55 cm.
        mStepLength = mSettings.getBodyHeight() * STRIDE_RATIO;
        notifyListener();
    }

    @Override
    public void onStep() {
        // Centimetres divided by 100000 give kilometres, so 70.55 cm adds 0.0007055 km.
        mDistance += mStepLength / 100000f;
        notifyListener();
    }

    @Override
    public void onStepCounter(int step) {
        mDistance = Float.valueOf(getDistance(mSettings.getBodyHeight(), step)) / 1000f;
        notifyListener();
    }

    @Override
    public void passValue() {
    }

    private void notifyListener() {
        mListener.valueChanged(mDistance);
    }

    public interface Listener {
        public void valueChanged(float value);

        public void passValue();
    }
}
