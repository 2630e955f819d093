/*
 * Serializable holder for one day's activity totals, with plain getters and setters and no checks
 * on the values.
 */
package com.callelia.fitness.business.mydevice.misfit;

import java.io.Serializable;
import java.util.Date;

/**
 * Misfit 一天的活动汇总：日期、步数、距离（公里）、活动消耗（千卡）。
 */
public class MisfitActivityVO implements Serializable {

    /**
     * The Date is stored by reference, so a caller that changes that Date object later also
     * changes this record.
     */
    private Date date;
    /**
     * Stored as a double like the other totals; no rounding or range check is applied.
     */
    private double steps;
    private double distance;
    private double activityCalories;

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public double getSteps() {
        return steps;
    }

    public void setSteps(double steps) {
        this.steps = steps;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public double getActivityCalories() {
        return activityCalories;
    }

    public void setActivityCalories(double activityCalories) {
        this.activityCalories = activityCalories;
    }
}
