package com.alveren.analytics;

import org.openudid.OpenUDID_manager;

/**
 * The device id the analytics use: the OpenUDID, null until it has been worked out.
 */
public class OpenUDIDAdapter {

    public static String getOpenUDID() {
        return OpenUDID_manager.isInitialized() ? OpenUDID_manager.getOpenUDID() : null;
    }
}
