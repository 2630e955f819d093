package com.drarebex.senssuncloud.widget;

import android.content.Context;
import android.util.AttributeSet;

public class BodyRangeMHorizontalScrollView extends android.widget.HorizontalScrollView {
    public BodyRangeMHorizontalScrollView(Context context) {
        super(context);
    }

    public BodyRangeMHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
