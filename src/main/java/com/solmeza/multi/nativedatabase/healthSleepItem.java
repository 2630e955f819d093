package com.solmeza.multi.nativedatabase;

/**
 * One stage of a night: how long it lasted and its status (1 awake, 2 light, 3 deep).
 */
public class healthSleepItem {
    private int offsetMinute;
    private int sleepStatus;

    public healthSleepItem() {
    }

    public int getOffsetMinute() {
        return offsetMinute;
    }

    public void setOffsetMinute(int offsetMinute) {
        this.offsetMinute = offsetMinute;
    }

    public int getSleepStatus() {
        return sleepStatus;
    }

    public void setSleepStatus(int sleepStatus) {
        this.sleepStatus = sleepStatus;
    }
}
