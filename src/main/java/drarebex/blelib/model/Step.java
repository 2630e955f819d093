/*
 * Holds one day's step totals (steps, active time, calories, distance) with a list of StepItem
 * entries, through plain getters and setters. toString prints the totals and then, via getString,
 * each entry's own text on its own line.
 */
package drarebex.blelib.model;

import java.util.List;

public class Step {
    private int year;
    private int month;
    private int day;
    private int TotalStep;
    private int TotalActiveTime;
    private int TotalCalory;
    private int TotalDistance;
    private List<StepItem> list;

    public Step() {
    }

    /**
     * Stores the list reference as given, so later changes to that list show in this object.
     */
    public Step(int year, int month, int day, int totalStep, int totalActiveTime, int totalCalory, int totalDistance, List<StepItem> list) {
        this.year = year;
        this.month = month;
        this.day = day;
        TotalStep = totalStep;
        TotalActiveTime = totalActiveTime;
        TotalCalory = totalCalory;
        TotalDistance = totalDistance;
        this.list = list;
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

    public int getTotalStep() {
        return TotalStep;
    }

    public void setTotalStep(int totalStep) {
        TotalStep = totalStep;
    }

    public int getTotalActiveTime() {
        return TotalActiveTime;
    }

    public void setTotalActiveTime(int totalActiveTime) {
        TotalActiveTime = totalActiveTime;
    }

    public int getTotalCalory() {
        return TotalCalory;
    }

    public void setTotalCalory(int totalCalory) {
        TotalCalory = totalCalory;
    }

    public int getTotalDistance() {
        return TotalDistance;
    }

    public void setTotalDistance(int totalDistance) {
        TotalDistance = totalDistance;
    }

    public List<StepItem> getList() {
        return list;
    }

    public void setList(List<StepItem> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        // Needs a non-null list: the no-argument constructor leaves it null, so setList must run
        // first or the for-each in getString throws NullPointerException.
        return "Heart{" +
                "year=" + year +
                ", month=" + month +
                ", day=" + day +
                ", TotalStep=" + TotalStep +
                ", TotalActiveTime=" + TotalActiveTime +
                ", TotalCalory=" + TotalCalory +
                ", TotalDistance=" + TotalDistance +
                ", list=" +getString(list) +
                '}';
    }

    /**
     * Appends each item's toString followed by a newline, so an empty list gives an empty string
     * and two items give two lines, each ending in a newline.
     */
    private String getString(List<StepItem> list) {
        String str="";
        for (StepItem stepItem:list) {
            str+=stepItem.toString()+"\n";
        }
        return str;
    }

}
