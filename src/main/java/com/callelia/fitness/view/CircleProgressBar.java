package com.callelia.fitness.view;

import android.content.Context;
import android.util.AttributeSet;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;

/** The round progress bar of the training screens: the served CircularProgressBar, 0 to 100. */
public class CircleProgressBar extends CircularProgressBar {

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
