package com.callelia.fitness.view;

import android.content.Context;
import android.util.AttributeSet;

/** One month page of the weight calendar: seven columns of days, as tall as its six weeks. */
public class BodyPhyCalendarGridView extends ScrollGridView {

    public BodyPhyCalendarGridView(Context context) {
        this(context, null);
    }

    public BodyPhyCalendarGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNumColumns(7);
        setStretchMode(STRETCH_COLUMN_WIDTH);
        setVerticalSpacing(0);
        setHorizontalSpacing(0);
    }
}
