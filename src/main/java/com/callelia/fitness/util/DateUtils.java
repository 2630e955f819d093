/*
 * Formats, parses and compares dates as strings at day or second precision, and also builds
 * relative-age labels, media durations and day numbers. Parsing and formatting go through format,
 * which makes a fresh SimpleDateFormat on each call, so no two calls share a formatter instance.
 * Parse failures become null, 0, an empty string or the original text rather than exceptions.
 * String conversion and comparison try the full timestamp pattern first and fall back to
 * date-only. Day numbers count calendar days in the device time zone and drive the day difference
 * used by getDisTime.
 */
package com.callelia.fitness.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具类
 */
public class DateUtils {

    public static final String DATE_PATTERN = "yyyy-MM-dd";
    public static final String TIME_PATTERN = "yyyy-MM-dd HH:mm:ss";

    public static final SimpleDateFormat formatter = new SimpleDateFormat(DATE_PATTERN, Locale.CHINA);
    public static final SimpleDateFormat timeFormatter = new SimpleDateFormat(TIME_PATTERN, Locale.CHINA);

    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    private static final String[] WEEK_DAYS = {"日", "一", "二", "三", "四", "五", "六"};

    private static SimpleDateFormat format(String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA);
    }

    public static String getCurrentDate() {
        return getCurrentDate(DATE_PATTERN);
    }

    public static String getCurrentDate(String pattern) {
        return format(pattern).format(new Date());
    }

    public static long getCurrentLong() {
        return System.currentTimeMillis();
    }

    public static String getCurrentTime() {
        return getCurrentDate(TIME_PATTERN);
    }

    /** "yyyy-MM-dd" 转 Date，格式不符时为 null */
    public static Date parseDate(String date) {
        return convertString2Date(date, DATE_PATTERN);
    }

    public static Date defaultParse(String date) {
        return parseDate(date);
    }

    /**
     * Empty input or text that does not match gives null. DateFormat.parse reads only a matching
     * prefix, so a full timestamp still parses under the date-only pattern, with its time dropped.
     */
    public static Date convertString2Date(String date, String pattern) {
        if (StringUtils.isEmpty(date)) {
            return null;
        }
        try {
            return format(pattern).parse(date);
        } catch (ParseException e) {
            return null;
        }
    }

    /** 按 pattern 解析后转毫秒，解析失败为 0 */
    public static long date2long(String date, String pattern) {
        Date d = convertString2Date(date, pattern);
        return d == null ? 0 : d.getTime();
    }

    public static String formatDate(Date date) {
        return formatDate(date, DATE_PATTERN);
    }

    public static String formatDate(Date date, String pattern) {
        if (date == null) {
            return "";
        }
        return format(pattern).format(date);
    }

    public static String convertDate(Date date) {
        return formatDate(date, DATE_PATTERN);
    }

    public static String convertDate(long time, String pattern) {
        return formatDate(new Date(time), pattern);
    }

    /** 时间串（yyyy-MM-dd 或 yyyy-MM-dd HH:mm:ss）按 pattern 输出 */
    public static String convertDate(String time, String pattern) {
        return convertStr2Str(time, pattern);
    }

    public static String formatDateString(String date, String pattern) {
        return convertStr2Str(date, pattern);
    }

    /**
     * 把 "yyyy-MM-dd HH:mm:ss" 或 "yyyy-MM-dd" 的时间串转成 pattern 格式；都不符时原样返回。
     */
    public static String convertStr2Str(String date, String pattern) {
        if (StringUtils.isEmpty(date)) {
            return "";
        }
        Date d = parseTime(date);
        // Text that cannot be parsed is passed through unchanged rather than blanked.
        return d == null ? date : formatDate(d, pattern);
    }

    /**
     * 时间 date 不早于 reference 时为 true（两者为 yyyy-MM-dd HH:mm:ss 或 yyyy-MM-dd）；
     * 任何一个解析不了时为 false。
     */
    public static boolean compareDates(String date, String reference) {
        Date d = parseTime(date);
        Date r = parseTime(reference);
        // Equal instants count as not earlier, so comparing a time with itself returns true.
        return d != null && r != null && !d.before(r);
    }

    /**
     * Order matters: the date-only pattern would also accept a full timestamp and drop its time,
     * so the longer pattern must go first.
     */
    private static Date parseTime(String time) {
        Date d = convertString2Date(time, TIME_PATTERN);
        return d != null ? d : convertString2Date(time, DATE_PATTERN);
    }

    /** 毫秒时间戳转 "yyyy-MM-dd HH:mm" */
    public static String convertDateBylon(long time) {
        return formatDate(new Date(time), "yyyy-MM-dd HH:mm");
    }

    /** 星期几的汉字：日、一……六 */
    public static String getWeekOfDate(Date date) {
        // With a null date the calendar keeps the current moment from Calendar.getInstance.
        Calendar cal = Calendar.getInstance();
        if (date != null) {
            cal.setTime(date);
        }
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, hence the -1 when indexing
        // WEEK_DAYS.
        return WEEK_DAYS[cal.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /** 播放时长：毫秒转 mm:ss，一小时以上 HH:mm:ss */
    public static String generateTime(long time) {
        // Example: 3,725,000 ms is 3725 s, which gives 1 h, 2 min and 5 s, shown as 01:02:05;
        // under an hour the hours field is left out. The int cast drops partial seconds.
        int totalSeconds = (int) (time / 1000);
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        return hours > 0 ? String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds)
                : String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }

    /**
     * 距今多久：刚刚、x分钟前、x小时前、昨天、x天前，超过一周显示日期。
     */
    public static String getDisTime(Date date) {
        if (date == null) {
            return "";
        }
        // A date in the future gives a negative diff, which is below MINUTE and so is labelled
        // just now.
        long diff = System.currentTimeMillis() - date.getTime();
        if (diff < MINUTE) {
            return "刚刚";
        }
        if (diff < HOUR) {
            return diff / MINUTE + "分钟前";
        }
        if (diff < DAY) {
            return diff / HOUR + "小时前";
        }
        // Beyond 24 hours the label switches to counting calendar days, so anything one midnight
        // back reads yesterday and up to six days back reads x days ago.
        long days = subtractDateByDay(date, new Date());
        if (days <= 1) {
            return "昨天";
        }
        if (days < 7) {
            return days + "天前";
        }
        return formatDate(date, DATE_PATTERN);
    }

    /** 两个日期相差的自然天数（end - start） */
    public static long subtractDateByDay(Date start, Date end) {
        // Both dates are first reduced to yyyy-MM-dd text, so the time of day is ignored: 23:59 on
        // one day and 00:01 on the next differ by 1. A null date formats to empty text and maps to
        // -1.
        return (getDayTaskCode(formatDate(end)) - getDayTaskCode(formatDate(start)));
    }

    /** 日期编号：从 1970-01-01 起的天数，同一天同一编号 */
    public static int getDayTaskCode(String date) {
        // Empty or unparseable text returns -1.
        Date d = parseDate(date);
        if (d == null) {
            return -1;
        }
        Calendar cal = Calendar.getInstance();
        cal.setTime(d);
        // Adding the zone and daylight offsets to the UTC millis puts local midnight on an exact
        // multiple of DAY. In UTC+8, local midnight is 8 h before a UTC day boundary, and adding
        // those 8 h lands it exactly on the boundary.
        long local = d.getTime() + cal.get(Calendar.ZONE_OFFSET) + cal.get(Calendar.DST_OFFSET);
        // floorDiv keeps days before 1970 counting down instead of rounding toward zero.
        return (int) Math.floorDiv(local, DAY);
    }

    public static int getTodayTaskCode() {
        return getDayTaskCode(getCurrentDate());
    }
}
