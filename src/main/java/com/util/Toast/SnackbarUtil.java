package com.util.Toast;

import android.content.Context;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

/**
 * Snackbars in a given background colour; a new one replaces the one showing.
 */
public class SnackbarUtil {

    public static Snackbar showSnackbar(Context context, View view, int colorRes, String text) {
        return show(context, view, colorRes, text, Snackbar.LENGTH_SHORT, false);
    }

    public static Snackbar showSnackbar(Context context, View view, int colorRes, int textRes) {
        return showSnackbar(context, view, colorRes, context.getString(textRes));
    }

    /**
     * Stays until the next snackbar replaces it, e.g. while a setting goes to the band;
     * withProgress adds a spinner beside the text.
     */
    public static Snackbar showSnackbarIndefinite(Context context, View view, boolean withProgress, int colorRes, int textRes) {
        return show(context, view, colorRes, context.getString(textRes), Snackbar.LENGTH_INDEFINITE, withProgress);
    }

    private static Snackbar show(Context context, View view, int colorRes, String text, int duration, boolean withProgress) {
        Snackbar snackbar = Snackbar.make(view, text, duration);
        snackbar.getView().setBackgroundColor(ContextCompat.getColor(context, colorRes));
        if (withProgress) {
            ViewGroup content = (ViewGroup) ((ViewGroup) snackbar.getView()).getChildAt(0);
            ProgressBar progressBar = new ProgressBar(context);
            int size = (int) (24 * context.getResources().getDisplayMetrics().density);
            content.addView(progressBar, 0, new ViewGroup.LayoutParams(size, size));
        }
        snackbar.show();
        return snackbar;
    }
}
