/*
 * Sets up and starts location updates, reusing the client and option passed in and creating
 * defaults when they are null.
 */
package com.callelia.fitness.util;

import android.content.Context;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

/**
 * 高德定位客户端的创建
 */
public class LocationUtil {

    /**
     * 没有客户端时新建一个：高精度模式、2 秒一次，设好监听后开始定位。
     */
    public static AMapLocationClient getAMapLocationClient(Context context, AMapLocationClient client,
                                                           AMapLocationClientOption option,
                                                           AMapLocationListener listener) {
        if (client == null) {
            // The application context is used, so the new client keeps no reference to the
            // caller's Activity.
            client = new AMapLocationClient(context.getApplicationContext());
        }
        if (option == null) {
            option = new AMapLocationClientOption();
            option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // The interval is in milliseconds; an option supplied by the caller is applied as is,
            // without these defaults.
            option.setInterval(2000);
        }
        client.setLocationListener(listener);
        client.setLocationOption(option);
        // The listener and option are set before startLocation, so the first fix uses the chosen
        // mode and reaches the listener; the same client is returned to the caller.
        client.startLocation();
        return client;
    }
}
