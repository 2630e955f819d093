package com.util.Location;

import android.content.Context;

/**
 * Where to place bottom popups.
 */
public class Location {

    /** The height of the navigation bar, 0 on devices without one. */
    public static int getNavigationBarHeight(Context context) {
        int id = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
