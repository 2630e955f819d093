// Stand-in for the TosGallery wheel's Utils (com.lee.wheel.widget, not served by the registry):
// scales a size given in dp to pixels for the screen, as its callers use the result.
package com.lee.wheel.widget;

import android.content.Context;

public class Utils {

    public static float pixelToDp(Context context, float value) {
        return value * context.getResources().getDisplayMetrics().density;
    }
}
