package com.drarebex.senssuncloud.widget;

import android.content.Context;
import android.util.AttributeSet;

public class HeartChartView extends android.view.View {
    public HeartChartView(Context context) {
        super(context);
    }

    public HeartChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
