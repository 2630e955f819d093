/*
 * Each level method logs to logcat under the given tag, or under TAG when none is passed. It then
 * appends the same line to that day's file through write, which every call shares under one lock.
 */
package com.util;

import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Log output: to logcat and, one file a day, under ROOT/DrarebexTmp/log (the folder the band
 * settings zip up to send).
 */
public class LOG {

    /**
     * Read once when the class loads; BitmapUtil also builds its share folder from it.
     */
    public static final String ROOT = Environment.getExternalStorageDirectory().getPath();
    private static final String TAG = "LOG";
    private static final String LOG_DIR = ROOT + "/DrarebexTmp/log";

    public static void v(String msg) {
        v(TAG, msg);
    }

    public static void v(String tag, String msg) {
        // String.valueOf turns a null message into "null" for logcat; write's string concatenation
        // does the same in the file.
        Log.v(tag, String.valueOf(msg));
        write("V", tag, msg);
    }

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
        write("D", tag, msg);
    }

    public static void i(String msg) {
        i(TAG, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
        write("I", tag, msg);
    }

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
        write("E", tag, msg);
    }

    public static void e(String tag, String msg, Throwable tr) {
        Log.e(tag, String.valueOf(msg), tr);
        write("E", tag, msg + "\n" + Log.getStackTraceString(tr));
    }

    /**
     * Synchronized so that lines from several threads don't interleave in the file. When the
     * folder can't be made, the line is dropped without notice.
     */
    private static synchronized void write(String level, String tag, String msg) {
        Date now = new Date();
        File dir = new File(LOG_DIR);
        if (!dir.exists() && !dir.mkdirs()) {
            return;
        }
        // Both stamps come from the same Date, so the file chosen and the time written agree even
        // across midnight.
        String day = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(now);
        String time = new SimpleDateFormat("HH:mm:ss.SSS", Locale.US).format(now);
        // The true argument opens the file for appending, so each call adds one line instead of
        // replacing the file.
        try (FileWriter w = new FileWriter(new File(dir, day + ".log"), true)) {
            w.write(time + " " + level + "/" + tag + ": " + msg + "\n");
        } catch (Exception ignored) {
            // Logging never breaks the caller.
        }
    }
}
