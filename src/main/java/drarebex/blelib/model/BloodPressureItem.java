/*
 * Holds one measurement as plain values; the date stays as unparsed text, and nothing checks its
 * format or the ranges of the readings.
 */
package drarebex.blelib.model;

/**
 * One blood-pressure measurement, at "yyyyMMddHHmm".
 */
public class BloodPressureItem {
    private String date;
    private int systolicValue;
    private int diatolicValue;
    private int silentHeart;

    public BloodPressureItem() {
    }

    /**
     * Sets all four fields at once. The no-argument form leaves the date null and every reading
     * zero.
     */
    public BloodPressureItem(String date, int systolicValue, int diatolicValue, int silentHeart) {
        this.date = date;
        this.systolicValue = systolicValue;
        this.diatolicValue = diatolicValue;
        this.silentHeart = silentHeart;
    }

    public String getDate() {
        return date;
    }

    /**
     * The text is stored as given, so a date in another form is not caught here.
     */
    public void setDate(String date) {
        this.date = date;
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
}
