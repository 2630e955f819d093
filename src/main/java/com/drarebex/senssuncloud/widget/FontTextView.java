package com.drarebex.senssuncloud.widget;

import android.content.Context;
import android.util.AttributeSet;

public class FontTextView extends android.support.v7.widget.AppCompatTextView {
    public FontTextView(Context context) {
        super(context);
    }

    public FontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
