package com.callelia.fitness.business.thin.dto;

import java.io.Serializable;

/**
 * The step target of one day of the free challenge; isFinish 1 once reached.
 */
public class TargetDto implements Serializable {

    private int day;
    private int step;
    private int isFinish;

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public int getIsFinish() {
        return isFinish;
    }

    public void setIsFinish(int isFinish) {
        this.isFinish = isFinish;
    }
}
