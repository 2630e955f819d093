package com.solmeza.multi.nativedatabase;

import java.util.ArrayList;

/**
 * The slots of one HealthSport day.
 */
public class HealthSportAndItems {
    public ArrayList<HealthSportItem> items = new ArrayList<>();
}
