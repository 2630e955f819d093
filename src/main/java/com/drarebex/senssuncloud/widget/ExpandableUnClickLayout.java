package com.drarebex.senssuncloud.widget;

import android.content.Context;
import android.util.AttributeSet;

public class ExpandableUnClickLayout extends ExpandableLayout {
    public ExpandableUnClickLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
