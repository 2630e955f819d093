// Stand-in for the Qiyu customer-service SDK (com.qiyukf.unicorn is not served; customer service is a service).
// Without the service no chat can open: opening one reports false and shows nothing.
package com.qiyukf.unicorn.api;

import android.content.Context;

public class Unicorn {
    /** False: the customer-service chat cannot be opened without its service. */
    public static boolean openServiceActivity(Context context, String title, ConsultSource source) {
        return false;
    }

    /** Nobody is signed in to the service, so there is nothing to sign out. */
    public static void logout() {
    }
}
