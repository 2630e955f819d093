package com.drarebex.senssuncloud.widget;

import android.content.Context;
import android.util.AttributeSet;

public class HalfProgressView extends android.view.View {
    public HalfProgressView(Context context) {
        super(context);
    }

    public HalfProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
