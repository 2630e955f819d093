package com.drarebex.senssuncloud.common.Relative;

import android.content.Context;
import android.util.AttributeSet;

public class HealthScoreView extends android.view.View {
    public HealthScoreView(Context context) {
        super(context);
    }

    public HealthScoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
