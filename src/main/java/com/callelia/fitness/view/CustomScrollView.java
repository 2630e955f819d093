package com.callelia.fitness.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The scroll view of plan screens: scrolls vertically and leaves horizontal drags to its
 * children, as VerticalScrollView does.
 */
public class CustomScrollView extends VerticalScrollView {

    public CustomScrollView(Context context) {
        super(context);
    }

    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
