package com.drarebex.senssuncloud.widget;

import android.content.Context;
import android.util.AttributeSet;

public class SleepChartView extends android.view.View {
    public SleepChartView(Context context) {
        super(context);
    }

    public SleepChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
