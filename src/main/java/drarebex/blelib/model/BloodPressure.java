/*
 * Groups one day's blood pressure: the date as three separate ints, the systolic, diatolic and
 * silentHeart values of the last measurement, and the day's list of items.
 */
package drarebex.blelib.model;

import java.util.List;

/**
 * One day's blood pressure: the last measurement's values and all measurements of the day.
 */
public class BloodPressure {
    private int year;
    private int month;
    private int day;
    private int systolicValue;
    private int diatolicValue;
    private int silentHeart;
    /**
     * Null until setList is called; setList keeps the given reference and getList returns that
     * same list, so the caller and this object share it.
     */
    private List<BloodPressureItem> list;

    /**
     * Leaves every number zero and the list null for the setters to fill; nothing here checks the
     * ranges of the date or the readings.
     */
    public BloodPressure() {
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

    public int getSystolicValue() {
        return systolicValue;
    }

    public void setSystolicValue(int systolicValue) {
        this.systolicValue = systolicValue;
    }

    public int getDiatolicValue() {
        return diatolicValue;
    }

    public void setDiatolicValue(int diatolicValue) {
        this.diatolicValue = diatolicValue;
    }

    public int getSilentHeart() {
        return silentHeart;
    }

    public void setSilentHeart(int silentHeart) {
        this.silentHeart = silentHeart;
    }

    public List<BloodPressureItem> getList() {
        return list;
    }

    public void setList(List<BloodPressureItem> list) {
        this.list = list;
    }
}
