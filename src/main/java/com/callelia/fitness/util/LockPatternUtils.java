/*
 * Each instance wraps the gesture_lock preferences file. Saving overwrites the single stored
 * digest, checking hashes the input again and compares the two hex strings, and clearing removes
 * the key.
 */
package com.callelia.fitness.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.EncryptUtils;

/**
 * 手势密码的保存与校验。手势是经过的点（0-8）连成的字符串，只保存它的 SHA-1。
 * 开关另存于应用配置 "gesture_password"（"0" 或空为关闭）。
 */
public class LockPatternUtils {

    private static final String PREFS_NAME = "gesture_lock";
    private static final String KEY_PATTERN = "pattern";

    private final SharedPreferences preferences;

    public LockPatternUtils(Context context) {
        preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public void saveLockPattern(String pattern) {
        // apply writes to disk asynchronously, but the in-memory preferences update at once, so an
        // immediate checkPattern sees the new digest.
        preferences.edit().putString(KEY_PATTERN, EncryptUtils.encryptSHA1ToString(pattern)).apply();
    }

    /** 与保存的手势相同时为 true，没有保存过手势时为 false */
    public boolean checkPattern(String pattern) {
        String saved = preferences.getString(KEY_PATTERN, null);
        return saved != null && saved.equals(EncryptUtils.encryptSHA1ToString(pattern));
    }

    public void clearLock() {
        preferences.edit().remove(KEY_PATTERN).apply();
    }
}
