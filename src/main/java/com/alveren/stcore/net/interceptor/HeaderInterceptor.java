/*
 * Rebuilds each outgoing OkHttp request with four client headers and passes the copy on down the
 * chain.
 */
package com.alveren.stcore.net.interceptor;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the headers every request carries: the platform, the app's version and the device.
 */
public class HeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        // header() replaces any earlier value of the same name, so these values override a
        // caller's own; the version and device values are read again on every request.
        Request request = chain.request().newBuilder()
                .header("devicesystem", "android")
                .header("appversion", AppUtils.getAppVersionName())
                .header("osversion", DeviceUtils.getSDKVersionName())
                .header("model", DeviceUtils.getModel())
                .build();
        return chain.proceed(request);
    }
}
