package com.solmeza.multi.share;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

/**
 * What the IDO band support keeps between runs: whether a band is bound, its address, and the
 * band settings the app shows (anti-lost, find phone, music control, quiet hours, display mode).
 */
public class BleSharedPreferences {

    private static final String NAME = "ble_shared_preferences";
    private static BleSharedPreferences instance;
    private SharedPreferences preferences;

    private BleSharedPreferences() {
    }

    public static synchronized BleSharedPreferences getInstance() {
        if (instance == null) {
            instance = new BleSharedPreferences();
        }
        return instance;
    }

    public void init(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /**
     * Falls back to the running application when init was not called.
     */
    private SharedPreferences preferences() {
        if (preferences == null) {
            init(Utils.getApp());
        }
        return preferences;
    }

    public boolean getIsBind() {
        return preferences().getBoolean("isBind", false);
    }

    public void setIsBind(boolean isBind) {
        preferences().edit().putBoolean("isBind", isBind).apply();
    }

    public String getBindDeviceAddr() {
        return preferences().getString("bindDeviceAddr", null);
    }

    public void setBindDeviceAddr(String addr) {
        preferences().edit().putString("bindDeviceAddr", addr).apply();
    }

    public int getInt(String key, int def) {
        return preferences().getInt(key, def);
    }

    public void putInt(String key, int value) {
        preferences().edit().putInt(key, value).apply();
    }

    public boolean getBoolean(String key, boolean def) {
        return preferences().getBoolean(key, def);
    }

    public void putBoolean(String key, boolean value) {
        preferences().edit().putBoolean(key, value).apply();
    }

    public String getString(String key) {
        return preferences().getString(key, null);
    }

    public void putString(String key, String value) {
        preferences().edit().putString(key, value).apply();
    }
}
