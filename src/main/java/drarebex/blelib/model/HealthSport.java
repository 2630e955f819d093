/*
 * Holds one activity record as plain mutable fields; nothing is computed or checked, so each
 * getter returns exactly what the constructor or the matching setter last stored.
 */
package drarebex.blelib.model;

/**
 * One ten-minute record of band activity as the band hands it over, kept by DBTools.
 */
public class HealthSport {
    /**
     * Kept as text in whatever form the caller supplies; this class never parses it.
     */
    private String date;
    private int distance;
    private int stepCount;
    private int sportTime;
    private int hourStep;
    private int calory;
    private int activeTime;

    /**
     * Leaves date null and every count zero until the setters fill them.
     */
    public HealthSport() {
    }

    /**
     * Six int parameters follow date in field order, so swapping two of them still compiles and
     * silently stores values in the wrong fields.
     */
    public HealthSport(String date, int distance, int stepCount, int sportTime, int hourStep, int calory, int activeTime) {
        this.date = date;
        this.distance = distance;
        this.stepCount = stepCount;
        this.sportTime = sportTime;
        this.hourStep = hourStep;
        this.calory = calory;
        this.activeTime = activeTime;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public int getStepCount() {
        return stepCount;
    }

    public void setStepCount(int stepCount) {
        this.stepCount = stepCount;
    }

    public int getSportTime() {
        return sportTime;
    }

    public void setSportTime(int sportTime) {
        this.sportTime = sportTime;
    }

    public int getHourStep() {
        return hourStep;
    }

    public void setHourStep(int hourStep) {
        this.hourStep = hourStep;
    }

    public int getCalory() {
        return calory;
    }

    public void setCalory(int calory) {
        this.calory = calory;
    }

    public int getActiveTime() {
        return activeTime;
    }

    /**
     * Like every setter here, it overwrites the value as given, with no range check.
     */
    public void setActiveTime(int activeTime) {
        this.activeTime = activeTime;
    }
}
