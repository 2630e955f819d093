package com.drarebex.senssuncloud.widget;

import android.content.Context;
import android.util.AttributeSet;

public class RulerView extends android.view.View {
    public RulerView(Context context) {
        super(context);
    }

    public RulerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
