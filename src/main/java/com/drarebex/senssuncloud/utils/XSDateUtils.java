package com.drarebex.senssuncloud.utils;

import java.util.Calendar;

/**
 * Week arithmetic for the weight record lists; weeks start on Monday, times are milliseconds.
 */
public class XSDateUtils {

    private XSDateUtils() {
    }

    /** 00:00:00.000 of the Monday of the week that holds the time. */
    public static long getStartTimeOfWeek(long time) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        int sinceMonday = (c.get(Calendar.DAY_OF_WEEK) + 5) % 7;
        c.add(Calendar.DAY_OF_MONTH, -sinceMonday);
        return c.getTimeInMillis();
    }

    /** 23:59:59.999 of the Sunday of the week that holds the time. */
    public static long getEndTimeOfWeek(long time) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(getStartTimeOfWeek(time));
        c.add(Calendar.DAY_OF_MONTH, 7);
        return c.getTimeInMillis() - 1;
    }

    public static boolean isThisWeek(long time) {
        return getStartTimeOfWeek(time) == getStartTimeOfWeek(System.currentTimeMillis());
    }

    public static boolean isLastWeek(long time) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(getStartTimeOfWeek(System.currentTimeMillis()));
        c.add(Calendar.DAY_OF_MONTH, -7);
        return getStartTimeOfWeek(time) == c.getTimeInMillis();
    }
}
