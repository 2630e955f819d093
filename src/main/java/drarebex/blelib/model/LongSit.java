package drarebex.blelib.model;

/**
 * The band's sit-too-long reminder: a daily window, the interval in minutes and the repeat mask as
 * eight bits of text (bit 7 on/off, bits 0 to 6 Monday to Sunday). Saved as JSON in the settings.
 */
public class LongSit {
    private Integer startHour = 8;
    private Integer startMinute = 0;
    private Integer endHour = 18;
    private Integer endMinute = 30;
    private int interval = 60;
    private String repeat = "11111111";

    public LongSit() {
    }

    public LongSit(Integer startHour, Integer startMinute, Integer endHour, Integer endMinute, int interval, String repeat) {
        this.startHour = startHour;
        this.startMinute = startMinute;
        this.endHour = endHour;
        this.endMinute = endMinute;
        this.interval = interval;
        this.repeat = repeat;
    }

    public Integer getStartHour() {
        return startHour;
    }

    public void setStartHour(Integer startHour) {
        this.startHour = startHour;
    }

    public Integer getStartMinute() {
        return startMinute;
    }

    public void setStartMinute(Integer startMinute) {
        this.startMinute = startMinute;
    }

    public Integer getEndHour() {
        return endHour;
    }

    public void setEndHour(Integer endHour) {
        this.endHour = endHour;
    }

    public Integer getEndMinute() {
        return endMinute;
    }

    public void setEndMinute(Integer endMinute) {
        this.endMinute = endMinute;
    }

    public int getInterval() {
        return interval;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public String getRepeat() {
        return repeat;
    }

    public void setRepeat(String repeat) {
        this.repeat = repeat;
    }

    /**
     * The repeat text read as a binary byte, "10000011" giving 0x83.
     */
    public int repeatByte() {
        return Integer.parseInt(repeat, 2);
    }
}
