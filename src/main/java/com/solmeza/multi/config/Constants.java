package com.solmeza.multi.config;

/**
 * Values the IDO band settings use.
 */
public class Constants {
    /**
     * Display modes of the band's screen.
     */
    public static final int HORIZONTAL_SCREEN_MODE = 1;
    public static final int VERTICAL_SCREEN_MODE = 2;
}
