package com.drarebex.senssuncloud.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * An ExpandableLayout that taps do not open or close; only the code does, through ExpandOpen and
 * ExpandClose. The home page shows its prompts (Bluetooth off, no network and so on) this way.
 */
public class ExpandableUnClickLayout extends ExpandableLayout {

    public ExpandableUnClickLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIsClick(false);
    }
}
