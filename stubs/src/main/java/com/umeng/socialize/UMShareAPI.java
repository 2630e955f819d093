// Stand-in for Umeng's UMShareAPI (the Umeng share/sign-in SDK is a sign-in service and is not
// served). The platforms' own sign-in apps are absent, so every sign-in, profile and
// de-authorization request reports failure to its listener, unless a test plays a platform's app
// (signInAs): then that app answers plainly, with the platform user it was given.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {
    private static UMShareAPI instance;
    /** The user each platform's app is signed in with, where a test plays that app. */
    private static final Map<SHARE_MEDIA, Map<String, String>> signedIn = new EnumMap<>(SHARE_MEDIA.class);
    private final Context context;
    private UMShareConfig config = new UMShareConfig();

    private UMShareAPI(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) instance = new UMShareAPI(context);
        return instance;
    }

    public void setShareConfig(UMShareConfig config) {
        if (config != null) this.config = config;
    }

    /** True when the platform's own app is installed. */
    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        try {
            activity.getPackageManager().getPackageInfo(platform.getClientPackage(), 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Plays the platform's sign-in app, signed in as USER (the profile it hands over: "openid" or
     * "uid", "name", "access_token", ...); null makes the app absent again. For tests alone.
     */
    public static synchronized void signInAs(SHARE_MEDIA platform, Map<String, String> user) {
        if (user == null) signedIn.remove(platform);
        else signedIn.put(platform, new HashMap<>(user));
    }

    private static synchronized Map<String, String> user(SHARE_MEDIA platform) {
        Map<String, String> user = signedIn.get(platform);
        return user == null ? null : new HashMap<>(user);
    }

    /** The app, where one is played, authorizes and hands over its user's profile. */
    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        answer(platform, UMAuthListener.ACTION_GET_PROFILE, user(platform), listener);
    }

    /** The app, where one is played, forgets the authorization it gave. */
    public void deleteOauth(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        answer(platform, UMAuthListener.ACTION_DELETE, user(platform) == null ? null : new HashMap<>(), listener);
    }

    private void answer(final SHARE_MEDIA platform, final int action, final Map<String, String> data,
                        final UMAuthListener listener) {
        if (data == null) {
            fail(platform, action, listener);
        } else if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> {
                listener.onStart(platform);
                listener.onComplete(platform, action, data);
            });
        }
    }

    private void fail(final SHARE_MEDIA platform, final int action, final UMAuthListener listener) {
        if (listener == null) return;
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onStart(platform);
            listener.onError(platform, action, new Throwable("sign-in service unavailable: " + platform));
        });
    }

    /** Nothing is pending: results for the platforms are never awaited. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void release() {
    }
}
