package com.callelia.fitness.webview.utils;

import android.app.Activity;

import com.tencent.smtt.sdk.WebSettings;

/** The settings the app's web pages need: JavaScript, storage and caches, and pages fit to the screen. */
public class WebSettingsUtils {

    private WebSettingsUtils() {}

    public static void setWebSettings(Activity activity, WebSettings webSettings) {
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(false);
        webSettings.setTextZoom(100);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setAppCachePath(activity.getDir("webcache", Activity.MODE_PRIVATE).getPath());
    }
}
