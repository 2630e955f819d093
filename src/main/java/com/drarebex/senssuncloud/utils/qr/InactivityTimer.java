package com.drarebex.senssuncloud.utils.qr;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Closes the scanning screen after five minutes without a scan, to spare the battery.
 */
public class InactivityTimer {
    private static final long INACTIVITY_DELAY_MS = 5 * 60 * 1000L;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable finish;

    public InactivityTimer(final Activity activity) {
        finish = new Runnable() {
            @Override
            public void run() {
                activity.finish();
            }
        };
        onActivity();
    }

    /** Starts the five minutes again. */
    public void onActivity() {
        handler.removeCallbacks(finish);
        handler.postDelayed(finish, INACTIVITY_DELAY_MS);
    }

    public void shutdown() {
        handler.removeCallbacks(finish);
    }
}
