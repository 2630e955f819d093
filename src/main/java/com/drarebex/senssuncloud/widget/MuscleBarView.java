package com.drarebex.senssuncloud.widget;

import android.content.Context;
import android.util.AttributeSet;

public class MuscleBarView extends android.view.View {
    public MuscleBarView(Context context) {
        super(context);
    }

    public MuscleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
