/*
 * Holds one running step count that two sources update in different ways: onStep adds one per
 * detected step, while onStepCounter and setSteps overwrite the count with a full total. Every
 * change, and reloadSettings, pushes the current count to each registered listener synchronously,
 * in the order the listeners were added.
 */
package com.callelia.fitness.business.outdoor.pedometer;

import java.util.ArrayList;

/**
 * 累计步数并通知监听者。加速度计步每步加一，计步传感器直接给出今日步数。
 */
public class StepDisplayer implements StepListener {

    private int mCount = 0;
    private PedometerSettings mSettings;
    private ArrayList<Listener> mListeners = new ArrayList<Listener>();

    public StepDisplayer(PedometerSettings settings) {
        mSettings = settings;
        notifyListener();
    }

    public void setSteps(int steps) {
        mCount = steps;
        notifyListener();
    }

    @Override
    public void onStepCounter(int step) {
        mCount = step;
        notifyListener();
    }

    @Override
    public void onStep() {
        mCount++;
        notifyListener();
    }

    public void reloadSettings() {
        notifyListener();
    }

    @Override
    public void passValue() {
    }

    public interface Listener {
        public void stepsChanged(int value);

        public void passValue();
    }

    public void addListener(Listener l) {
        mListeners.add(l);
    }

    public void notifyListener() {
        for (Listener listener : mListeners) {
            // A listener added twice is called twice, since addListener does not check for
            // duplicates.
            listener.stepsChanged(mCount);
        }
    }
}
