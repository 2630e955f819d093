// Part of the band stand-ins (see IdoBand, YcBand): the days a band has gathered, from the values
// it is given: each quarter hour's steps from midnight, heart readings, and the night that ends
// on the day (segments of light or deep sleep, or awake). Distance and calories follow the steps
// (70 cm and 0.04 kcal a step).
package devices;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

class BandDays {

    static final int DEEP = 1;
    static final int LIGHT = 2;
    static final int AWAKE = 3;

    static class Day {
        final Calendar date;
        int[] quarters = new int[0];
        int restingHeart;
        int[] heartEveryQuarter = new int[0];
        /** Pairs of (DEEP, LIGHT or AWAKE, minutes), in order; the night ends at wakeHour:wakeMinute. */
        int[] night = new int[0];
        int wakeHour = 7, wakeMinute;
        boolean sent;

        Day(Calendar date) {
            this.date = midnight(date);
        }

        int steps() {
            int sum = 0;
            for (int q : quarters) {
                sum += q;
            }
            return sum;
        }

        int minutes(int kind) {
            int sum = 0;
            for (int i = 0; i < night.length; i += 2) {
                sum += night[i] == kind ? night[i + 1] : 0;
            }
            return sum;
        }

        int count(int kind) {
            int n = 0;
            for (int i = 0; i < night.length; i += 2) {
                n += night[i] == kind ? 1 : 0;
            }
            return n;
        }

        /** The night's start: its end less all its minutes. */
        Calendar sleepStart() {
            Calendar start = (Calendar) date.clone();
            start.set(Calendar.HOUR_OF_DAY, wakeHour);
            start.set(Calendar.MINUTE, wakeMinute);
            start.add(Calendar.MINUTE, -(minutes(DEEP) + minutes(LIGHT) + minutes(AWAKE)));
            return start;
        }
    }

    final List<Day> days = new ArrayList<>();

    Day day(Calendar date) {
        Calendar midnight = midnight(date);
        for (Day d : days) {
            if (d.date.equals(midnight)) {
                return d;
            }
        }
        Day d = new Day(midnight);
        days.add(d);
        return d;
    }

    static int metres(int steps) {
        return steps * 7 / 10;
    }

    static int kcal(int steps) {
        return steps / 25;
    }

    static Calendar midnight(Calendar date) {
        Calendar day = (Calendar) date.clone();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        return day;
    }
}
