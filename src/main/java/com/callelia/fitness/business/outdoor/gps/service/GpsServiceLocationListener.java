/*
 * Builds and configures an AMap location client in its constructor and forwards to the owning
 * ServiceBinder only the fixes whose error code is 0. The client and option are public fields that
 * ServiceBinder copies. The client is not started here: ServiceBinder.startRecord starts it. Fixes
 * come at a 10-second interval in high-accuracy mode, with mock locations allowed.
 */
package com.callelia.fitness.business.outdoor.gps.service;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

public class GpsServiceLocationListener implements AMapLocationListener {
    //声明AMapLocationClient类对象
    public AMapLocationClient mLocationClient;
    //声明mLocationOption对象
    public AMapLocationClientOption mLocationOption;
    private GpsBackgroundService.ServiceBinder  binder=null;
    private Context context;
    /**
     * activate reads this value only once, from the constructor, so changing it later does not
     * affect the client.
     */
    public long locInterval = 10 * 1000;// 设置定位的时间间隔，10秒
    public GpsServiceLocationListener(Context context, GpsBackgroundService.ServiceBinder m_binder) {
        super();
        this.context = context;
        binder=m_binder;
        activate();
    }
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
            if (amapLocation != null) {
                // Fixes with a nonzero error code are ignored and never reach the binder.
                if (amapLocation.getErrorCode() == 0) {
                    binder.getLocation(amapLocation);
                }
            }
    }

    /**
     * 激活定位
     */
    public void activate() {
        // This guard means later calls to activate keep the existing client and option.
        if (mLocationClient == null) {
            //初始化定位
            mLocationClient = new AMapLocationClient(context);
            //初始化定位参数
            mLocationOption = new AMapLocationClientOption();
            //设置定位时间间隔
            mLocationOption.setInterval(locInterval);//设置定位间隔,单位毫秒
            mLocationClient.setLocationListener(this);// 设置定位监听
            mLocationOption.setMockEnable(true);// 设置允许模拟位置
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            mLocationClient.setLocationOption(mLocationOption);
        }
    }

}
