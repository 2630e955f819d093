/*
 * Bean for the live totals, with one setter per field.
 */
package com.solmeza.multi.nativedatabase;

/**
 * Today's totals so far: steps, calories (kcal) and distance (m).
 */
public class RealTimeHealthData {
    /**
     * All three start at 0 and hold whatever value the setter last received, with no accumulation.
     */
    private int totalStep;
    private int totalCalories;
    private int totalDistances;

    public RealTimeHealthData() {
    }

    public int getTotalStep() {
        return totalStep;
    }

    public void setTotalStep(int totalStep) {
        this.totalStep = totalStep;
    }

    public int getTotalCalories() {
        return totalCalories;
    }

    public void setTotalCalories(int totalCalories) {
        this.totalCalories = totalCalories;
    }

    public int getTotalDistances() {
        return totalDistances;
    }

    public void setTotalDistances(int totalDistances) {
        this.totalDistances = totalDistances;
    }
}
