package com.util.Auth;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

/**
 * Permission checks the band's notification settings need.
 */
public class Auth {

    /** True when the user let this app read notifications (to pass them on to the band). */
    public static boolean isNotificationListenersEnabled(Context context) {
        String flat = Settings.Secure.getString(context.getContentResolver(), "enabled_notification_listeners");
        if (TextUtils.isEmpty(flat)) {
            return false;
        }
        for (String name : flat.split(":")) {
            if (name.startsWith(context.getPackageName() + "/")) {
                return true;
            }
        }
        return false;
    }
}
