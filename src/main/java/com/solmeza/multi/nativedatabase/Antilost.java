package com.solmeza.multi.nativedatabase;

/**
 * The IDO band's anti-lost setting: mode 0 off, 2 on.
 */
public class Antilost {
    private int mode;

    public Antilost() {
    }

    public Antilost(int mode) {
        this.mode = mode;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }
}
