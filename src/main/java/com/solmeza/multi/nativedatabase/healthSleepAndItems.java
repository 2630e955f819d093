package com.solmeza.multi.nativedatabase;

import java.util.ArrayList;

/**
 * The stages of one healthSleep night.
 */
public class healthSleepAndItems {
    public ArrayList<healthSleepItem> items = new ArrayList<>();
}
