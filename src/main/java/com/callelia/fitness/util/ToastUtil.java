/*
 * Every public method funnels into the private show with a duration. That method drops blank
 * messages, moves itself to the main thread, and keeps a single static Toast, cancelling the
 * previous one before showing the next.
 */
package com.callelia.fitness.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.callelia.fitness.main.ApplicationEx;

/**
 * 全局 Toast：在主线程显示，新的一条替换还在显示的上一条。
 */
public class ToastUtil {

    private static Toast sToast;

    public static void show(String msg) {
        show(msg, Toast.LENGTH_SHORT);
    }

    /** 警告提示（较长时间显示） */
    public static void showWarningToast(String msg) {
        show(msg, Toast.LENGTH_LONG);
    }

    public static void showFailureToast(String msg) {
        show(msg, Toast.LENGTH_SHORT);
    }

    public static void showCompleteToast(String msg) {
        show(msg, Toast.LENGTH_SHORT);
    }

    private static void show(final String msg, final int duration) {
        // Messages are dropped when blank or before the application instance exists, since the
        // Toast is built from that context.
        if (StringUtils.isEmpty(msg) || ApplicationEx.getInstance() == null) {
            return;
        }
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // A call off the main thread reposts itself to the main looper, where the checks run
            // again before the Toast is built.
            new Handler(Looper.getMainLooper()).post(() -> show(msg, duration));
            return;
        }
        // Cancelling the old Toast makes a rapid second message replace the first instead of
        // queuing behind it.
        if (sToast != null) {
            sToast.cancel();
        }
        sToast = Toast.makeText(ApplicationEx.getInstance(), msg, duration);
        sToast.show();
    }
}
