/*
 * Plain holder for a quiet-hours window that defaults to 22:00 until 07:00 and is off.
 */
package com.solmeza.multi.nativedatabase;

/**
 * The IDO band's quiet hours and whether they are on.
 */
public class DoNotDisturb {
    /**
     * False by default, so a new object has quiet hours off even though the hours are already
     * filled in.
     */
    private boolean onOFf;
    /**
     * The window may cross midnight: the default starts at 22:00 and ends at 07:00, with both
     * minutes 0.
     */
    private int startHour = 22;
    private int startMinute;
    private int endHour = 7;
    private int endMinute;

    public DoNotDisturb() {
    }

    public boolean getOnOFf() {
        return onOFf;
    }

    public void setOnOFf(boolean onOFf) {
        this.onOFf = onOFf;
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
}
