package com.drarebex.senssuncloud.widget;

import android.content.Context;
import android.util.AttributeSet;

public class BMIView extends android.view.View {
    public BMIView(Context context) {
        super(context);
    }

    public BMIView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
