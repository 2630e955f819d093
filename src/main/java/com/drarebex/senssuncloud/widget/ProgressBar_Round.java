package com.drarebex.senssuncloud.widget;

import android.content.Context;
import android.util.AttributeSet;

public class ProgressBar_Round extends android.view.View {
    public ProgressBar_Round(Context context) {
        super(context);
    }

    public ProgressBar_Round(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
