package com.util.Calendar;

import java.util.Calendar;
import java.util.Date;

/**
 * Distances between two dates.
 */
public class DateDistance {

    /**
     * {days, hours, minutes, seconds} from one to two, absolute. With total each is the whole
     * distance in that unit (90 minutes: {0, 1, 90, 5400}); without, the parts (90 minutes:
     * {0, 1, 30, 0}).
     */
    public static long[] getDistanceTimes(Date one, Date two, boolean total) {
        long diff = Math.abs(two.getTime() - one.getTime()) / 1000;
        long day = diff / 86400;
        if (total) {
            return new long[]{day, diff / 3600, diff / 60, diff};
        }
        return new long[]{day, diff % 86400 / 3600, diff % 3600 / 60, diff % 60};
    }

    /** Whole {years, months, days} from earlier to later (the order of the arguments is free). */
    public static long[] getDistanceDate(Date one, Date two) {
        Calendar from = Calendar.getInstance();
        Calendar to = Calendar.getInstance();
        if (one.before(two)) {
            from.setTime(one);
            to.setTime(two);
        } else {
            from.setTime(two);
            to.setTime(one);
        }
        long years = to.get(Calendar.YEAR) - from.get(Calendar.YEAR);
        long months = to.get(Calendar.MONTH) - from.get(Calendar.MONTH);
        long days = to.get(Calendar.DAY_OF_MONTH) - from.get(Calendar.DAY_OF_MONTH);
        if (days < 0) {
            months--;
            Calendar prev = (Calendar) to.clone();
            prev.add(Calendar.MONTH, -1);
            days += Math.max(prev.getActualMaximum(Calendar.DAY_OF_MONTH), from.get(Calendar.DAY_OF_MONTH));
        }
        if (months < 0) {
            years--;
            months += 12;
        }
        return new long[]{years, months, days};
    }
}
