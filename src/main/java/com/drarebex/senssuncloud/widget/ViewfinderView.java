package com.drarebex.senssuncloud.widget;

import android.content.Context;
import android.util.AttributeSet;

public class ViewfinderView extends android.view.View {
    public ViewfinderView(Context context) {
        super(context);
    }

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
