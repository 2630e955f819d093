// Stand-in for OpenUDID (org.openudid is not served): a lasting id for this installation, made
// once from 64 random bits and kept in the app's preferences.
package org.openudid;

import android.content.Context;
import android.content.SharedPreferences;

import java.security.SecureRandom;

public class OpenUDID_manager {
    private static final String PREFS = "openudid_prefs";
    private static final String KEY = "openudid";
    private static String openUDID;

    public static synchronized void sync(Context context) {
        if (openUDID != null) return;
        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        openUDID = prefs.getString(KEY, null);
        if (openUDID == null) {
            openUDID = Long.toHexString(new SecureRandom().nextLong());
            prefs.edit().putString(KEY, openUDID).apply();
        }
    }

    public static synchronized boolean isInitialized() {
        return openUDID != null;
    }

    /** The id, or null before sync. */
    public static synchronized String getOpenUDID() {
        return openUDID;
    }
}
