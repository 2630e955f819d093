package com.solmeza.multi.nativedatabase;

/**
 * Whether the IDO band may ring the phone.
 */
public class FindPhone {
    private boolean onOff;

    public FindPhone() {
    }

    public FindPhone(boolean onOff) {
        this.onOff = onOff;
    }

    public boolean getOnOff() {
        return onOff;
    }

    public void setOnOff(boolean onOff) {
        this.onOff = onOff;
    }
}
