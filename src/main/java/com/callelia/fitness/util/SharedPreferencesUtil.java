/*
 * Wraps one app-private SharedPreferences file, opened by name in the constructor, and reads a
 * value whose getter is chosen from the runtime type of the default passed in; any other default
 * type, or null, is read through getString.
 */
package com.callelia.fitness.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 读取指定名字的 SharedPreferences
 */
public class SharedPreferencesUtil {

    private final SharedPreferences preferences;

    public SharedPreferencesUtil(Context context, String name) {
        preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /** 按默认值的类型读取；没有这个键时返回默认值 */
    public Object getSPValue(String key, Object defaultValue) {
        // The default's type decides the getter, so a Double default such as 1.5 falls to the
        // string branch and reads getString(key, "1.5").
        if (defaultValue instanceof Integer) {
            return preferences.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return preferences.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Float) {
            return preferences.getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Long) {
            return preferences.getLong(key, (Long) defaultValue);
        }
        // With a null default a missing key yields null; with any other unmatched type the default
        // is passed in as its toString text.
        return preferences.getString(key, defaultValue == null ? null : defaultValue.toString());
    }
}
