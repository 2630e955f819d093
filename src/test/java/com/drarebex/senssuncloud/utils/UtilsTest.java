package com.drarebex.senssuncloud.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.TimeZone;

/** Days between two dates: whole calendar days, also across a clock change of the phone's zone. */
public class UtilsTest {

    @Test
    public void daysBetweenDatesCountWholeDaysAcrossAClockChange() {
        TimeZone phone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Berlin")); // clocks go forward on 2024-03-31
        try {
            assertEquals(1, Utils.diffDate("2024-03-31", "2024-04-01"));
        } finally {
            TimeZone.setDefault(phone);
        }
    }
}
