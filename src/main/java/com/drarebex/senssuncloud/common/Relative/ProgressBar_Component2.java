package com.drarebex.senssuncloud.common.Relative;

import android.content.Context;
import android.util.AttributeSet;

public class ProgressBar_Component2 extends android.view.View {
    public ProgressBar_Component2(Context context) {
        super(context);
    }

    public ProgressBar_Component2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
