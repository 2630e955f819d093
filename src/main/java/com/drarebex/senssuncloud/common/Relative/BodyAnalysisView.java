package com.drarebex.senssuncloud.common.Relative;

import android.content.Context;
import android.util.AttributeSet;

public class BodyAnalysisView extends android.view.View {
    public BodyAnalysisView(Context context) {
        super(context);
    }

    public BodyAnalysisView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
