package com.drarebex.senssuncloud.widget;

import android.content.Context;
import android.util.AttributeSet;

public class RadioGroup extends android.widget.LinearLayout {
    public RadioGroup(Context context) {
        super(context);
    }

    public RadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
