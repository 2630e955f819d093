/*
 * Plain bean for three zone thresholds, all 0 until they are set.
 */
package com.solmeza.multi.nativedatabase;

/**
 * The heart-rate zones the band shows: fat burning, aerobic and limit thresholds in beats a minute.
 */
public class HeartRateInterval {
    /**
     * The setters accept any int, and nothing here keeps the three thresholds in rising order.
     */
    private int burnFatThreshold;
    private int aerobicThreshold;
    private int limintThreshold;

    public HeartRateInterval() {
    }

    public int getBurnFatThreshold() {
        return burnFatThreshold;
    }

    public void setBurnFatThreshold(int burnFatThreshold) {
        this.burnFatThreshold = burnFatThreshold;
    }

    public int getAerobicThreshold() {
        return aerobicThreshold;
    }

    public void setAerobicThreshold(int aerobicThreshold) {
        this.aerobicThreshold = aerobicThreshold;
    }

    public int getLimintThreshold() {
        return limintThreshold;
    }

    public void setLimintThreshold(int limintThreshold) {
        this.limintThreshold = limintThreshold;
    }
}
