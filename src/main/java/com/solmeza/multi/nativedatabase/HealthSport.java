/*
 * Mutable bean for one day's totals, filled field by field through setters; the no-argument
 * constructor leaves every value at 0 until it is set.
 */
package com.solmeza.multi.nativedatabase;

/**
 * One day of sport as the IDO band reports it in a health sync.
 */
public class HealthSport {
    /**
     * The date is held as three plain ints, and nothing here checks their ranges.
     */
    private int year;
    private int month;
    private int day;
    /**
     * The day's totals; HealthSportAndItems carries the slots behind them, but nothing here ties a
     * total to the sum of its slots.
     */
    private int totalStepCount;
    private int totalActiveTime;
    private int totalCalory;
    private int totalDistance;

    public HealthSport() {
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getTotalStepCount() {
        return totalStepCount;
    }

    public void setTotalStepCount(int totalStepCount) {
        this.totalStepCount = totalStepCount;
    }

    public int getTotalActiveTime() {
        return totalActiveTime;
    }

    public void setTotalActiveTime(int totalActiveTime) {
        this.totalActiveTime = totalActiveTime;
    }

    public int getTotalCalory() {
        return totalCalory;
    }

    public void setTotalCalory(int totalCalory) {
        this.totalCalory = totalCalory;
    }

    public int getTotalDistance() {
        return totalDistance;
    }

    public void setTotalDistance(int totalDistance) {
        this.totalDistance = totalDistance;
    }
}
