// Stand-in for aries' StatusBarUtil (com.aries.ui, not served by the registry): switches the status
// bar to dark icons on a light bar where Android allows it (API 23 and up).
package com.aries.ui.util;

import android.app.Activity;
import android.os.Build;
import android.view.View;

public class StatusBarUtil {

    /** Returns the light-mode type set: 3 (Android's own) on API 23 and up, else 0 (none). */
    public static int setStatusBarLightMode(Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return 0;
        }
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        return 3;
    }
}
