package com.callelia.fitness.business.outdoor.pedometer;

/**
 * Receives steps from StepDetector.
 */
public interface StepListener {

    /**
     * 计步想要指定计步数
     *
     * @param step 非负数
     */
    public void onStepCounter(int step);


    /**
     * 手机摇一摇
     */
    public void onStep();



    /**
     * 传递步数
     */
    public void passValue();
}
