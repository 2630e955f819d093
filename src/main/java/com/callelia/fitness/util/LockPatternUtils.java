package com.callelia.fitness.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 手势密码的保存与校验。只保存手势串（LockPatternView.patternToString 的结果）的 SHA-1 摘要。
 */
public class LockPatternUtils {

    private static final String PREFS = "lock_pattern";
    private static final String KEY_PATTERN = "pattern_sha1";

    private final SharedPreferences preferences;

    public LockPatternUtils(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public void saveLockPattern(String pattern) {
        preferences.edit().putString(KEY_PATTERN, hash(pattern)).apply();
    }

    /** 与保存的手势相同；没有保存手势时为 false */
    public boolean checkPattern(String pattern) {
        String saved = preferences.getString(KEY_PATTERN, null);
        return saved != null && saved.equals(hash(pattern));
    }

    public void clearLock() {
        preferences.edit().remove(KEY_PATTERN).apply();
    }

    private static String hash(String pattern) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-1")
                    .digest((pattern == null ? "" : pattern).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
