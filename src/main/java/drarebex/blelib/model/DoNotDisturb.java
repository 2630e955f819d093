/*
 * Stores quiet hours as four ints plus an on flag. By default they run from 22:00 to 07:00 and are
 * off, so a new instance crosses midnight with its end before its start; nothing checks ranges or
 * order.
 */
package drarebex.blelib.model;

/**
 * The band's quiet hours, from start to end, and whether they are on. Saved as JSON in the
 * settings.
 */
public class DoNotDisturb {
    private int startHour = 22;
    private int startMinute = 0;
    private int endHour = 7;
    private int endMinute = 0;
    /**
     * Defaults to false, which both band protocols send as data byte 0, ahead of the four time
     * values.
     */
    private boolean open;

    public DoNotDisturb() {
    }

    /**
     * Takes start, then end, then the flag; the protocol frames put the flag first instead.
     */
    public DoNotDisturb(int startHour, int startMinute, int endHour, int endMinute, boolean open) {
        this.startHour = startHour;
        this.startMinute = startMinute;
        this.endHour = endHour;
        this.endMinute = endMinute;
        this.open = open;
    }

    public int getStartHour() {
        return startHour;
    }

    public void setStartHour(int startHour) {
        this.startHour = startHour;
    }

    public int getStartMinute() {
        return startMinute;
    }

    public void setStartMinute(int startMinute) {
        this.startMinute = startMinute;
    }

    public int getEndHour() {
        return endHour;
    }

    public void setEndHour(int endHour) {
        this.endHour = endHour;
    }

    public int getEndMinute() {
        return endMinute;
    }

    public void setEndMinute(int endMinute) {
        this.endMinute = endMinute;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }
}
