package com.util.Toast;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts; a new one replaces the one still showing.
 */
public class ToastUtil {

    private static Toast toast;
    private static Context appContext;

    /** Keeps the application's context, which the toasts are shown with. */
    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static void showToast(Context context, String text) {
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(appContext != null ? appContext : context.getApplicationContext(), text, Toast.LENGTH_SHORT);
        toast.show();
    }

    public static void showToast(Context context, int resId) {
        showToast(context, context.getString(resId));
    }
}
