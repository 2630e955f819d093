package com.drarebex.senssuncloud.widget;

import android.content.Context;
import android.util.AttributeSet;

public class BodyRangeLineChartView extends android.view.View {
    public BodyRangeLineChartView(Context context) {
        super(context);
    }

    public BodyRangeLineChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
