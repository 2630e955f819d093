/*
 * Holds the action and extra-key strings used for app-wide broadcasts and wraps sending them. Each
 * Update overload builds an Intent with the given string as its action, optionally attaches a
 * payload, and sends it with Context.sendBroadcast, so every receiver registered for that action
 * gets it.
 */
package com.drarebex.senssuncloud.service;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.io.Serializable;

public class BroadCast {
    public static final String ACTION_DATA_ONLY_WEIGHT_METRICALDATA = "com.drarebex.senssunlife.ACTION_DATA_ONLY_WEIGHT_METRICALDATA";
    public static final String ACTION_DATA_METRICALDATA = "com.supra_elektronik.BodyMonitor.ACTION_DATA_METRICALDATA";
    public static final String ACTION_DATA_METRICALDATA_FAILED = "com.supra_elektronik.BodyMonitor.ACTION_DATA_METRICALDATA_FAILED";
    public static final String ACTION_DATA_NEW_USER = "com.drarebex.senssunlife.ACTION_DATA_NEW_USER";
    public static final String ACTION_DATA_UNIT_CHANGE = "com.supra_elektronik.BodyMonitor.ACTION_DATA_UNIT_CHANGE";
    public static final String ACTION_HEALTH_DOWNLOAD_SYNC_COMPLET = "com.supra_elektronik.BodyMonitor.ACTION_HEALTH_DOWNLOAD_SYNC_COMPLET";//下载数据
    public static final String EXTRA_DATASIZE = "com.supra_elektronik.BodyMonitor.EXTRA_DATASIZE";
    public static final String SMARTBAND_SYNC_START = "com.supra_elektronik.BodyMonitor.SMARTBAND_SYNC_START";//SmartBand同步开始
    public static final String SMARTBAND_SYNC_COMPLET = "com.supra_elektronik.BodyMonitor.SMARTBAND_SYNC_COMPLET";//SmartBand同步结束
    /**
     * Key under which the String and Serializable overloads store their payload; receivers read it
     * back with the same key.
     */
    public static final String EXTRA_DATA = "com.supra_elektronik.BodyMonitor.EXTRA_DATA";
    public final static String RECORD_DATA = "com.supra_elektronik.BodyMonitor.RECORD_DATA";
    public static final String DISCONNECTED = "disconnected";
    public static final String PUSHWIFIDATA = "pushwifiscaledata";
    public static final String WIFIDATAREAD = "wifidataread";
    public static final String WIFI_REFRESH = "WIFI_REFRESH";
    public static final String WEIGHT_REFRESH = "weight_refresh";

    /**
     * BleSmartBand broadcasts REFRESH_BAND_CON_STATE when the band connects and
     * REFRESH_BAND_FAR_STATE when it disconnects, each with an empty EXTRA_DATA string.
     */
    public static final String REFRESH_BAND_CON_STATE = "band_connect_state1";
    public static final String REFRESH_BAND_FAR_STATE = "band_connect_state2";

    /**
     * Sends the bare action with no extras.
     */
    public static void Update(Context ctx, String AND) {
        Intent intent = new Intent(AND);
        ctx.sendBroadcast(intent);
    }

    /**
     * A String argument resolves to this overload rather than the Serializable one, because String
     * is the more specific type.
     */
    public static void Update(Context ctx, String AND, String EXTRA) {
        Intent intent = new Intent(AND);
        intent.putExtra(EXTRA_DATA, EXTRA);
        ctx.sendBroadcast(intent);
    }

    public static void Update(Context ctx, String AND, Serializable EXTRA) {
        Intent intent = new Intent(AND);
        intent.putExtra(EXTRA_DATA, EXTRA);
        ctx.sendBroadcast(intent);
    }

    /**
     * putExtras copies the bundle's own keys into the intent, so nothing is stored under
     * EXTRA_DATA here.
     */
    public static void Update(Context ctx, String AND, Bundle bundle) {
        Intent intent = new Intent(AND);
        intent.putExtras(bundle);
        ctx.sendBroadcast(intent);
    }
}
