package com.solmeza.multi.nativedatabase;

import java.util.ArrayList;

/**
 * The readings of one HealthHeartRate day.
 */
public class HealthHeartRateAndItems {
    public ArrayList<HealthHeartRateItem> items = new ArrayList<>();
}
