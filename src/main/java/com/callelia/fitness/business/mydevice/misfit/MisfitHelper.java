/*
 * Stores one authorization token per user in a private SharedPreferences file, under a fixed
 * prefix plus the user id. It also resolves the API host and the address of the authorization
 * page. saveToken keys the token by the app's current server id, while getToken and unBind take
 * the id from the caller, so callers must pass that same id to find a saved token. Writes use
 * commit and finish before the method returns.
 */
package com.callelia.fitness.business.mydevice.misfit;

import android.content.Context;
import android.content.SharedPreferences;

import com.callelia.fitness.util.AppConfig;

import com.callelia.fitness.api.URLs;
import com.callelia.fitness.main.ApplicationEx;

/**
 * Misfit 手环的授权：授权页在 H5 主机上，授权成功后页面跳到 "misfit?token=..."，
 * 令牌按用户保存在本地，解除绑定时删除。
 */
public class MisfitHelper {

    private static final String SP_NAME = "misfit";
    private static final String KEY_TOKEN = "token_";

    /** 设置里 Misfit 云接口主机的键，没有设置时用 Misfit 云本身 */
    public static final String CONF_MISFIT_API_HOST = "misfit_api_host";

    /** Misfit 云的接口主机，取自设置 */
    public static String getApiHost(Context context) {
        String host = AppConfig.getAppConfig(context).get(CONF_MISFIT_API_HOST);
        // A null or empty setting falls back to the built-in default host.
        return host == null || host.isEmpty() ? "https://api.misfitwearables.com" : host;
    }

    /** 授权页，主机取自设置（URLs.BASE_H5_HOST） */
    public static final String MISFIT_AUTH_URL = URLs.BASE_H5_HOST + "/misfit/auth";

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 为当前用户保存授权令牌。
     */
    public static void saveToken(Context context, String token) {
        // For example, a server id of 42 stores the token under the key token_42, replacing any
        // earlier token for that id.
        getPreferences(context).edit().putString(KEY_TOKEN + ApplicationEx.getInstance().getServerId(), token).commit();
    }

    /**
     * 用户的授权令牌，没有绑定时为 null。
     */
    public static String getToken(Context context, String userId) {
        // Returns null when nothing was saved under token_ plus userId, including after unBind.
        return getPreferences(context).getString(KEY_TOKEN + userId, null);
    }

    /**
     * 解除绑定：删除用户的令牌。
     */
    public static void unBind(Context context, String userId) {
        getPreferences(context).edit().remove(KEY_TOKEN + userId).commit();
    }
}
