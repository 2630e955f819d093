package drarebex.blelib.model;

import java.util.List;

/**
 * One night's sleep, filed under the day it ended, with begin and end as "yyyyMMddHHmm".
 */
public class Sleep {
    private int year;
    private int month;
    private int day;
    private String beginDate;
    private String endDate;
    private int deepSleepMinutes;
    private int lightSleepMinutes;
    private int totalSleepMinutes;
    private List<SleepItem> list;

    public Sleep() {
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

    public String getBeginDate() {
        return beginDate;
    }

    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public int getDeepSleepMinutes() {
        return deepSleepMinutes;
    }

    public void setDeepSleepMinutes(int deepSleepMinutes) {
        this.deepSleepMinutes = deepSleepMinutes;
    }

    public int getLightSleepMinutes() {
        return lightSleepMinutes;
    }

    public void setLightSleepMinutes(int lightSleepMinutes) {
        this.lightSleepMinutes = lightSleepMinutes;
    }

    public int getTotalSleepMinutes() {
        return totalSleepMinutes;
    }

    public void setTotalSleepMinutes(int totalSleepMinutes) {
        this.totalSleepMinutes = totalSleepMinutes;
    }

    public List<SleepItem> getList() {
        return list;
    }

    public void setList(List<SleepItem> list) {
        this.list = list;
    }

    /**
     * Hour of the end time, read from endDate.
     */
    public int getSleepEndedTimeH() {
        return Integer.parseInt(endDate.substring(8, 10));
    }

    public int getSleepEndedTimeM() {
        return Integer.parseInt(endDate.substring(10, 12));
    }
}
