/*
 * Puts plain text on the system clipboard through the application context, so callers need no
 * Activity; if the clipboard service is missing, nothing is copied.
 */
package com.callelia.fitness.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.callelia.fitness.main.ApplicationEx;

/**
 * 剪贴板
 */
public class ClipboardUtils {

    public static void copyText(CharSequence text) {
        ClipboardManager cm = (ClipboardManager) ApplicationEx.getInstance()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            cm.setPrimaryClip(ClipData.newPlainText("text", text));
        }
    }
}
