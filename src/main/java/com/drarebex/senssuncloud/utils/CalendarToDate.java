package com.drarebex.senssuncloud.utils;

import android.content.Context;
import android.text.format.DateFormat;

import java.util.Date;

/**
 * Writes dates for display in the user's language.
 */
public class CalendarToDate {

    private CalendarToDate() {
    }

    /** The day as the device writes a long date, for example "December 17, 2026". */
    public static String ToDateTime(Context context, Date date) {
        return DateFormat.getLongDateFormat(context).format(date);
    }
}
