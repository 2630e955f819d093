/*
 * Mutable bean for one slot, filled through plain setters.
 */
package com.solmeza.multi.nativedatabase;

import java.util.Date;

/**
 * One slot of a day's sport: its start and what was done in it.
 */
public class HealthSportItem {
    /**
     * The slot's start; it stays null until setDate is called, and getDate and setDate hand over
     * the same Date object, so later changes to it show here.
     */
    private Date date;
    /**
     * Amounts for this slot alone; the day's totals sit in HealthSport.
     */
    private int stepCount;
    private int activeTime;
    private int calory;
    private int distance;

    public HealthSportItem() {
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public int getStepCount() {
        return stepCount;
    }

    public void setStepCount(int stepCount) {
        this.stepCount = stepCount;
    }

    public int getActiveTime() {
        return activeTime;
    }

    public void setActiveTime(int activeTime) {
        this.activeTime = activeTime;
    }

    public int getCalory() {
        return calory;
    }

    public void setCalory(int calory) {
        this.calory = calory;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }
}
