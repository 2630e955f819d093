package com.drarebex.senssuncloud.widget;

import android.content.Context;
import android.util.AttributeSet;

public class HorizontalProgressBarWithNumber extends android.widget.ProgressBar {
    public HorizontalProgressBarWithNumber(Context context) {
        super(context);
    }

    public HorizontalProgressBarWithNumber(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
