package com.drarebex.senssuncloud.widget;

import android.content.Context;
import android.util.AttributeSet;

public class BloodPressureChartView extends android.view.View {
    public BloodPressureChartView(Context context) {
        super(context);
    }

    public BloodPressureChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
