// Stand-in for TuSDK's TuSdkContext (the camera/filter SDK is not served): the application
// context the SDK's screens record, and resources looked up by name in it.
package org.lasque.tusdk.core;

import android.content.Context;

public class TuSdkContext {
    private static Context context;

    public static void init(Context c) {
        if (c != null) context = c.getApplicationContext();
    }

    public static Context context() {
        return context;
    }

    /** The string resource of that name, or the name itself when there is none. */
    public static String getString(String name) {
        if (context == null) return name;
        int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
        return id == 0 ? name : context.getString(id);
    }
}
