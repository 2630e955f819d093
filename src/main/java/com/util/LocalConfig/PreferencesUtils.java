package com.util.LocalConfig;

import com.callelia.fitness.main.ApplicationEx;

/**
 * The same settings files as AppsLocalConfig, with a shortcut that needs no context.
 */
public class PreferencesUtils extends AppsLocalConfig {

    public static boolean saveMenberConfig(String fileName, String key, String value) {
        return saveConfig(ApplicationEx.getAppContext(), fileName, key, value, TYPE_STRING, true);
    }
}
