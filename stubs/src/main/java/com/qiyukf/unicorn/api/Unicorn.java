// Stand-in for the Qiyu customer-service SDK (com.qiyukf.unicorn is not served; customer service is a service).
// Without the service no chat can open: opening one reports false and shows nothing. The user it is
// told about is kept until logout.
package com.qiyukf.unicorn.api;

import android.content.Context;

public class Unicorn {
    private static YSFUserInfo userInfo;

    /** False: the customer-service chat cannot be opened without its service. */
    public static boolean openServiceActivity(Context context, String title, ConsultSource source) {
        return false;
    }

    /** Keeps the user the service is told about. */
    public static synchronized void setUserInfo(YSFUserInfo info) {
        userInfo = info;
    }

    /** Forgets the user. */
    public static synchronized void logout() {
        userInfo = null;
    }
}
