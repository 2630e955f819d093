/*
 * Holds one step record: a date string with its step count, calories, distance and active time,
 * read and written through plain accessors. Step keeps a list of these and prints each through
 * toString.
 */
package drarebex.blelib.model;

public class StepItem {
    private String date;
    private int StepCount;
    private int Calory;
    private int Distance;
    private int ActiveTime;

    public StepItem() {}

    /**
     * Copies the five values into the fields in order; date is kept as given, with no parsing.
     */
    public StepItem(String date, int stepCount, int calory, int distance, int activeTime) {
        this.date = date;
        this.StepCount = stepCount;
        this.Calory = calory;
        this.Distance = distance;
        this.ActiveTime = activeTime;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getStepCount() {
        return StepCount;
    }

    public void setStepCount(int stepCount) {
        StepCount = stepCount;
    }

    public int getCalory() {
        return Calory;
    }

    public void setCalory(int calory) {
        Calory = calory;
    }

    public int getDistance() {
        return Distance;
    }

    public void setDistance(int distance) {
        Distance = distance;
    }

    public int getActiveTime() {
        return ActiveTime;
    }

    public void setActiveTime(int activeTime) {
        ActiveTime = activeTime;
    }

    @Override
    public String toString() {
        // Prints every field; a null date appears as the text null.
        return "SleepItem{" +", date=" + date +
                ", StepCount=" + StepCount +
                ", Calory=" + Calory +
                ", Distance=" + Distance +
                ", ActiveTime=" + ActiveTime +
                '}';
    }
}
