package com.solmeza.multi.nativedatabase;

/**
 * One day of heart rate as the IDO band reports it: the resting rate and the day.
 */
public class HealthHeartRate {
    private int year;
    private int month;
    private int day;
    private int silentHeart;

    public HealthHeartRate() {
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

    public int getSilentHeart() {
        return silentHeart;
    }

    public void setSilentHeart(int silentHeart) {
        this.silentHeart = silentHeart;
    }
}
