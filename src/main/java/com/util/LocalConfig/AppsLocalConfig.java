package com.util.LocalConfig;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Settings kept in named SharedPreferences files. The type code says how a value is stored:
 * 1 int, 2 boolean, 3 float, 4 long, 5 String.
 */
public class AppsLocalConfig {

    public static final int TYPE_INT = 1;
    public static final int TYPE_BOOLEAN = 2;
    public static final int TYPE_FLOAT = 3;
    public static final int TYPE_LONG = 4;
    public static final int TYPE_STRING = 5;

    /** Returns the stored value, or defValue when the key is absent. */
    public static Object readConfig(Context context, String fileName, String key, Object defValue, int type) {
        SharedPreferences sp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        if (!sp.contains(key)) {
            return defValue;
        }
        switch (type) {
            case TYPE_INT:
                return sp.getInt(key, defValue == null ? 0 : (Integer) defValue);
            case TYPE_BOOLEAN:
                return sp.getBoolean(key, defValue != null && (Boolean) defValue);
            case TYPE_FLOAT:
                return sp.getFloat(key, defValue == null ? 0f : (Float) defValue);
            case TYPE_LONG:
                return sp.getLong(key, defValue == null ? 0L : ((Number) defValue).longValue());
            default:
                return sp.getString(key, (String) defValue);
        }
    }

    /**
     * Stores the value (a null value removes the key); commit writes at once and reports success,
     * else the write is applied in the background.
     */
    public static boolean saveConfig(Context context, String fileName, String key, Object value, int type, boolean commit) {
        SharedPreferences.Editor editor = context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit();
        if (value == null) {
            editor.remove(key);
        } else {
            switch (type) {
                case TYPE_INT:
                    editor.putInt(key, ((Number) value).intValue());
                    break;
                case TYPE_BOOLEAN:
                    editor.putBoolean(key, (Boolean) value);
                    break;
                case TYPE_FLOAT:
                    editor.putFloat(key, ((Number) value).floatValue());
                    break;
                case TYPE_LONG:
                    editor.putLong(key, ((Number) value).longValue());
                    break;
                default:
                    editor.putString(key, String.valueOf(value));
                    break;
            }
        }
        if (commit) {
            return editor.commit();
        }
        editor.apply();
        return true;
    }
}
