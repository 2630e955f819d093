package com.drarebex.senssuncloud.widget;

import android.app.Activity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.Locale;

/**
 * The time chooser of the pop-ups: the times of a day every quarter of an hour, the shown one
 * checked; confirming writes the choice, as HH:mm, into the shown text.
 */
public class WheelViewTime {

    private WheelViewTime() {
    }

    public static void timeView(View menuView, Activity activity, PopupWindow pop, final TextView shown) {
        final String[] times = new String[24 * 4];
        int current = -1;
        for (int i = 0; i < times.length; i++) {
            times[i] = String.format(Locale.ENGLISH, "%02d:%02d", i / 4, i % 4 * 15);
            if (times[i].contentEquals(shown.getText())) {
                current = i;
            }
        }
        WheelViewSelect.choose(menuView, activity, pop, times, current, new WheelViewSelect.Chosen() {
            @Override
            public void on(int index) {
                shown.setText(times[index]);
            }
        });
    }
}
