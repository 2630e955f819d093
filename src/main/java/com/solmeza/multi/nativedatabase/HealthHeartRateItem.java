package com.solmeza.multi.nativedatabase;

/**
 * One heart-rate reading, offsetMinute minutes after the previous one (the first after midnight).
 */
public class HealthHeartRateItem {
    private int offsetMinute;
    private int heartRaveValue;

    public HealthHeartRateItem() {
    }

    public int getOffsetMinute() {
        return offsetMinute;
    }

    public void setOffsetMinute(int offsetMinute) {
        this.offsetMinute = offsetMinute;
    }

    public int getHeartRaveValue() {
        return heartRaveValue;
    }

    public void setHeartRaveValue(int heartRaveValue) {
        this.heartRaveValue = heartRaveValue;
    }
}
