/*
 * Mutable bean for one night's summary, stored by healthSleepDao. It holds a record id, an upload
 * flag, a further id, the date and hour and minute the night ended, total minutes, and counts and
 * minutes for the sleep stages, plus a Date. The fifteen-argument constructor fills every field in
 * declaration order, while the setters change one field at a time.
 */
package com.solmeza.multi.nativedatabase;

import java.util.Date;

/**
 * One night as the IDO band reports it, filed under the day it ended; kept by healthSleepDao.
 */
public class healthSleep {
    /**
     * A primitive long, so a new object has id 0 rather than null.
     */
    private long dId;
    /**
     * Starts false on a new object and changes only through the setter or the full constructor.
     */
    private boolean isUpload;
    private long sleepDataId;
    private int year;
    private int month;
    private int day;
    /**
     * The end time as separate hour and minute, for example 6 and 45 for 06:45; year, month and
     * day above give the end date.
     */
    private int sleepEndedTimeH;
    private int sleepEndedTimeM;
    /**
     * Held apart from the stage minutes below; nothing here derives one from the others. For
     * example, 420 total with 300 light and 90 deep leaves 30 minutes in neither stage field.
     */
    private int totalSleepMinutes;
    /**
     * These three fields count stage episodes; the minutes spent in each stage sit in the fields
     * after them.
     */
    private int lightSleepCount;
    private int deepSleepCount;
    private int awakeCount;
    private int lightSleepMinutes;
    private int deepSleepMinutes;
    /**
     * Kept next to the int date fields and not derived from them; it is null until set, and get
     * and set pass the same object without a copy.
     */
    private Date date;

    public healthSleep() {
    }

    /**
     * Arguments follow field order; most are ints, so a swapped pair still compiles and silently
     * stores values in the wrong fields.
     */
    public healthSleep(long dId, boolean isUpload, long sleepDataId, int year, int month, int day, int sleepEndedTimeH, int sleepEndedTimeM, int totalSleepMinutes, int lightSleepCount, int deepSleepCount, int awakeCount, int lightSleepMinutes, int deepSleepMinutes, Date date) {
        this.dId = dId;
        this.isUpload = isUpload;
        this.sleepDataId = sleepDataId;
        this.year = year;
        this.month = month;
        this.day = day;
        this.sleepEndedTimeH = sleepEndedTimeH;
        this.sleepEndedTimeM = sleepEndedTimeM;
        this.totalSleepMinutes = totalSleepMinutes;
        this.lightSleepCount = lightSleepCount;
        this.deepSleepCount = deepSleepCount;
        this.awakeCount = awakeCount;
        this.lightSleepMinutes = lightSleepMinutes;
        this.deepSleepMinutes = deepSleepMinutes;
        this.date = date;
    }

    public long getDId() {
        return dId;
    }

    public void setDId(long dId) {
        this.dId = dId;
    }

    public boolean getIsUpload() {
        return isUpload;
    }

    public void setIsUpload(boolean isUpload) {
        this.isUpload = isUpload;
    }

    public long getSleepDataId() {
        return sleepDataId;
    }

    public void setSleepDataId(long sleepDataId) {
        this.sleepDataId = sleepDataId;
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

    public int getSleepEndedTimeH() {
        return sleepEndedTimeH;
    }

    public void setSleepEndedTimeH(int sleepEndedTimeH) {
        this.sleepEndedTimeH = sleepEndedTimeH;
    }

    public int getSleepEndedTimeM() {
        return sleepEndedTimeM;
    }

    public void setSleepEndedTimeM(int sleepEndedTimeM) {
        this.sleepEndedTimeM = sleepEndedTimeM;
    }

    public int getTotalSleepMinutes() {
        return totalSleepMinutes;
    }

    public void setTotalSleepMinutes(int totalSleepMinutes) {
        this.totalSleepMinutes = totalSleepMinutes;
    }

    public int getLightSleepCount() {
        return lightSleepCount;
    }

    public void setLightSleepCount(int lightSleepCount) {
        this.lightSleepCount = lightSleepCount;
    }

    public int getDeepSleepCount() {
        return deepSleepCount;
    }

    public void setDeepSleepCount(int deepSleepCount) {
        this.deepSleepCount = deepSleepCount;
    }

    public int getAwakeCount() {
        return awakeCount;
    }

    public void setAwakeCount(int awakeCount) {
        this.awakeCount = awakeCount;
    }

    public int getLightSleepMinutes() {
        return lightSleepMinutes;
    }

    public void setLightSleepMinutes(int lightSleepMinutes) {
        this.lightSleepMinutes = lightSleepMinutes;
    }

    public int getDeepSleepMinutes() {
        return deepSleepMinutes;
    }

    public void setDeepSleepMinutes(int deepSleepMinutes) {
        this.deepSleepMinutes = deepSleepMinutes;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }
}
